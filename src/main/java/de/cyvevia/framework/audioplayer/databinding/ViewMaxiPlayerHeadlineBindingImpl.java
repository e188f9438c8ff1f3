/*
 * Keeps the headline views in step with the presenter's audio model: the title, the subtitle, both
 * of their backgrounds, and the progress counter's visibility and value. Each observable on the
 * path presenter → mAudioPresenterModel → get() → title, subtitle, progress, max progress and
 * content mode has its own registration slot from 0 to 7. When one of them reports a BR._all
 * change, onFieldChange sets that slot's bit in mDirtyFlags. executeBindings then takes a snapshot
 * of the flags and clears them. It recomputes only the groups whose mask contains a set bit, and
 * writes the views last. Bit 0x100, set by invalidateAll, is part of every mask and forces a full
 * pass.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.bindings.AudioPlayerViewBindings;
import de.cyvevia.framework.bindings.GeneralTextViewBindings;
import de.cyvevia.framework.presenter.PlayerPresenter;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;

public class ViewMaxiPlayerHeadlineBindingImpl extends ViewMaxiPlayerHeadlineBinding {

  /**
   * Both tables are null, so mapBindings collects only the four tagged views and no included
   * layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  /**
   * Bits 0x1–0x80 match registration slots 0–7 (0x1 model field, 0x2 title, 0x4 content mode, 0x8
   * presenter, 0x10 model value, 0x20 progress, 0x40 max progress, 0x80 subtitle); 0x100 means
   * rebind everything. The starting -1 is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ViewMaxiPlayerHeadlineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root0) {
    // The 4 is the number of views to collect: the root container, two untagged text views and the
    // progress view.
    this(bindingComponent, root0, mapBindings(bindingComponent, root0, 4, sIncludes, sViewsWithIds));
  }

  private ViewMaxiPlayerHeadlineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root0, @NonNull Object[] bindings) {
    // The 8 reserves the observable slots used by onFieldChange cases 0–7, and bindings[0] and
    // bindings[3] become the container and progress fields.
    super(bindingComponent, root0, 8
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // The binding tags are cleared once the views are mapped so they are not found again as
    // binding markers.
    this.maxiPlayerHeadlineContainer.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.progressTextView.setTag(null);
    setRootTag(root0);
    // Makes the first executeBindings pass write every view, even before a presenter is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because 0x100 lies inside every mask in executeBindings
        // and already forces every group to run.
        mDirtyFlags = 0x100L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((PlayerPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable PlayerPresenter Presenter) {
    // Slot 3 observes the presenter itself, so a later BR._all change on it arrives through
    // onChangePresenter as bit 0x8.
    updateRegistration(3, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.presenter);
    // The 0x8 bit is in every mask except the one-time 0x100 block, so a new presenter refreshes
    // all model-driven views.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration, and each case casts the object
    // to the type registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangePresenterMAudioPresenterModel((androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel>) object, fieldId);
      case 1 :
        return onChangePresenterMAudioPresenterModelMTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
      case 2 :
        return onChangePresenterMAudioPresenterModelMContentMode((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangePresenter((de.cyvevia.framework.presenter.PlayerPresenter) object, fieldId);
      case 4 :
        return onChangePresenterMAudioPresenterModelGet((de.cyvevia.framework.presenter.models.AudioPresenterModel) object, fieldId);
      case 5 :
        return onChangePresenterMAudioPresenterModelMProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 6 :
        return onChangePresenterMAudioPresenterModelMMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 7 :
        return onChangePresenterMAudioPresenterModelMSubtitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenterMAudioPresenterModel(androidx.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel> PresenterMAudioPresenterModel, int fieldId) {
    // Only a BR._all notification marks the field dirty; a specific property id returns false and
    // leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMAudioPresenterModelMTitle(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMAudioPresenterModelMContentMode(androidx.databinding.ObservableInt PresenterMAudioPresenterModelMContentMode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenter(de.cyvevia.framework.presenter.PlayerPresenter Presenter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMAudioPresenterModelGet(de.cyvevia.framework.presenter.models.AudioPresenterModel PresenterMAudioPresenterModelGet, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMAudioPresenterModelMProgress(androidx.databinding.ObservableInt PresenterMAudioPresenterModelMProgress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMAudioPresenterModelMMaxProgress(androidx.databinding.ObservableInt PresenterMAudioPresenterModelMMaxProgress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMAudioPresenterModelMSubtitle(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the flags and clearing them inside one lock means a change that arrives during this
      // pass sets fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String PresenterMAudioPresenterModelMTitleMTitleGet = null;
    String PresenterMAudioPresenterModelMSubtitleMSubtitleGet = null;
    int PresenterMAudioPresenterModelMProgressGet = 0;
    int PresenterMAudioPresenterModelMMaxProgressGet = 0;
    ObservableField<AudioPresenterModel> PresenterMAudioPresenterModel = null;
    AudioPresenterModel PresenterMAudioPresenterModelGet = null;
    boolean PresenterMAudioPresenterModelMTitleNotEmpty = false;
    boolean PresenterMAudioPresenterModelMSubtitleNotEmpty = false;
    int mboundView1BackgroundColor = 0;
    int mboundView2BackgroundColor = 0;
    boolean PresenterMAudioPresenterModelMContentModeNotOne = false;
    boolean progressTextViewVisible = false;
    // Read once, so one pass works from a single presenter reference even if setPresenter runs
    // meanwhile.
    PlayerPresenter Presenter = mPresenter;

    // 0x1fb covers every bit except content mode (0x4), so the model is walked whenever the title,
    // subtitle or progress may need recomputing.
    if ((dirtyFlags & 0x1fbL) != 0) {
      if (Presenter != null) {
        // read Presenter.mAudioPresenterModel
        PresenterMAudioPresenterModel = Presenter.mAudioPresenterModel;
      }
      // Registration happens on every pass, so slot 0 follows whichever model field the current
      // presenter holds, including null.
      updateRegistration(0, PresenterMAudioPresenterModel);
      if (PresenterMAudioPresenterModel != null) {
        // read Presenter.mAudioPresenterModel.get()
        PresenterMAudioPresenterModelGet = PresenterMAudioPresenterModel.get();
      }
      updateRegistration(4, PresenterMAudioPresenterModelGet);

      // 0x11b marks the title inputs: the model field, the presenter, the title, the model value
      // and a full rebind.
      if ((dirtyFlags & 0x11bL) != 0) {
        ObservableString PresenterMAudioPresenterModelMTitle = null;
        if (PresenterMAudioPresenterModelGet != null) {
          // read Presenter.mAudioPresenterModel.get().mTitle
          PresenterMAudioPresenterModelMTitle = PresenterMAudioPresenterModelGet.mTitle;
        }
        updateRegistration(1, PresenterMAudioPresenterModelMTitle);
        if (PresenterMAudioPresenterModelMTitle != null) {
          // read Presenter.mAudioPresenterModel.get().mTitle.get()
          PresenterMAudioPresenterModelMTitleMTitleGet = PresenterMAudioPresenterModelMTitle.get();
        }
        // A missing presenter, model or title leaves the text null, and TextUtils.isEmpty treats
        // that as empty, so the title view is hidden.
        PresenterMAudioPresenterModelMTitleNotEmpty = !TextUtils.isEmpty(PresenterMAudioPresenterModelMTitleMTitleGet);
      }
      // 0x179 marks the progress inputs, so a change to the title or subtitle alone skips this
      // read.
      if ((dirtyFlags & 0x179L) != 0) {
        ObservableInt PresenterMAudioPresenterModelMProgress = null;
        ObservableInt PresenterMAudioPresenterModelMMaxProgress = null;
        if (PresenterMAudioPresenterModelGet != null) {
          // read Presenter.mAudioPresenterModel.get().mProgress
          PresenterMAudioPresenterModelMProgress = PresenterMAudioPresenterModelGet.mProgress;
          // read Presenter.mAudioPresenterModel.get().mMaxProgress
          PresenterMAudioPresenterModelMMaxProgress = PresenterMAudioPresenterModelGet.mMaxProgress;
        }
        updateRegistration(5, PresenterMAudioPresenterModelMProgress);
        updateRegistration(6, PresenterMAudioPresenterModelMMaxProgress);
        // With no model, progress and max progress both stay 0 and are passed as 0 and 0 to
        // setFloat below.
        if (PresenterMAudioPresenterModelMProgress != null) {
          PresenterMAudioPresenterModelMProgressGet = PresenterMAudioPresenterModelMProgress.get();
        }
        if (PresenterMAudioPresenterModelMMaxProgress != null) {
          PresenterMAudioPresenterModelMMaxProgressGet = PresenterMAudioPresenterModelMMaxProgress.get();
        }
      }
      // 0x199 marks the subtitle inputs; the subtitle also decides both text views' backgrounds.
      if ((dirtyFlags & 0x199L) != 0) {
        ObservableString PresenterMAudioPresenterModelMSubtitle = null;
        if (PresenterMAudioPresenterModelGet != null) {
          // read Presenter.mAudioPresenterModel.get().mSubtitle
          PresenterMAudioPresenterModelMSubtitle = PresenterMAudioPresenterModelGet.mSubtitle;
        }
        updateRegistration(7, PresenterMAudioPresenterModelMSubtitle);
        if (PresenterMAudioPresenterModelMSubtitle != null) {
          // read Presenter.mAudioPresenterModel.get().mSubtitle.get()
          PresenterMAudioPresenterModelMSubtitleMSubtitleGet = PresenterMAudioPresenterModelMSubtitle.get();
        }
        boolean PresenterMAudioPresenterModelMSubtitleIsEmpty = TextUtils.isEmpty(PresenterMAudioPresenterModelMSubtitleMSubtitleGet);
        if (PresenterMAudioPresenterModelMSubtitleIsEmpty) {
              dirtyFlags |= 0x400L;
        }
        else {
              dirtyFlags |= 0x200L;
        }
        // read TextUtils.isEmpty(Presenter.mAudioPresenterModel.get().mSubtitle.get()) ? @android:color/transparent : @color/maxi_player_background_color
        mboundView1BackgroundColor = PresenterMAudioPresenterModelMSubtitleIsEmpty ? getColorFromResource(mboundView1, android.R.color.transparent) : getColorFromResource(mboundView1, R.color.maxi_player_background_color);
        PresenterMAudioPresenterModelMSubtitleNotEmpty = !PresenterMAudioPresenterModelMSubtitleIsEmpty;
        if (PresenterMAudioPresenterModelMSubtitleNotEmpty) {
              dirtyFlags |= 0x1000L;
        }
        else {
              dirtyFlags |= 0x800L;
        }
        // read !TextUtils.isEmpty(Presenter.mAudioPresenterModel.get().mSubtitle.get()) ? @color/maxi_player_background_color : @android:color/transparent
        mboundView2BackgroundColor = PresenterMAudioPresenterModelMSubtitleNotEmpty ? getColorFromResource(mboundView2, R.color.maxi_player_background_color) : getColorFromResource(mboundView2, android.R.color.transparent);
      }
    }

    boolean podcastOnDemandCounterVisible = false;
    // 0x11d marks the counter inputs (content mode, presenter, model and full rebind), and the
    // resource flag is read again on each such pass.
    if ((dirtyFlags & 0x11dL) != 0) {
      // read @bool/podcast_onDemand_counter_visible
      podcastOnDemandCounterVisible = progressTextView.getResources().getBoolean(R.bool.podcast_onDemand_counter_visible);
      if (podcastOnDemandCounterVisible) {
            dirtyFlags |= 0x4000L;
      }
      else {
            dirtyFlags |= 0x2000L;
      }
    }
    // the content mode is only read when the counter may be shown at all
    if ((dirtyFlags & 0x4000L) != 0) {
      // The model is read again here because a pass triggered only by content mode (0x4) skips the
      // first block and leaves these locals null.
      if (Presenter != null) {
        PresenterMAudioPresenterModel = Presenter.mAudioPresenterModel;
      }
      updateRegistration(0, PresenterMAudioPresenterModel);
      if (PresenterMAudioPresenterModel != null) {
        PresenterMAudioPresenterModelGet = PresenterMAudioPresenterModel.get();
      }
      updateRegistration(4, PresenterMAudioPresenterModelGet);
      ObservableInt PresenterMAudioPresenterModelMContentMode = null;
      if (PresenterMAudioPresenterModelGet != null) {
        // read Presenter.mAudioPresenterModel.get().mContentMode
        PresenterMAudioPresenterModelMContentMode = PresenterMAudioPresenterModelGet.mContentMode;
      }
      updateRegistration(2, PresenterMAudioPresenterModelMContentMode);
      int PresenterMAudioPresenterModelMContentModeGetValue = 0;
      if (PresenterMAudioPresenterModelMContentMode != null) {
        // read Presenter.mAudioPresenterModel.get().mContentMode.get()
        PresenterMAudioPresenterModelMContentModeGetValue = PresenterMAudioPresenterModelMContentMode.get();
      }
      // A missing model leaves the value at 0, which counts as not 1. For example, with the flag
      // true, content mode 0 or no model shows the counter, and content mode 1 hides it.
      PresenterMAudioPresenterModelMContentModeNotOne = PresenterMAudioPresenterModelMContentModeGetValue != 1;
    }
    if ((dirtyFlags & 0x11dL) != 0) {
        // read @bool/podcast_onDemand_counter_visible ? Presenter.mAudioPresenterModel.get().mContentMode.get() != 1 : false
        progressTextViewVisible = podcastOnDemandCounterVisible ? PresenterMAudioPresenterModelMContentModeNotOne : false;
    }

    if ((dirtyFlags & 0x199L) != 0) {
          // Writes the background, text and visibility together whenever any subtitle input
          // changed, so they never drift apart.
          ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1BackgroundColor));
          ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2BackgroundColor));
          TextViewBindingAdapter.setText(this.mboundView2, PresenterMAudioPresenterModelMSubtitleMSubtitleGet);
          this.mboundView2.setVisibility(BindingConversions.convertBooleanToVisibility(PresenterMAudioPresenterModelMSubtitleNotEmpty));
    }
    if ((dirtyFlags & 0x11bL) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, PresenterMAudioPresenterModelMTitleMTitleGet);
        this.mboundView1.setVisibility(BindingConversions.convertBooleanToVisibility(PresenterMAudioPresenterModelMTitleNotEmpty));
    }
    // Bit 0x100 is set only by invalidateAll, so these fixed settings are applied on the first
    // pass and after any later full invalidation.
    if ((dirtyFlags & 0x100L) != 0) {
          GeneralTextViewBindings.setSelected(this.mboundView1, true);
          GeneralTextViewBindings.setSelected(this.mboundView2, true);
          // Half the seekbar thumb size, converted from the dimension resource to pixels; a 24px
          // thumb gives 12px of bottom padding.
          ViewBindingAdapter.setPaddingBottom(this.progressTextView, this.progressTextView.getResources().getDimension(R.dimen.seekbar_thumb_size) / 2.0F);
    }
    if ((dirtyFlags & 0x11dL) != 0) {
        this.progressTextView.setVisibility(BindingConversions.convertBooleanToVisibility(progressTextViewVisible));
    }
    if ((dirtyFlags & 0x179L) != 0) {
        // Both integers go to AudioPlayerViewBindings.setFloat unchanged; the progress text view's
        // content depends on that method.
        AudioPlayerViewBindings.setFloat(this.progressTextView, PresenterMAudioPresenterModelMProgressGet, PresenterMAudioPresenterModelMMaxProgressGet);
    }
  }
}
