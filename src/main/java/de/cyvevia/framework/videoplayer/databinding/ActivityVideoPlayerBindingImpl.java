/*
 * Binds the full screen video player activity to its VideoPlayerPresenter: the container view gets
 * the presenter's container presenter first and then the video url of that presenter's properties,
 * so the player is set up before the video is loaded. A later change of the url (the media of the
 * presenter has been loaded) sets bit 0x4 and loads the new url.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.presenter.VideoPlayerPresenter;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.videoplayer.BR;

/**
 * Observes only one object: the properties of the presenter's container presenter. The presenter
 * and its container presenter are read but not observed.
 */
public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the tagged container view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1: slot 0 is the observed properties object.
        super(bindingComponent, root, 1
            , (de.cyvevia.framework.ui.views.VideoContainerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that let mapBindings find the bound views.
        this.videoContainer.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bits: 0x1 properties of the container presenter, 0x2 presenter, 0x4 videoUrl, 0x8 full
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x8 is part of both masks in executeBindings
                // and so already covers the other bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the presenter variable exists here; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((VideoPlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable VideoPlayerPresenter Presenter) {
        // The presenter itself is not observed, so a later replacement of its container presenter
        // is seen only after another setPresenter or invalidateAll.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the properties object registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMContainerViewPresenterProperties((VideoPresenterProperties) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMContainerViewPresenterProperties(VideoPresenterProperties PresenterMContainerViewPresenterProperties, int fieldId) {
        // A whole-object change sets 0x1 and a videoUrl change sets 0x4. Any other property of the
        // object returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.videoUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change made during binding is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayerPresenter presenter = mPresenter;
        VideoContainerViewPresenter presenterMContainerViewPresenter = null;
        VideoPresenterProperties presenterMContainerViewPresenterProperties = null;
        java.lang.String presenterMContainerViewPresenterPropertiesVideoUrl = null;

        // Any bit rereads the whole chain: presenter, container presenter, properties and url. A
        // null link leaves everything after it null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (presenter != null) {
                    // read presenter.mContainerViewPresenter
                    presenterMContainerViewPresenter = presenter.mContainerViewPresenter;
                }

                if (presenterMContainerViewPresenter != null) {
                    // read presenter.mContainerViewPresenter.properties
                    presenterMContainerViewPresenterProperties = presenterMContainerViewPresenter.getProperties();
                }
                // Moves the observation to the properties object found now, or drops it when the
                // chain is broken. This way a url change on a new properties object still sets
                // 0x4.
                updateRegistration(0, presenterMContainerViewPresenterProperties);

                if (presenterMContainerViewPresenterProperties != null) {
                    // read presenter.mContainerViewPresenter.properties.videoUrl
                    presenterMContainerViewPresenterPropertiesVideoUrl = presenterMContainerViewPresenterProperties.getVideoUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            if (presenterMContainerViewPresenter != null) {
                this.videoContainer.setPresenter(presenterMContainerViewPresenter);
            }
        }
        // Mask 0xf: the url is set on every pass, after the presenter above, and null is passed
        // when any link is missing. Example: bit 0x4 alone skips the previous block and only
        // reloads the url.
        if ((dirtyFlags & 0xfL) != 0) {
            this.videoContainer.setVideoUrl(presenterMContainerViewPresenterPropertiesVideoUrl);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
