/*
 * Keeps the personal-location layout in step with its presenter: it wires the confirm button to
 * the presenter and shows or hides a panel from the presenter's mIsUserInfoVisible flag. Changes
 * are recorded under the object's lock as bits in mDirtyFlags: 0x1 for the presenter, 0x2 for the
 * flag and 0x4 for a full refresh. executeBindings takes and clears these bits in one step before
 * touching views. The presenter occupies observable slot 0 and the flag slot 1, so their
 * notifications reach onFieldChange under those numbers.
 */
package de.cyvevia.framework.traffic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.traffic.BR;

public class ActivityPersonalLocationBindingImpl extends ActivityPersonalLocationBinding implements de.cyvevia.framework.traffic.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(de.cyvevia.framework.traffic.R.id.map, 3);
    sViewsWithIds.put(de.cyvevia.framework.traffic.R.id.progressBar_personal_location, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  // listeners
  private final android.view.View.OnClickListener mCallback11;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPersonalLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects five views into an array. Index 0 is the root, 1 the button and 2 the
    // linear layout; 3 and 4 come from the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPersonalLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[1]
        , (com.google.android.gms.maps.MapView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        );
    this.buttonPersonalLocation.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new de.cyvevia.framework.traffic.generated.callback.OnClickListener(this, 1);
    // Sets the full-refresh bit so the first executeBindings attaches the listener and reads the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Only the presenter id is accepted. Any other id returns false, telling the caller this
    // binding has no such variable.
    if (de.cyvevia.framework.traffic.BR.presenter == variableId) {
      setPresenter((de.cyvevia.framework.presenter.PersonalLocationPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable de.cyvevia.framework.presenter.PersonalLocationPresenter Presenter) {
    // Re-registering slot 0 moves change observation from any old presenter to the new one before
    // the field is replaced.
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(de.cyvevia.framework.traffic.BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((de.cyvevia.framework.presenter.PersonalLocationPresenter) object, fieldId);
      case 1 :
        return onChangePresenterMIsUserInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(de.cyvevia.framework.presenter.PersonalLocationPresenter Presenter, int fieldId) {
    // Only a whole-object notification marks the presenter dirty. A change to a single named
    // property returns false and leaves the views untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMIsUserInfoVisible(androidx.databinding.ObservableBoolean PresenterMIsUserInfoVisible, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean presenterMIsUserInfoVisibleGet = false;
    de.cyvevia.framework.presenter.PersonalLocationPresenter presenter = mPresenter;
    androidx.databinding.ObservableBoolean presenterMIsUserInfoVisible = null;

    // Any of the three bits re-reads the flag and re-registers slot 1, so observation follows a
    // different ObservableBoolean, or none. With no presenter the flag counts as false.
    if ((dirtyFlags & 0x7L) != 0) {
                    // read presenter.mIsUserInfoVisible
                    presenterMIsUserInfoVisible = (presenter != null) ? presenter.mIsUserInfoVisible : null;
        updateRegistration(1, presenterMIsUserInfoVisible);
                    if (presenterMIsUserInfoVisible != null) {
                        presenterMIsUserInfoVisibleGet = presenterMIsUserInfoVisible.get();
                    }
    }
    // The listener is attached only on a full refresh, since it never changes after construction.
    if ((dirtyFlags & 0x4L) != 0) {
        this.buttonPersonalLocation.setOnClickListener(mCallback11);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView2.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsUserInfoVisibleGet));
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean presenterJavaLangObjectNull = false;
    de.cyvevia.framework.presenter.PersonalLocationPresenter presenter = mPresenter;

    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      presenter.onConfirmLocationClick();
    }
  }
}
