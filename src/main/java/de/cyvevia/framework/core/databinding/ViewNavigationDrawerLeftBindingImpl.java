/*
 * Implements the left navigation drawer binding: it resolves the views, wires four click callbacks
 * to the presenter and keeps the views in step with the presenter's observable fields. Changes are
 * tracked as bits in mDirtyFlags. setPresenter, invalidateAll and the onChange handlers set those
 * bits, and executeBindings takes and clears them, recomputes only the values whose mask matches
 * and pushes them into the views. Each observable read from the presenter is registered in a local
 * field slot from 0 to 6, so its notifications come back through onFieldChange to the handler for
 * that slot. An included menu binding gets the same presenter and lifecycle owner and runs at the
 * end of each pass.
 */
package de.cyvevia.framework.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.framework.bindings.CoreMenuBindings;
import de.cyvevia.framework.bindings.GeneralViewBindings;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.interfaces.IOnMenuInteractionListener;
import de.cyvevia.framework.presenter.ANavigationPresenter;

public class ViewNavigationDrawerLeftBindingImpl extends ViewNavigationDrawerLeftBinding implements de.cyvevia.framework.core.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Twelve binding slots in all; the layout's root (index 0) includes view_menu_drawer_left,
    // whose binding lands in slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"view_menu_drawer_left"},
        new int[] {8},
        new int[] {R.layout.view_menu_drawer_left});
    // Views that have ids but no expressions of their own get slots 9 to 11, so mapBindings can
    // find them for the public fields.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.navigation_coordinator, 9);
    sViewsWithIds.put(R.id.specialBarLayoutContainer, 10);
    sViewsWithIds.put(R.id.content_container, 11);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  /**
   * Binding of the included menu layout; invalidation, pending checks, the lifecycle owner and
   * execution are all passed on to it.
   */
  @NonNull
  private final ViewMenuDrawerLeftBinding mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback3;
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Lets mapBindings walk the inflated root and fill the twelve slots described by sIncludes and
   * sViewsWithIds before the private constructor reads them.
   */
  public ViewNavigationDrawerLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ViewNavigationDrawerLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local field slots match the observables 0 to 6 handled in onFieldChange; slots 6, 11,
    // 7, 9, 0 and 10 become the public view fields, with the DrawerLayout in slot 0 as the root.
    super(bindingComponent, root, 7
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[10]
        );
    // Each bound view's tag is cleared once the view has been taken from its slot.
    this.appBarTitle.setTag(null);
    this.mboundView0 = (ViewMenuDrawerLeftBinding) bindings[8];
    // Registers the included binding as contained, tying it to this binding as its parent.
    setContainedBinding(this.mboundView0);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.menuIcon.setTag(null);
    this.navigationDrawer.setTag(null);
    // Stores this binding on the root view so lookups of the binding from that view return it.
    setRootTag(root);
    // listeners
    mCallback4 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 4);
    mCallback2 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 2);
    mCallback3 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 3);
    mCallback1 = new de.cyvevia.framework.core.generated.callback.OnClickListener(this, 1);
    // Sets the all bit and requests the first rebind, which attaches the click listeners created
    // just above.
    invalidateAll();
  }

  /**
   * Replaces any pending bits with 0x80, the bit every mask in executeBindings includes, so the
   * next pass recomputes and applies every value, including the one-time header, scrim and
   * listener setup; the included binding is invalidated too.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has dirty bits or the included menu binding still has
   * bindings to run.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Accepts only the presenter variable and reports false for any other id; a value that is not an
   * ANavigationPresenter fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((ANavigationPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Registers the new presenter in slot 3 so its own notifications reach onChangePresenter, stores
   * it, sets bit 0x8 (part of every presenter-derived mask) and schedules a rebind; with null, the
   * next pass binds defaults such as a null title and visibilities converted from false.
   */
  public void setPresenter(@Nullable ANavigationPresenter Presenter) {
    updateRegistration(3, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  /**
   * Forwards the owner to the included menu binding as well, so both bindings observe under the
   * same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Routes a notification by the slot that updateRegistration gave the observable; an unknown slot
   * returns false and changes nothing.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenterMNavigateBackEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangePresenterMFunctionButtonsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangePresenterMImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangePresenter((ANavigationPresenter) object, fieldId);
      case 4 :
        return onChangePresenterMIsMenuLock((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangePresenterMToolbarTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
      case 6 :
        return onChangePresenterMIsbookmarked((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below sets its slot's bit from the flag table only when the whole object is
   * reported changed (BR._all) and then returns true; a notification for any other field id
   * returns false and leaves the flags alone.
   */
  private boolean onChangePresenterMNavigateBackEnabled(androidx.databinding.ObservableBoolean PresenterMNavigateBackEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMFunctionButtonsVisible(androidx.databinding.ObservableBoolean PresenterMFunctionButtonsVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMImageVisible(androidx.databinding.ObservableBoolean PresenterMImageVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * A presenter notification for BR._all sets bit 0x8, which forces every presenter-derived value
   * to be read again.
   */
  private boolean onChangePresenter(ANavigationPresenter Presenter, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMIsMenuLock(androidx.databinding.ObservableBoolean PresenterMIsMenuLock, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMToolbarTitle(de.renvivex.mvplib.util.ObservableString PresenterMToolbarTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMIsbookmarked(androidx.databinding.ObservableBoolean PresenterMIsbookmarked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and clears the dirty bits under the lock, so a change arriving mid-pass sets fresh bits
   * and gets its own rebind instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The presenter is read once into a local, so the whole pass works with one presenter even if
    // setPresenter runs meanwhile.
    ANavigationPresenter Presenter = mPresenter;
    int PresenterMFunctionButtonsVisibleBooleanVISIBLEViewVISIBLEGONE = 0;
    java.lang.String presenterMToolbarTitleGet = null;
    android.graphics.drawable.Drawable presenterMIsbookmarkedBooleanIcCirclewhitebookmarkPresenterMIsbookmarkedBooleanIcCirclewhitetobookmarkAndroidDrawableIcCirclewhitebookmarkAndroidDrawableIcCirclewhitetobookmark = null;
    androidx.databinding.ObservableBoolean PresenterMIsbookmarked = null;
    boolean presenterMIsbookmarkedGet = false;
    int PresenterMImageVisibleBooleanFalseViewGONEViewVISIBLE = 0;
    androidx.databinding.ObservableBoolean PresenterMFunctionButtonsVisible = null;
    androidx.databinding.ObservableBoolean PresenterMImageVisible = null;
    de.renvivex.mvplib.util.ObservableString PresenterMToolbarTitle = null;
    boolean presenterMFunctionButtonsVisibleGet = false;
    androidx.databinding.ObservableBoolean PresenterMNavigateBackEnabled = null;
    boolean presenterMIsMenuLockBoolean = false;
    androidx.databinding.ObservableBoolean PresenterMIsMenuLock = null;
    boolean presenterMImageVisibleGet = false;
    boolean notPresenterMImageVisibleGet = false;
    int PresenterMNavigateBackEnabledBooleanVISIBLEViewVISIBLEGONE = 0;
    boolean presenterMNavigateBackEnabledGet = false;
    int PresenterMImageVisibleBooleanVISIBLEViewVISIBLEGONE = 0;
    IOnMenuInteractionListener presenterMenuInteractionListener = null;

    // 0xff covers bits 0 to 7, so values are computed only when an observable, the presenter or
    // the all bit changed.
    if ((dirtyFlags & 0xffL) != 0) {


        // Each mask joins the observable's own bit with 0x8 and 0x80; here 0x89 = 0x80 | 0x08 |
        // 0x01, so a new presenter or a full invalidation re-reads the back flag as well as its
        // own change.
        if ((dirtyFlags & 0x89L) != 0) {
                if (Presenter != null) {
                    // read Presenter.mNavigateBackEnabled
                    PresenterMNavigateBackEnabled = Presenter.mNavigateBackEnabled;
                }
                // Registering the current field, even null, replaces whatever slot 0 observed
                // before, so a field of an earlier presenter no longer triggers rebinds.
                updateRegistration(0, PresenterMNavigateBackEnabled);


                if (PresenterMNavigateBackEnabled != null) {
                    // read Presenter.mNavigateBackEnabled.get()
                    presenterMNavigateBackEnabledGet = PresenterMNavigateBackEnabled.get();
                }


                // read BindingConversions.convertBooleanToVisibility(Presenter.mNavigateBackEnabled.get())
                PresenterMNavigateBackEnabledBooleanVISIBLEViewVISIBLEGONE = BindingConversions.convertBooleanToVisibility(presenterMNavigateBackEnabledGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
                if (Presenter != null) {
                    // read Presenter.mFunctionButtonsVisible
                    PresenterMFunctionButtonsVisible = Presenter.mFunctionButtonsVisible;
                }
                updateRegistration(1, PresenterMFunctionButtonsVisible);


                if (PresenterMFunctionButtonsVisible != null) {
                    // read Presenter.mFunctionButtonsVisible.get()
                    presenterMFunctionButtonsVisibleGet = PresenterMFunctionButtonsVisible.get();
                }


                // read BindingConversions.convertBooleanToVisibility(Presenter.mFunctionButtonsVisible.get())
                PresenterMFunctionButtonsVisibleBooleanVISIBLEViewVISIBLEGONE = BindingConversions.convertBooleanToVisibility(presenterMFunctionButtonsVisibleGet);
        }
        // mImageVisible drives two views in opposite ways: with true, the title gets the
        // conversion of false and mboundView5 the conversion of true; with false the roles swap.
        if ((dirtyFlags & 0x8cL) != 0) {
                if (Presenter != null) {
                    // read Presenter.mImageVisible
                    PresenterMImageVisible = Presenter.mImageVisible;
                }
                updateRegistration(2, PresenterMImageVisible);


                if (PresenterMImageVisible != null) {
                    // read Presenter.mImageVisible.get()
                    presenterMImageVisibleGet = PresenterMImageVisible.get();
                }


                // read !Presenter.mImageVisible.get()
                notPresenterMImageVisibleGet = !presenterMImageVisibleGet;


                // read BindingConversions.convertBooleanToVisibility(!Presenter.mImageVisible.get())
                PresenterMImageVisibleBooleanFalseViewGONEViewVISIBLE = BindingConversions.convertBooleanToVisibility(notPresenterMImageVisibleGet);
                // read BindingConversions.convertBooleanToVisibility(Presenter.mImageVisible.get())
                PresenterMImageVisibleBooleanVISIBLEViewVISIBLEGONE = BindingConversions.convertBooleanToVisibility(presenterMImageVisibleGet);
        }
        // The lock state stays a raw boolean, false when there is no presenter or field, and goes
        // straight to setDrawerLockMode.
        if ((dirtyFlags & 0x98L) != 0) {
                if (Presenter != null) {
                    // read Presenter.mIsMenuLock
                    PresenterMIsMenuLock = Presenter.mIsMenuLock;
                }
                updateRegistration(4, PresenterMIsMenuLock);


                if (PresenterMIsMenuLock != null) {
                    // read Presenter.mIsMenuLock.get()
                    presenterMIsMenuLockBoolean = PresenterMIsMenuLock.get();
                }
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                if (Presenter != null) {
                    // read Presenter.mToolbarTitle
                    PresenterMToolbarTitle = Presenter.mToolbarTitle;
                }
                updateRegistration(5, PresenterMToolbarTitle);


                if (PresenterMToolbarTitle != null) {
                    // read Presenter.mToolbarTitle.get()
                    presenterMToolbarTitleGet = PresenterMToolbarTitle.get();
                }
        }
        // The bookmark state picks between the two circle drawables for mboundView2, loading the
        // chosen resource through that view.
        if ((dirtyFlags & 0xc8L) != 0) {
                if (Presenter != null) {
                    // read Presenter.mIsbookmarked
                    PresenterMIsbookmarked = Presenter.mIsbookmarked;
                }
                updateRegistration(6, PresenterMIsbookmarked);


                if (PresenterMIsbookmarked != null) {
                    // read Presenter.mIsbookmarked.get()
                    presenterMIsbookmarkedGet = PresenterMIsbookmarked.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(presenterMIsbookmarkedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read getDrawableFromResource(mboundView2, Presenter.mIsbookmarked.get() ? R.drawable.ic_circlewhitebookmark : R.drawable.ic_circlewhitetobookmark)
                presenterMIsbookmarkedBooleanIcCirclewhitebookmarkPresenterMIsbookmarkedBooleanIcCirclewhitetobookmarkAndroidDrawableIcCirclewhitebookmarkAndroidDrawableIcCirclewhitetobookmark = getDrawableFromResource(mboundView2, ((presenterMIsbookmarkedGet) ? (R.drawable.ic_circlewhitebookmark) : (R.drawable.ic_circlewhitetobookmark)));
        }
        // The menu listener is fetched only for a presenter change or a full pass (0x88), since it
        // comes from a plain getter with no observable to register.
        if ((dirtyFlags & 0x88L) != 0) {
                if (Presenter != null) {
                    // read Presenter.getMenuInteractionListener()
                    presenterMenuInteractionListener = Presenter.getMenuInteractionListener();
                }
        }
    }
    // From here values are applied; each block reuses the mask of the step that computed its
    // value, so a view is touched only when its input was recomputed.
    if ((dirtyFlags & 0xa8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarTitle, presenterMToolbarTitleGet);
    }
    if ((dirtyFlags & 0x8cL) != 0) {

        this.appBarTitle.setVisibility(PresenterMImageVisibleBooleanFalseViewGONEViewVISIBLE);
        this.mboundView5.setVisibility(PresenterMImageVisibleBooleanVISIBLEViewVISIBLEGONE);
    }
    // Hands the presenter to the included menu binding and attaches the presenter's menu
    // interaction listener to the drawer.
    if ((dirtyFlags & 0x88L) != 0) {

        this.mboundView0.setPresenter(Presenter);
        CoreMenuBindings.bindNavigationDrawerListener(this.navigationDrawer, presenterMenuInteractionListener);
    }
    // Fixed setup with no presenter input runs only when bit 0x80 is set: the header gradient from
    // two color resources, the four click listeners and the drawer's scrim color.
    if ((dirtyFlags & 0x80L) != 0) {

        GeneralViewBindings.setHeader(this.mboundView1, getColorFromResource(this.mboundView1, R.color.main_header_gradient_start), getColorFromResource(this.mboundView1, R.color.main_header_gradient_end));
        this.mboundView2.setOnClickListener(mCallback1);
        this.mboundView3.setOnClickListener(mCallback2);
        this.mboundView4.setOnClickListener(mCallback3);
        this.menuIcon.setOnClickListener(mCallback4);
        CoreMenuBindings.setScrimColor(this.navigationDrawer, getColorFromResource(this.navigationDrawer, R.color.scrimColor));
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, presenterMIsbookmarkedBooleanIcCirclewhitebookmarkPresenterMIsbookmarkedBooleanIcCirclewhitetobookmarkAndroidDrawableIcCirclewhitebookmarkAndroidDrawableIcCirclewhitetobookmark);
    }
    // The bookmark and share buttons share one visibility taken from mFunctionButtonsVisible.
    if ((dirtyFlags & 0x8aL) != 0) {

        this.mboundView2.setVisibility(PresenterMFunctionButtonsVisibleBooleanVISIBLEViewVISIBLEGONE);
        this.mboundView3.setVisibility(PresenterMFunctionButtonsVisibleBooleanVISIBLEViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x89L) != 0) {

        this.mboundView4.setVisibility(PresenterMNavigateBackEnabledBooleanVISIBLEViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x98L) != 0) {

        CoreMenuBindings.setDrawerLockMode(this.navigationDrawer, presenterMIsMenuLockBoolean);
    }
    // Runs the included binding last, after its presenter was set above, so the menu reflects the
    // same presenter in this pass.
    executeBindingsOn(mboundView0);
  }
  /**
   * Dispatches clicks by source id using the presenter held at click time; with no presenter the
   * click does nothing, and an unmatched id also does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    ANavigationPresenter Presenter = mPresenter;



    switch(sourceId) {
      // Id 4 comes from menuIcon.
      case 4: {
        // presenter != null
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {


          Presenter.openMenu();
        }
        break;
      }
      // Id 2 comes from mboundView3 and reports a share click.
      case 2: {
        // presenter != null
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {


          Presenter.onShareClicked();
        }
        break;
      }
      // Id 3 comes from mboundView4, the view whose visibility follows mNavigateBackEnabled.
      case 3: {
        // presenter != null
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {


          Presenter.navigateBack();
        }
        break;
      }
      // Id 1 comes from mboundView2, the view showing the bookmark drawable.
      case 1: {
        // presenter != null
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {


          Presenter.onBookmarkedClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter.mNavigateBackEnabled
      flag 1 (0x2L): presenter.mFunctionButtonsVisible
      flag 2 (0x4L): presenter.mImageVisible
      flag 3 (0x8L): presenter
      flag 4 (0x10L): presenter.mIsMenuLock
      flag 5 (0x20L): presenter.mToolbarTitle
      flag 6 (0x40L): presenter.mIsbookmarked
      flag 7 (0x80L): all
      flag 8 (0x100L): presenter.mIsbookmarked is false
      flag 9 (0x200L): presenter.mIsbookmarked is true
    flag mapping end*/
}
