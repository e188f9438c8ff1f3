/*
 * Binds the row's views to a PodCastItemPresenter: four texts, an image loaded from a URL, colors
 * and icons that follow the presenter's playing flag, a detail section that follows its detail
 * flag, and two click targets. Changes to the presenter and to its mDetailContentVisible and
 * mIsCurrentlyPlaying ObservableBoolean fields arrive through onFieldChange. onFieldChange sets
 * bits in mDirtyFlags, and the base class then schedules a rebind. executeBindings takes a
 * snapshot of those bits, clears them, and refreshes only the view groups whose mask matches.
 * Clicks return through _internalCallbackOnClick and go to the presenter; they are ignored while
 * no presenter is set.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

public class ItemPodCastBindingImpl extends ItemPodCastBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array. Only the
     * image container is listed, at slot 12, and the constructor passes it to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.podcast_image_container, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.FrameLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.view.View mboundView3;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 means the presenter was replaced or changed as a whole, 0x2 the detail flag
     * changed, 0x4 the playing flag changed, and 0x8 a full invalidation. The field starts with
     * every bit set, so a bind is already pending before the constructor's invalidateAll narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemPodCastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects 13 views, slots 0 to 12, into the array
        // that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPodCastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable listener slots, matching the cases in onFieldChange: 0 is
        // the presenter, 1 is mDetailContentVisible and 2 is mIsCurrentlyPlaying. The four views
        // after it come from slots 2, 12, 5 and 4.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.podcastImage.setTag(null);
        this.podcastImageControl.setTag(null);
        this.podcastImagePlaceholder.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 2);
        // The ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on. Id 1
        // is wired to the container at slot 1 and id 2 to the arrow image at slot 9.
        mCallback1 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. It is also the only path that attaches the click
        // listeners, because only a pass carrying 0x8 installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. 0x8 sits inside every mask
                // executeBindings tests (0x9, 0xb, 0xd and 0x8), so this one bit forces a complete
                // refresh plus the listener wiring.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones start value, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemPresenter variable belongs to this layout. Any other id returns false so
        // the caller knows the value was not consumed, and a value of the wrong type fails the
        // cast.
        if (BR.itemPresenter == variableId) {
            setItemPresenter((de.cyvevia.framework.presenter.models.PodCastItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPresenter(@Nullable de.cyvevia.framework.presenter.models.PodCastItemPresenter ItemPresenter) {
        // Moves listener slot 0 to the new presenter, so its whole-object notifications reach
        // onChangeItemPresenter and the previous presenter is no longer observed.
        updateRegistration(0, ItemPresenter);
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // Bit 0x1 lies inside masks 0x9, 0xb and 0xd, so a new presenter refreshes the texts,
            // image, detail state and playing state. The click listeners are left alone; they read
            // mItemPresenter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number passed to updateRegistration. The boolean returned
        // tells the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPresenter((de.cyvevia.framework.presenter.models.PodCastItemPresenter) object, fieldId);
            case 1 :
                return onChangeItemPresenterMDetailContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemPresenterMIsCurrentlyPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPresenter(de.cyvevia.framework.presenter.models.PodCastItemPresenter ItemPresenter, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications mark the row dirty. A notification for a specific
            // presenter property returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPresenterMDetailContentVisible(androidx.databinding.ObservableBoolean ItemPresenterMDetailContentVisible, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set reports its change as BR._all, so flipping the detail flag
            // sets 0x2, which of the data masks only 0xb contains.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPresenterMIsCurrentlyPlaying(androidx.databinding.ObservableBoolean ItemPresenterMIsCurrentlyPlaying, int fieldId) {
        switch (fieldId) {
            // Flipping the playing flag sets 0x4, which of the data masks only 0xd contains.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock. A change that lands while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when no presenter is set: null texts and both flags false. That
        // gives a collapsed detail section, inactive colors and the play icon.
        java.lang.String itemPresenterEpisodeOrder = null;
        android.graphics.drawable.Drawable itemPresenterIsCurrentlyPlayingControlDrawable = null;
        android.graphics.drawable.Drawable itemPresenterMDetailContentVisibleArrowDrawable = null;
        java.lang.String itemPresenterTitle = null;
        int itemPresenterIsCurrentlyPlayingTextColor = 0;
        int itemPresenterIsCurrentlyPlayingTitleColor = 0;
        boolean itemPresenterMDetailContentVisible = false;
        de.cyvevia.framework.presenter.models.PodCastItemPresenter itemPresenter = mItemPresenter;
        java.lang.String itemPresenterImageUrl = null;
        java.lang.String itemPresenterDetailContent = null;
        java.lang.String itemPresenterBroadcastDate = null;
        boolean itemPresenterIsCurrentlyPlaying = false;
        int itemPresenterIsCurrentlyPlayingBackgroundColor = 0;
        java.lang.String itemPresenterMDetailContentVisibleContentDescription = null;

        // Each mask combines the full-invalidation bit 0x8 with trigger bits: 0x9 covers
        // presenter-derived texts and the image, 0xb adds the detail bit 0x2, and 0xd adds the
        // playing bit 0x4. Example: with only 0x4 set, 0x4 & 0x9 and 0x4 & 0xb are both 0, so only
        // the playing-state block runs.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {

                        if (itemPresenter != null) {
                            // read itemPresenter.episodeOrder
                            itemPresenterEpisodeOrder = itemPresenter.getEpisodeOrder();
                            // read itemPresenter.imageUrl
                            itemPresenterImageUrl = itemPresenter.getImageUrl();
                            // read itemPresenter.detailContent
                            itemPresenterDetailContent = itemPresenter.getDetailContent();
                            // read itemPresenter.broadcastDate
                            itemPresenterBroadcastDate = itemPresenter.getBroadcastDate();
                            // read itemPresenter.title
                            itemPresenterTitle = itemPresenter.getTitle();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {


                        // read itemPresenter.mDetailContentVisible
                        androidx.databinding.ObservableBoolean itemPresenterMDetailContentVisible_ = null;
                        if (itemPresenter != null) {
                            itemPresenterMDetailContentVisible_ = itemPresenter.mDetailContentVisible;
                        }
                        // Re-points listener slot 1 at whichever ObservableBoolean the presenter
                        // holds now, or at nothing if there is none. Later set calls on that field
                        // then reach onChangeItemPresenterMDetailContentVisible.
                        updateRegistration(1, itemPresenterMDetailContentVisible_);


                        // With no presenter or no observable, the flag stays false, which selects
                        // the down arrow and the expand description. True selects the up arrow and
                        // the collapse description.
                        if (itemPresenterMDetailContentVisible_ != null) {
                            // read itemPresenter.mDetailContentVisible.get()
                            itemPresenterMDetailContentVisible = itemPresenterMDetailContentVisible_.get();
                        }
                        if((dirtyFlags & 0xbL) != 0) {
                            if(itemPresenterMDetailContentVisible) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read itemPresenterMDetailContentVisible ? @drawable/ic_arrow_up_grey : @drawable/ic_arrow_down_grey
                        itemPresenterMDetailContentVisibleArrowDrawable = itemPresenterMDetailContentVisible ? getDrawableFromResource(mboundView9, R.drawable.ic_arrow_up_grey) : getDrawableFromResource(mboundView9, R.drawable.ic_arrow_down_grey);
                        // read itemPresenterMDetailContentVisible ? @string/cd_player_podcast_more_info_collapse : @string/cd_player_podcast_more_info_expand
                        itemPresenterMDetailContentVisibleContentDescription = mboundView9.getResources().getString(itemPresenterMDetailContentVisible ? R.string.cd_player_podcast_more_info_collapse : R.string.cd_player_podcast_more_info_expand);
                }
                if ((dirtyFlags & 0xdL) != 0) {


                        // read itemPresenter.mIsCurrentlyPlaying
                        androidx.databinding.ObservableBoolean itemPresenterMIsCurrentlyPlaying_ = null;
                        if (itemPresenter != null) {
                            itemPresenterMIsCurrentlyPlaying_ = itemPresenter.mIsCurrentlyPlaying;
                        }
                        // Re-registers slot 2 the same way, so flipping the current playing flag
                        // reaches onChangeItemPresenterMIsCurrentlyPlaying.
                        updateRegistration(2, itemPresenterMIsCurrentlyPlaying_);


                        // True selects the active text, title and background colors and the
                        // ic_selected control drawable. False, or no presenter, selects the
                        // inactive colors and ic_play_small. Each color or drawable is resolved
                        // against the view it will be applied to.
                        if (itemPresenterMIsCurrentlyPlaying_ != null) {
                            // read itemPresenter.mIsCurrentlyPlaying.get()
                            itemPresenterIsCurrentlyPlaying = itemPresenterMIsCurrentlyPlaying_.get();
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(itemPresenterIsCurrentlyPlaying) {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read itemPresenter.mIsCurrentlyPlaying ? @color/active_podcast_textcolor : @color/inactive_podcast_textcolor
                        itemPresenterIsCurrentlyPlayingTextColor = itemPresenterIsCurrentlyPlaying ? getColorFromResource(mboundView6, R.color.active_podcast_textcolor) : getColorFromResource(mboundView6, R.color.inactive_podcast_textcolor);
                        // read itemPresenter.mIsCurrentlyPlaying ? @color/active_podcast_titlecolor : @color/inactive_podcast_titlecolor
                        itemPresenterIsCurrentlyPlayingTitleColor = itemPresenterIsCurrentlyPlaying ? getColorFromResource(mboundView7, R.color.active_podcast_titlecolor) : getColorFromResource(mboundView7, R.color.inactive_podcast_titlecolor);
                        // read itemPresenter.mIsCurrentlyPlaying ? @color/pod_cast_active_background_color : @color/pod_cast_inactive_background_color
                        itemPresenterIsCurrentlyPlayingBackgroundColor = itemPresenterIsCurrentlyPlaying ? getColorFromResource(mboundView1, R.color.pod_cast_active_background_color) : getColorFromResource(mboundView1, R.color.pod_cast_inactive_background_color);
                        // read itemPresenter.mIsCurrentlyPlaying ? @drawable/ic_selected : @drawable/ic_play_small
                        itemPresenterIsCurrentlyPlayingControlDrawable = itemPresenterIsCurrentlyPlaying ? getDrawableFromResource(podcastImageControl, R.drawable.ic_selected) : getDrawableFromResource(podcastImageControl, R.drawable.ic_play_small);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The resolved color is wrapped as a drawable for the container background. The plain
            // view at slot 3 and the placeholder both follow the playing flag through
            // convertBooleanToVisibility.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(itemPresenterIsCurrentlyPlayingBackgroundColor));
            this.mboundView3.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterIsCurrentlyPlaying));
            this.mboundView6.setTextColor(itemPresenterIsCurrentlyPlayingTextColor);
            this.mboundView7.setTextColor(itemPresenterIsCurrentlyPlayingTitleColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.podcastImageControl, itemPresenterIsCurrentlyPlayingControlDrawable);
            this.podcastImagePlaceholder.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterIsCurrentlyPlaying));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are installed only on a full invalidation. They do not depend on the
            // presenter, because it is looked up when a click happens.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The detail section at slot 10 follows mDetailContentVisible, and the arrow image and
            // its content description change with it.
            this.mboundView10.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemPresenterMDetailContentVisible));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, itemPresenterMDetailContentVisibleArrowDrawable);
            if (getBuildSdkInt() >= 4) {
                this.mboundView9.setContentDescription(itemPresenterMDetailContentVisibleContentDescription);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs for a new presenter or a full invalidation. With no presenter, all four texts
            // are set to null and the image loader receives a null URL and a null drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemPresenterDetailContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemPresenterTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemPresenterEpisodeOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemPresenterBroadcastDate);
            de.cyvevia.framework.bindings.GeneralImageViewBindings.loadImageFallbackToPlaceholder(this.podcastImage, itemPresenterImageUrl, (android.graphics.drawable.Drawable) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter
        de.cyvevia.framework.presenter.models.PodCastItemPresenter itemPresenter = mItemPresenter;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;



        // sourceId is the id each listener received in the constructor. 2 comes from the arrow
        // image and calls onToggleDetailContentClick; 1 comes from the container and calls
        // onPlayClick. Clicks made while no presenter is set do nothing.
        switch(sourceId) {
            case 2: {
                // itemPresenter != null
                itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
                if (itemPresenterJavaLangObjectNull) {



                    itemPresenter.onToggleDetailContentClick();
                }
                break;
            }
            case 1: {
                // itemPresenter != null
                itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
                if (itemPresenterJavaLangObjectNull) {



                    itemPresenter.onPlayClick();
                }
                break;
            }
        }
    }
}
