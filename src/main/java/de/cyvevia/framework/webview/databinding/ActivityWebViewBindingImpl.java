/*
 * Binds a presenter to the web-view activity layout. It shows the action bar according to the
 * presenter's mCanNavigateBack and routes the bar's back and close actions to the presenter.
 * Setters and observed changes only set bits in mDirtyFlags and request a rebind; executeBindings
 * later reads and clears those bits and updates just the affected views. Two Runnable callbacks,
 * created once, carry source ids 1 and 2 back into _internalCallbackRun.
 */
package de.cyvevia.framework.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.cyvevia.framework.presenter.WebViewActivityPresenter;
import de.cyvevia.framework.webview.BR;
import de.cyvevia.framework.webview.R;
import de.cyvevia.framework.webview.generated.callback.Runnable;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding implements Runnable.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are three binding slots: 0 is the root LinearLayout, 1 the included action bar and 2
    // the web_content frame. The constructor casts bindings[0..2] to match.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"part_action_bar_web_view"},
        new int[] {1},
        new int[] {R.layout.part_action_bar_web_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_content, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final java.lang.Runnable mCallback1;

  @Nullable
  private final java.lang.Runnable mCallback2;

  /**
   * Bit 0x1 means the mCanNavigateBack observable changed, 0x2 that the presenter changed, and 0x4
   * a full refresh. The constructor's call to invalidateAll replaces the initial -1 with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are two observed slots: 0 for presenter.mCanNavigateBack and 1 for the presenter
    // itself, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (PartActionBarWebViewBinding) bindings[1]
        , (FrameLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    this.mCallback1 = new Runnable(this, 1);
    this.mCallback2 = new Runnable(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Also invalidates the included action bar so that its own bindings rerun.
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((WebViewActivityPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable WebViewActivityPresenter Presenter) {
    // Observes the new presenter in slot 1 before storing it.
    updateRegistration(1, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenterMCanNavigateBack((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangePresenter((WebViewActivityPresenter) object, fieldId);
    }
    return false;
  }

  private boolean onChangePresenterMCanNavigateBack(ObservableBoolean PresenterMCanNavigateBack, int fieldId) {
    // Only a whole-object notification marks the binding dirty; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePresenter(WebViewActivityPresenter Presenter, int fieldId) {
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
    // Taking and clearing the flags under the lock means changes that arrive during the update set
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean presenterMCanNavigateBack = null;
    boolean presenterMCanNavigateBackGet = false;
    WebViewActivityPresenter presenter = mPresenter;

    // For example, after setPresenter the flags are 0x2, which passes this mask, so the observable
    // is read again and registered in slot 0. With no presenter it stays null and the value stays
    // false.
    if ((dirtyFlags & 0x7L) != 0) {
      if (presenter != null) {
        // read presenter.mCanNavigateBack
        presenterMCanNavigateBack = presenter.mCanNavigateBack;
      }
      updateRegistration(0, presenterMCanNavigateBack);

      if (presenterMCanNavigateBack != null) {
        // read presenter.mCanNavigateBack.get()
        presenterMCanNavigateBackGet = presenterMCanNavigateBack.get();
      }
    }
    // The callbacks never change, so they are handed to the action bar only on a full refresh.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionBar.setOnBack(mCallback1);
      this.actionBar.setOnClose(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.actionBar.setVisibility(presenterMCanNavigateBackGet);
    }
    // Runs the included binding's pending updates now, after its inputs have been set.
    executeBindingsOn(actionBar);
  }

  @Override
  public final void _internalCallbackRun(int sourceId) {
    // presenter
    WebViewActivityPresenter presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = (presenter) != (null);

    // Source id 1 comes from mCallback1 (back) and 2 from mCallback2 (close). With no presenter
    // the call is ignored, and unknown ids do nothing.
    switch(sourceId) {
      case 1: {
        if (presenterJavaLangObjectNull) {
          presenter.onNavigateBack();
        }
        break;
      }
      case 2: {
        if (presenterJavaLangObjectNull) {
          presenter.onClose();
        }
        break;
      }
    }
  }
}
