/*
 * Maps the layout's five views and keeps a bit set of what has changed. On each rebind it shows or
 * hides the WebView, a progress bar and two text views from four ObservableBoolean fields of the
 * presenter. setPresenter, or a change of one of the four observables, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits under the lock,
 * re-registers the observables of the current presenter and applies each visibility through
 * BindingConversions: true gives VISIBLE, false gives GONE.
 */
package de.cyvevia.framework.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.framework.presenter.WebViewPresenter;
import de.cyvevia.framework.webview.BR;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

  /**
   * There are no included layouts and no views found only by id, so all five views come out of the
   * bindings array that mapBindings fills.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ProgressBar mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  /**
   * Bits 0x1 to 0x8 stand for observable slots 0 to 3, 0x10 for the presenter (slot 4) and 0x20
   * for invalidateAll. The start value -1L marks everything dirty until the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 is the number of bound views: index 0 is the FrameLayout root, 1 the WebView, 2 the
    // ProgressBar, and 3 and 4 the TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // This 5 is the number of observable slots: the four ObservableBooleans (0 to 3) plus the
    // presenter (4).
    super(bindingComponent, root, 5
        , (WebView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.webView.setTag(null);
    // Tags the root with this binding so that a later lookup on the same view finds it.
    setRootTag(root);
    // Guarantees that the first executeBindings applies all four visibilities, even before a
    // presenter is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. That is enough, because 0x20 lies inside the 0x3f mask, which
        // triggers the full update anyway.
        mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the presenter variable exists in this layout. Any other id returns false so the caller
    // knows it was not applied.
    if (BR.presenter == variableId) {
      setPresenter((WebViewPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable WebViewPresenter Presenter) {
    // Registers the presenter in slot 4 in place of any earlier one, so its changes come back
    // through onFieldChange with id 4.
    updateRegistration(4, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.presenter);
    // Schedules executeBindings instead of running it now, so several changes before the next
    // frame give one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n maps to bit 1 << n. For example, slot 2, holding mHasNoConnectionError, maps to 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeObservableBoolean(0x1L, fieldId);
      case 1 :
        return onChangeObservableBoolean(0x2L, fieldId);
      case 2 :
        return onChangeObservableBoolean(0x4L, fieldId);
      case 3 :
        return onChangeObservableBoolean(0x8L, fieldId);
      case 4 :
        return onChangeObservableBoolean(0x10L, fieldId);
    }
    return false;
  }

  private boolean onChangeObservableBoolean(long flag, int fieldId) {
    // Only BR._all, the whole-object change that an ObservableBoolean sends on set, marks the slot
    // dirty. Any other field id returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= flag;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared under the lock, so a change that arrives during this pass sets
      // fresh bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WebViewPresenter presenter = mPresenter;
    ObservableBoolean presenterMIsWebView = null;
    ObservableBoolean presenterMLoading = null;
    ObservableBoolean presenterMHasNoConnectionError = null;
    ObservableBoolean presenterMIsServerError = null;
    boolean presenterMIsWebViewGet = false;
    boolean presenterMLoadingGet = false;
    boolean presenterMHasNoConnectionErrorGet = false;
    boolean presenterMIsServerErrorGet = false;

    // Any of the six bits re-reads all four values. For example, a change of mLoading alone (0x2)
    // still resets all four visibilities.
    if ((dirtyFlags & 0x3fL) != 0) {
      // With a null presenter, all four observables stay null, their registrations are cleared,
      // and every boolean stays false, so all four views become GONE.
      if (presenter != null) {
        // read presenter.mIsWebView, mLoading, mHasNoConnectionError, mIsServerError
        presenterMIsWebView = presenter.mIsWebView;
        presenterMLoading = presenter.mLoading;
        presenterMHasNoConnectionError = presenter.mHasNoConnectionError;
        presenterMIsServerError = presenter.mIsServerError;
      }
      // Re-registering on each pass moves the watches to the current presenter's observables, so
      // after a presenter swap the old ones no longer trigger rebinds.
      updateRegistration(0, presenterMIsWebView);
      updateRegistration(1, presenterMLoading);
      updateRegistration(2, presenterMHasNoConnectionError);
      updateRegistration(3, presenterMIsServerError);

      if (presenterMIsWebView != null) {
        presenterMIsWebViewGet = presenterMIsWebView.get();
      }
      if (presenterMLoading != null) {
        presenterMLoadingGet = presenterMLoading.get();
      }
      if (presenterMHasNoConnectionError != null) {
        presenterMHasNoConnectionErrorGet = presenterMHasNoConnectionError.get();
      }
      if (presenterMIsServerError != null) {
        presenterMIsServerErrorGet = presenterMIsServerError.get();
      }
    }
    if ((dirtyFlags & 0x3fL) != 0) {
      this.webView.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMIsWebViewGet));
      this.mboundView2.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMLoadingGet));
      this.mboundView3.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMHasNoConnectionErrorGet));
      // Server error true with no connection true gives GONE. Server error true with no connection
      // false gives VISIBLE.
      this.mboundView4.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMIsServerErrorGet && !presenterMHasNoConnectionErrorGet));
    }
  }
}
