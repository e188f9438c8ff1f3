/*
 * Abstract base activity for the app's main screen, built around a data-bound layout, a navigation
 * presenter and the navigation module held by ModuleContainer. Fragment changes, menu open and
 * close, and back handling go to that module, and each one is followed by a refresh of the
 * presenter's back-enabled state. Optional modules are filled into three small delegates:
 * tracking, settings and bottom-sheet events in one, the audio player in another and push in the
 * last. Any of them can stay null, so each use checks for null first. Receivers and observers are
 * added in onCreate or onResume and removed in the matching onDestroy or onPause.
 */
package de.cyvevia.framework.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.atinternet.tracker.Debugger;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.interfaces.IOnMenuInteractionListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.ModuleContainer;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.observer.IBottomSheetObserver;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.receiver.HeadphonesIntentReceiver;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.fragments.AAppBarFragment;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.ContactFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.framework.util.BottomSheetOffsetHandler;
import de.cyvevia.framework.util.INavigationHandler;

import kotlin.Unit;

public abstract class ACoreModuleActivity extends ABaseActivity<ANavigationPresenter>
        implements IOnMenuEntryClickListener, INavigationHandler, IOnMenuInteractionListener, IBottomSheetObserver, LifecycleObserver {

    private static final String TAG = ACoreModuleActivity.class.getSimpleName();

    /**
     * Holds the app's modules. createPresenter injects it before asking its navigation module for
     * a presenter, and the rest of the class then reads the navigation and settings modules from
     * it.
     */
    protected final ModuleContainer mModuleContainer = new ModuleContainer();

    protected ViewDataBinding mBinding;

    /**
     * Each delegate is injected in its own try/catch, so a failure for one module type leaves the
     * other delegates' modules usable.
     */
    private InjectionDelegate mInjectionDelegate = new InjectionDelegate();
    private AudioPlayerInjectionDelegate mAudioPlayerInjectionDelegate = new AudioPlayerInjectionDelegate();
    private PushModuleInjectionDelegate mPushModuleInjectionDelegate = new PushModuleInjectionDelegate();

    /**
     * The activity itself is stored here, so onResume registers and onPause unregisters the very
     * same observer instance.
     */
    private IBottomSheetObserver mBottomSheetObserver = this;

    private HeadphonesIntentReceiver mHeadphonesIntentReceiver;

    /**
     * Blocks further menu navigation while one is running. It is cleared in onMenuEntryClick and
     * set again by the navigateTo callback.
     */
    private boolean mIsMenuItemClickable = true;

    /**
     * Clearing this makes updatePush skip its breaking-push check. The check in onResume ignores
     * this flag.
     */
    protected boolean mShouldShowPushDialog = true;

    /**
     * Set in onStop and consumed in onStart, so a warm start is reported only after the activity
     * has really been stopped.
     */
    private boolean mWasMovedToBackground = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInjectionDelegate.inject(this);
        mAudioPlayerInjectionDelegate.inject(this);
        mPushModuleInjectionDelegate.inject(this);
        // On AudioManager.ACTION_AUDIO_BECOMING_NOISY the audio player is paused if one was
        // injected. The lambda returns Unit.INSTANCE because the receiver takes a Kotlin function.
        mHeadphonesIntentReceiver = new HeadphonesIntentReceiver(() -> {
            IAudioPlayerModule mAudioPlayerModule = mAudioPlayerInjectionDelegate.mAudioPlayerModule;
            if (mAudioPlayerModule != null) {
                mAudioPlayerModule.pause();
            }
            return Unit.INSTANCE;
        });
        registerReceiver(mHeadphonesIntentReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // The navigation module chooses the layout and the binding variable. Binding the presenter
        // under that id lets the layout's expressions reach it.
        final int layoutId = mModuleContainer.getNavigationModule().getLayoutId();
        final int presenterVariableId = mModuleContainer.getNavigationModule().getPresenterVariableId();
        mBinding = DataBindingUtil.setContentView(this, layoutId);
        mBinding.setVariable(presenterVariableId, mPresenter);
        mPresenter.setMenuInteractionListener(this);
        // A fresh start either navigates to the presenter's start fragment or lets the presenter
        // start itself. A recreated activity skips this and gives its saved state to the
        // navigation module instead.
        if (savedInstanceState == null) {
            ATopLevelFragment startFragment = mPresenter.getStartFragment();
            if (startFragment != null) {
                mModuleContainer.getNavigationModule().navigateTo(this, startFragment, null, null);
            } else {
                mPresenter.startAfterInit();
            }
        }
        if (savedInstanceState != null) {
            mModuleContainer.getNavigationModule().onActivityCreated(this, savedInstanceState);
        }
        updatePush();
        // The crash-report consent dialog is shown only when a settings module was injected and it
        // reports that the dialog has not been shown yet.
        if (mInjectionDelegate.mSettingsModule != null && !mInjectionDelegate.mSettingsModule.getIsCrashDialogShown()) {
            askForCrashReports(this);
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        mPresenter.handleDeepLink(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bottom-sheet offset events reach this activity only between onResume and onPause.
        mInjectionDelegate.registerObserver(mBottomSheetObserver);

        if (mPushModuleInjectionDelegate.mPushModule != null) {
            mPushModuleInjectionDelegate.mPushModule.checkShowBreakingPush(this, mInjectionDelegate.mSettingsModule);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Example: on first launch the flag is false and nothing is tracked. After Home (onStop
        // sets it) and a return, onStart sends APP_START_WARM once and clears it.
        if (mInjectionDelegate.mTrackingModule != null && mWasMovedToBackground) {
            mWasMovedToBackground = false;
            mInjectionDelegate.mTrackingModule.trackAction(TrackingEventType.APP_START_WARM, null, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mInjectionDelegate.unregisterObserver(mBottomSheetObserver);
        if (mPushModuleInjectionDelegate.mPushModule != null) {
            mPushModuleInjectionDelegate.mPushModule.onPause();
        }
    }

    @Override
    protected void onStop() {
        // Debugger.remove() runs before super.onStop().
        Debugger.remove();
        super.onStop();
        mWasMovedToBackground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInjectionDelegate.mTrackingModule != null) {
            mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER);
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(mHeadphonesIntentReceiver);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    @Override
    public void onBackPressed() {
        // Example: the navigation module cannot go back and the third menu entry is selected, so
        // back selects and starts the first entry. Pressed again with the first entry selected, it
        // finishes the activity.
        boolean navigated = navigateBack();
        if (!navigated) {
            if (mPresenter.getSelectedMenuItem() != null && !mPresenter.mMenuItems.isEmpty()
                    && !mPresenter.mMenuItems.get(0).equals(mPresenter.getSelectedMenuItem())) {
                mPresenter.selectFirstMenuItem();
                mPresenter.startAfterInit();
            } else {
                finish();
            }
        }
    }

    @Override
    public void attachFragmentToAppBar(final AAppBarFragment fragment) {
        if (fragment != null) {
            // commitNow attaches the fragment synchronously. A null fragment leaves the app bar
            // container as it is.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.specialBarLayoutContainer, fragment)
                    .commitNow();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The navigation module writes its state here, and onCreate hands that same bundle back
        // through onActivityCreated.
        mModuleContainer.getNavigationModule().onSaveInstanceState(this, outState);
    }

    @Override
    public ANavigationPresenter createPresenter() {
        // The container has to be injected before getNavigationModule can supply the presenter.
        mModuleContainer.inject(this);
        return mModuleContainer.getNavigationModule().getNewPresenter(this);
    }

    @Override
    public void onFragmentResumed(final ATopLevelFragment fragment) {
        super.onFragmentResumed(fragment);
        // Each resumed top-level fragment decides whether back navigation is enabled.
        mPresenter.setNavigateBackEnabled(fragment.canNavigateBack());
        // The title is updated only when the fragment is not being removed and the
        // set_toolbar_title_on_resume resource is true.
        if (!fragment.isRemoving() && getApplicationContext().getResources().getBoolean(R.bool.set_toolbar_title_on_resume)) {
            mPresenter.setToolbarTitle(fragment.getTitle());
        }
    }

    @Override
    public void onChildFragmentStackChanged() {
        super.onChildFragmentStackChanged();
        updateNavigateBackEnabled();
    }

    protected ViewDataBinding getBinding() {
        return mBinding;
    }

    protected void updatePush() {
        // Injects the main delegate again, this time with the application context, before push
        // registration reads its settings module.
        mInjectionDelegate.inject(getApplicationContext());
        if (mPushModuleInjectionDelegate.mPushModule != null) {
            mPushModuleInjectionDelegate.mPushModule.updatePushRegistration(this, mInjectionDelegate.mSettingsModule);
            // The breaking-push check needs both a push module and a settings module that has the
            // breaking-push setting, and mShouldShowPushDialog must still be true.
            if (mModuleContainer.getSettingsModule().hasBreakingPushSetting() && mShouldShowPushDialog) {
                mPushModuleInjectionDelegate.mPushModule.checkShowBreakingPush(this, mInjectionDelegate.mSettingsModule);
            }
        }
    }

    protected void updateNavigateBackEnabled() {
        // Asks the navigation module, so the presenter's back state matches what navigateBack
        // would actually do.
        final boolean canNavigateBack = mModuleContainer.getNavigationModule().canNavigateBack(this);
        mPresenter.setNavigateBackEnabled(canNavigateBack);
    }

    private void setMenuItemsClickable() {
        mIsMenuItemClickable = true;
    }

    @Override
    public void onMenuEntryClick(final AMenuItem menuItem, final boolean isLivePlayer, final boolean isFromUserAction) {
        // Live-player entries never navigate. Example: a second tap during a running navigation
        // finds the flag false and is ignored until the animation callback sets it again.
        if (!isLivePlayer && mIsMenuItemClickable) {
            mIsMenuItemClickable = false;
            mModuleContainer.getNavigationModule().navigateTo(this, menuItem, null, animation -> setMenuItemsClickable());
            updateNavigateBackEnabled();
        }
        // Tracking and closing the menu depend only on the click being a user action, so they also
        // happen for live-player taps and for ignored repeat taps. false keeps onCloseMenu from
        // tracking the close again.
        if (isFromUserAction) {
            trackOpenMenuItem(menuItem, isLivePlayer);
            onCloseMenu(false);
        }
    }

    @Override
    public boolean navigateBack() {
        // The result, whether a step back happened, is tracked and returned, and onBackPressed
        // uses it to choose its fallback.
        boolean navigateBack = mModuleContainer.getNavigationModule().navigateBack(this);
        updateNavigateBackEnabled();
        mPresenter.trackMenuBackNavigation(navigateBack);
        return navigateBack;
    }

    @Override
    public void navigateTo(final ALowLevelFragment fragment) {
        mModuleContainer.getNavigationModule().navigateTo(this, fragment);
        updateNavigateBackEnabled();
    }

    @Override
    public void onOpenMenu() {
        // The keyboard is hidden before the menu opens so it does not stay over the menu.
        hideKeyboard();
        mModuleContainer.getNavigationModule().openMenu(this);
    }

    @Override
    public void onMenuOpened() {
        trackOnMenuOpen();
    }

    @Override
    public void onCloseMenu(final boolean shouldTrack) {
        mModuleContainer.getNavigationModule().closeMenu(this);
        if (shouldTrack) {
            mPresenter.trackOnMenuClose(false, true);
        }
    }

    @Override
    public void onMenuExpand(final AMenuItem mMenuItem) {
        if (mInjectionDelegate.mTrackingModule != null) {
            mInjectionDelegate.mTrackingModule.trackAction(createMenuExpandCollapseTrackingInfo(mMenuItem),
                    TrackingEventType.MENU_EXPAND_CHILDREN);
        }
    }

    @Override
    public void onMenuCollapse(final AMenuItem mMenuItem) {
        if (mInjectionDelegate.mTrackingModule != null) {
            mInjectionDelegate.mTrackingModule.trackAction(createMenuExpandCollapseTrackingInfo(mMenuItem),
                    TrackingEventType.MENU_COLLAPSE_CHILDREN);
        }
    }

    /* *
     *  {@link IBottomSheetObserver}
     * */

    @Override
    public void onBottomSheetSlideOffsetChanged(final float slideOffset, final float slideTranslationOffset) {
        // The content container's bottom margin follows the bottom sheet's slide offsets.
        BottomSheetOffsetHandler.setBottomMarginToContentContainer(findViewById(mModuleContainer.getNavigationModule().getContentContainerId()),
                slideOffset, slideTranslationOffset);
    }

    /**
     * This String overload sets the presenter's toolbar title.
     */
    public void setTitle(final String title) {
        mPresenter.setToolbarTitle(title);
    }

    private TrackingInfo createMenuExpandCollapseTrackingInfo(final AMenuItem mMenuItem) {
        // A null item falls back to the first menu item's title and pseudo id.
        String label = (mMenuItem == null) ? mPresenter.mMenuItems.get(0).getTitle() : mMenuItem.getTitle();
        String pseudoId = (mMenuItem == null) ? mPresenter.mMenuItems.get(0).getPseudoId() : mMenuItem.getPseudoId();
        return mPresenter.createMenuTrackingInfo(label, pseudoId, null);

    }

    private void trackOnMenuOpen() {
        AMenuItem actualMenuItem = mPresenter.getSelectedMenuItem();
        // When no menu item is selected, the menu-open event is tracked without a pseudo id.
        String pseudoId = (actualMenuItem == null) ? null : actualMenuItem.getPseudoId();

        if (mInjectionDelegate.mTrackingModule != null) {
            mInjectionDelegate.mTrackingModule.trackAction(mPresenter.createMenuTrackingInfo(null,
                    pseudoId, null), TrackingEventType.MENU_CALL_START);
        }
    }

    private void trackOpenMenuItem(AMenuItem menuItem, boolean livePlayerClicked) {
        if (mInjectionDelegate.mTrackingModule == null) {
            return;
        }
        // Live-player clicks send the item's title, pseudo id and navigation bundle. The other
        // cases send only an event type, picked from the linked class.
        if (livePlayerClicked) {
            mInjectionDelegate.mTrackingModule.trackAction(mPresenter.createMenuTrackingInfo(menuItem.getTitle(),
                    menuItem.getPseudoId(), menuItem.createBundleForNavigation()), TrackingEventType.MENU_LIVE_PLAYER_CALL);
        } else {
            // Classes are compared by simple name only.
            final String menuItemName = menuItem.getLinkedClass().getSimpleName();
            if (AppInfoFragment.class.getSimpleName().equals(menuItemName)) {
                mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_APP_INFORMATION_CALL);
            } else if (SettingsFragment.class.getSimpleName().equals(menuItemName)) {
                mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_SETTINGS_CALL);
            } else if (ContactFragment.class.getSimpleName().equals(menuItemName)) {
                mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_CONTACT_CALL);
            } else {
                mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_ENTRY_CALL);
            }
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Does nothing when no view has focus.
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void askForCrashReports(Context context) {
        // Each button stores the choice through the settings module. Dismissing the dialog another
        // way stores nothing.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.crash_dialog_title)
                .setMessage(R.string.crash_dialog_message)
                .setNegativeButton(R.string.crash_dialog_no, (dialog1, which) -> {
                    mInjectionDelegate.mSettingsModule.enableSendingCrashes(false, context);
                })
                .setPositiveButton(R.string.crash_dialog_yes, (dialog12, which) -> {
                    mInjectionDelegate.mSettingsModule.enableSendingCrashes(true, context);
                });
        dialog.show();
    }

    /*
     * ##########################################
     *
     *
     *
     *
     *          Injection
     *
     *
     *
     *
     * ##########################################
     */

    @SuppressWarnings("WeakerAccess")
    private static class InjectionDelegate {
        @SuppressWarnings("NullableProblems")
        @MVPInject
        private BottomSheetCallbackHandler mBottomSheetCallbackHandler;

        @SuppressWarnings("NullableProblems")
        @MVPInject
        private ITrackingModule mTrackingModule;

        @SuppressWarnings("NullableProblems")
        @MVPInject
        private ISettingsModule mSettingsModule;

        private void inject(final Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error injecting tracking module", e);
            }
        }

        private void registerObserver(IBottomSheetObserver observer) {
            // Does nothing when no bottom-sheet handler was injected.
            if (mBottomSheetCallbackHandler != null) {
                mBottomSheetCallbackHandler.registerEventObserver(observer);
            }
        }

        private void unregisterObserver(IBottomSheetObserver observer) {
            if (mBottomSheetCallbackHandler != null) {
                mBottomSheetCallbackHandler.unregisterEventObserver(observer);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    private static class AudioPlayerInjectionDelegate {

        private AudioPlayerInjectionDelegate() {
            // Default constructor
        }

        @SuppressWarnings("NullableProblems")
        @MVPInject
        IAudioPlayerModule mAudioPlayerModule;

        private void inject(final Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error injecting tracking module", e);
            }
        }
    }

    private static class PushModuleInjectionDelegate {

        private PushModuleInjectionDelegate() {
            // Default constructor
        }

        @SuppressWarnings("NullableProblems")
        @MVPInject
        private IPushModule mPushModule;

        private void inject(final Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error injecting tracking module", e);
            }
        }
    }
}
