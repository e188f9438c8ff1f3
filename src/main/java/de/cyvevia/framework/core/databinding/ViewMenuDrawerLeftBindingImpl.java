/*
 * Keeps the left drawer's views in step with a navigation presenter by tracking what changed in a
 * bit mask and applying only the affected bindings. setPresenter and observer callbacks routed
 * through onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears the mask under the instance lock, reads the presenter, and pushes menu items, visible
 * positions and click listeners into the views. Bit 0x1 stands for the presenter, 0x2 for its menu
 * item list, 0x4 and 0x8 for the first and last visible positions, and 0x10 for a full rebind.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.model.AMenuItem;

@SuppressWarnings("unchecked")
public class ViewMenuDrawerLeftBindingImpl extends ViewMenuDrawerLeftBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no ids that need mapping to
     * binding slots.
     */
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
    private final android.widget.FrameLayout rootFrameLayout;
    // variables
    @NonNull
    private final de.cyvevia.framework.core.generated.callback.OnClickListener mCallback6;
    /**
     * Created once and reused; each rebind with a presenter points it at the current presenter.
     */
    @Nullable
    private de.cyvevia.framework.core.databinding.ViewMenuDrawerLeftBindingImpl.OnClickListenerImpl mPresenterLayoutClickAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10
     * straight away.
     */
    private long mDirtyFlags = -1L;

    public ViewMenuDrawerLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root FrameLayout, index 1 the close
        // icon and index 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMenuDrawerLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: field 0 is the presenter and field 1 is its menu item list.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the view tags now that the views are held in fields; setRootTag then ties this
        // binding to the root view.
        this.rootFrameLayout.setTag(null);
        this.menuCloseIcon.setTag(null);
        this.navigationBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so this single bit makes
                // every branch run, including the one-time setup.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than BR.presenter is left unset, and false is returned.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.ANavigationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable de.cyvevia.framework.presenter.ANavigationPresenter Presenter) {
        // Moves the observation of local field 0 to the new presenter so its property changes
        // reach onFieldChange; a null presenter ends the observation.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 reruns every branch that reads the presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are the local field numbers given to updateRegistration; returning true tells the
        // framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((de.cyvevia.framework.presenter.ANavigationPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMMenuItems((de.renvivex.mvplib.view.MVPObservableArrayList<AMenuItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(de.cyvevia.framework.presenter.ANavigationPresenter Presenter, int fieldId) {
        // BR._all means the whole presenter changed, so it is handled like a new presenter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.firstVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.lastVisibleItemPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMenuItems(de.renvivex.mvplib.view.MVPObservableArrayList<AMenuItem> PresenterMMenuItems, int fieldId) {
        // Any change to the observed list arrives as BR._all and sets 0x2; 0x13 & 0x2 is non-zero,
        // so only the items rebind runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step keeps a change flagged during this pass
        // for the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the presenter is null: positions 0, no items and no root
        // click listener.
        int presenterFirstVisibleItemPosition = 0;
        int presenterLastVisibleItemPosition = 0;
        de.renvivex.mvplib.view.MVPObservableArrayList<AMenuItem> presenterMMenuItems = null;
        de.cyvevia.framework.presenter.ANavigationPresenter presenter = mPresenter;
        de.cyvevia.framework.core.databinding.ViewMenuDrawerLeftBindingImpl.OnClickListenerImpl presenterLayoutClickAndroidViewViewOnClickListener = null;
        android.content.res.Resources recyclerViewResources = null;

        // 0x1f covers every bit, so any pending change enters this block that reads the presenter.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x1d is 0x10, 0x8, 0x4 and 0x1, so a change to the list content alone (0x2) does
                // not re-read the positions.
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (presenter != null) {
                            // read presenter.firstVisibleItemPosition
                            presenterFirstVisibleItemPosition = presenter.getFirstVisibleItemPosition();
                            // read presenter.lastVisibleItemPosition
                            presenterLastVisibleItemPosition = presenter.getLastVisibleItemPosition();
                        }
                }
                // 0x13 is 0x10, 0x2 and 0x1, which covers a new presenter, a list content change
                // or a full rebind.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (presenter != null) {
                            // read presenter.mMenuItems
                            presenterMMenuItems = presenter.mMenuItems;
                        }
                        // Moves the list observation to the current presenter's list, or ends it
                        // when there is no presenter, so later list changes set bit 0x2.
                        updateRegistration(1, presenterMMenuItems);
                }
                // 0x11 is set only by a new presenter or a full rebind, so position or list
                // changes do not rebuild the root listener.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (presenter != null) {
                            // read presenter::layoutClick
                            if (mPresenterLayoutClickAndroidViewViewOnClickListener == null) {
                                mPresenterLayoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                                // setValue returns null only for a null presenter; here the
                                // presenter is non-null, so the listener itself comes back.
                                presenterLayoutClickAndroidViewViewOnClickListener = mPresenterLayoutClickAndroidViewViewOnClickListener.setValue(presenter);
                        }
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With no presenter the local is still null, which removes the root's click listener.
            this.rootFrameLayout.setOnClickListener(presenterLayoutClickAndroidViewViewOnClickListener);
        }
        // Bit 0x10 alone covers setup that does not depend on the presenter: the close-icon
        // listener, bringing the icon to the front and the item decoration flag.
        if ((dirtyFlags & 0x10L) != 0) {

            this.menuCloseIcon.setOnClickListener(mCallback6);
            de.cyvevia.framework.bindings.GeneralViewBindings.setBringToFront(this.menuCloseIcon, true);

            // read @bool/navigation_recycle_view_decoration
            recyclerViewResources = navigationBar.getResources();
            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.setItemDecoration(navigationBar, recyclerViewResources.getBoolean(R.bool.navigation_recycle_view_decoration));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Passes null for the items when there is no presenter.
            de.renvivex.mvplib.bindings.RecyclerViewBindings.setItems(this.navigationBar, presenterMMenuItems);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Both positions are passed together, even when only one of them changed.
            de.cyvevia.framework.bindings.GeneralRecyclerViewBindings.setVisibleItemPositions(this.navigationBar, presenterFirstVisibleItemPosition, presenterLastVisibleItemPosition);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // presenter
        de.cyvevia.framework.presenter.ANavigationPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // The presenter was read into a local once, so the check and the call see the same object;
        // with no presenter the close-icon click is dropped.
        if (presenterJavaLangObjectNull) {


            presenter.onCloseIconClicked();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that receives root clicks; setValue repoints it on each rebind.
         */
        private de.cyvevia.framework.presenter.ANavigationPresenter value;
        public OnClickListenerImpl setValue(de.cyvevia.framework.presenter.ANavigationPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the view's listener
            // instead of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this object only after calling setValue with a non-null
            // presenter.
            this.value.layoutClick(arg0); 
        }
    }
}
