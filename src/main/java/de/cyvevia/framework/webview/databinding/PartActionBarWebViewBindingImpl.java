/*
 * Binds the action bar layout: it keeps the root LinearLayout and two image views, records which
 * inputs changed as bits in mDirtyFlags, and applies them in executeBindings when a pending rebind
 * runs. Each setter sets its bit and calls requestRebind. executeBindings snapshots and clears the
 * bits under the lock, then installs click listeners or updates the back view's visibility. Taps
 * go through the two OnClickListener callbacks into _internalCallbackOnClick with source id 1 or
 * 2, which runs whichever onBack or onClose Runnable is current at that moment.
 */
package de.cyvevia.framework.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.framework.webview.BR;
import de.cyvevia.framework.webview.generated.callback.OnClickListener;

public class PartActionBarWebViewBindingImpl extends PartActionBarWebViewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final AppCompatImageView mboundView1;

  @NonNull
  private final AppCompatImageView mboundView2;

  @NonNull
  private final View.OnClickListener mCallback5;

  @NonNull
  private final View.OnClickListener mCallback6;

  /**
   * Bits are 0x1 onClose, 0x2 visibility, 0x4 onBack and 0x8 full rebind, always read and written
   * inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public PartActionBarWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the layout's 3 tagged views into bindings[0], [1] and [2].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PartActionBarWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tags used to locate these views are cleared once each view has been captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 let _internalCallbackOnClick tell which view was tapped.
    this.mCallback5 = new OnClickListener(this, 1);
    this.mCallback6 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so 0x8 alone triggers the listener setup and, through the 0xa
        // mask in executeBindings, the visibility update too.
        mDirtyFlags = 8L;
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
    // Returns false for ids this layout does not declare, so the caller knows the variable was not
    // taken.
    boolean variableSet = true;
    if (BR.onClose == variableId) {
      setOnClose((Runnable) variable);
    }
    else if (BR.visibility == variableId) {
      setVisibility((Boolean) variable);
    }
    else if (BR.onBack == variableId) {
      setOnBack((Runnable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClose(@Nullable Runnable OnClose) {
    this.mOnClose = OnClose;
    synchronized(this) {
      // No view reads onClose while binding, so this bit causes no view change in executeBindings,
      // and the click handler reads mOnClose at tap time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClose);
    super.requestRebind();
  }

  @Override
  public void setVisibility(@Nullable Boolean Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.visibility);
    super.requestRebind();
  }

  @Override
  public void setOnBack(@Nullable Runnable OnBack) {
    this.mOnBack = OnBack;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onBack);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because clearing happens inside the lock, a setter that runs during this pass sets its bit
      // again and schedules another pass, so the change is not lost.
      mDirtyFlags = 0;
    }
    Runnable onClose = mOnClose;
    Boolean visibility = mVisibility;
    Runnable onBack = mOnBack;

    boolean visibilityJavaLangObjectNull = false;

    // The mask 0xa is 0x8 | 0x2, so the value is recomputed on a full rebind or a visibility
    // change. safeUnbox turns null into false, so setVisibility(null) acts like false.
    if ((dirtyFlags & 0xaL) != 0) {
      // read safeUnbox(visibility)
      visibilityJavaLangObjectNull = ViewDataBinding.safeUnbox(visibility);
    }
    // Listeners are set only on a full rebind. They read mOnBack and mOnClose when clicked, so
    // later action changes need no rebinding.
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView1.setOnClickListener(mCallback5);
      this.mboundView2.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Only the back view follows this flag. For example, setVisibility(true) sets 0x2, the next
      // pass computes 0x2 & 0xa = 0x2, and true goes to convertBooleanToVisibility.
      this.mboundView1.setVisibility(BindingConversions.convertBooleanToVisibility(visibilityJavaLangObjectNull));
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // model.onClose != null
    boolean modelOnCloseJavaLangObjectNull = false;
    // model
    Runnable model = mOnClose;
    // model.onBack
    Runnable modelOnBack = null;
    // model.onBack != null
    boolean modelOnBackJavaLangObjectNull = false;

    // Id 1 comes from mCallback5 on mboundView1 and runs onBack, id 2 comes from mCallback6 on
    // mboundView2 and runs onClose. Any other id does nothing, and a null action is skipped.
    switch(sourceId) {
      case 1: {
        modelOnBack = mOnBack;

        modelOnBackJavaLangObjectNull = (modelOnBack) != (null);
        if (modelOnBackJavaLangObjectNull) {
          modelOnBack.run();
        }
        break;
      }
      case 2: {
        modelOnCloseJavaLangObjectNull = (model) != (null);
        if (modelOnCloseJavaLangObjectNull) {
          model.run();
        }
        break;
      }
    }
  }
}
