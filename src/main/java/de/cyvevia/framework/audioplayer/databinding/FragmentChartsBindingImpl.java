/*
 * Concrete fragment_charts binding. It sets a click handler on the image that calls the
 * presenter's onCloseChartsClicked, and it passes presenter.mCharts to the RecyclerView through
 * RecyclerViewBindings.setItems. Two observed slots feed onFieldChange: slot 0 is the presenter
 * and slot 1 is its mCharts list. Changes set dirty bits: 0x1 for the presenter, 0x2 for the list
 * and 0x4 for a full invalidate. executeBindings reads and clears those bits under the lock and
 * rebinds only what they cover.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.renvivex.mvplib.bindings.RecyclerViewBindings;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.generated.callback.OnClickListener;
import de.cyvevia.framework.presenter.ChartsPresenter;
import de.cyvevia.framework.presenter.models.ChartItemPresenter;

public class FragmentChartsBindingImpl extends FragmentChartsBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, until the constructor's invalidateAll replaces the value with 0x4.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final RecyclerView mboundView2;

  @Nullable
  private final View.OnClickListener mCallback4;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentChartsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 mapped views are indexed in bindings: 0 is the root LinearLayout, 1 is the ImageView
    // and 2 is the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentChartsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // 2 is the number of observable slots: 0 for the presenter and 1 for mCharts.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tags that located each view are cleared once the view is captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 1);
    // Schedules the first binding pass, which installs the click listener and binds the list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs 0x4. Because the 0x7 masks in executeBindings include that bit,
        // the list is bound again too.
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
    // Any other variable id returns false. A value that is not a ChartsPresenter fails at the
    // cast.
    if (BR.presenter == variableId) {
      setPresenter((ChartsPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ChartsPresenter Presenter) {
    // Observes the new presenter in slot 0, so its change events arrive in onFieldChange case 0.
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((ChartsPresenter) object, fieldId);
      case 1 :
        return onChangePresenterMCharts((ObservableArrayList<ChartItemPresenter>) object, fieldId);
    }
    return false;
  }

  private boolean onChangePresenter(ChartsPresenter Presenter, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) marks the presenter dirty. Events for any other
      // property id return false and cause no rebind.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangePresenterMCharts(ObservableArrayList<ChartItemPresenter> PresenterMCharts,
      int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // The presenter is read once into a local, so a concurrent setPresenter cannot change it
        // in the middle of the pass.
        ChartsPresenter Presenter = mPresenter;
        ObservableArrayList<ChartItemPresenter> PresenterMCharts = null;

        // Any of the three bits means the list reference must be read again.
        if ((dirtyFlags & 0x7L) != 0) {



            if (Presenter != null) {
                // read Presenter.mCharts
                PresenterMCharts = Presenter.mCharts;
            }
        // Re-points slot 1 at the current list. With a null presenter the list is null, so no list
        // is observed.
        updateRegistration(1, PresenterMCharts);
        }
    // Bit 0x4 is set only by invalidateAll, so the listener is installed on the first pass and
    // again after any invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mboundView1.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: when the observed list changes, bit 0x2 is set, and this call receives the same
      // list instance to show its new contents.
      RecyclerViewBindings.setItems(this.mboundView2, PresenterMCharts);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

    // Presenter.onCloseChartsClicked()
    ChartsPresenter Presenter = mPresenter;
    // The click reads mPresenter when it happens, not when it was bound.
    boolean Presenter_Not_Null = false  // Presenter != null
;
    Presenter_Not_Null = Presenter != null;
    // A click while no presenter is set does nothing.
    if (Presenter_Not_Null) {



    // Runs on the view's click, routed through mCallback4 with source id 1.
    Presenter.onCloseChartsClicked();
    }
  }
}
