/*
 * Hosts the menu screen, whose menu entries open fragments through an injected navigation module.
 * Before binding the layout, onCreate injects a bottom-sheet callback handler and an optional
 * audio player module with the application context; after binding, it injects a tracking module
 * with the activity and tracks the menu start. A tap on an entry starts an animated fragment
 * change and blocks further taps until the animation callback clears the block. After each
 * navigation change, the presenter's back-enabled flag and toolbar title are recomputed. Back
 * presses pop through the navigation module and finish the activity when nothing is left to pop.
 */
package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Stream;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.core.databinding.ActivityMenuBinding;
import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.observer.IBottomSheetObserver;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.ui.fragments.AAppBarFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.ContactFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.framework.util.BottomSheetOffsetHandler;
import de.cyvevia.framework.util.FragmentAnimator;

public class MenuActivity extends ABaseActivity<ANavigationPresenter> implements IOnMenuEntryClickListener, IBottomSheetObserver {

	/**
	 * Delay in milliseconds for postDelayed, so the focus event is sent one second after the
	 * window focus change.
	 */
	private static final long SCREEN_READER_FOCUS_REQUEST_DELAY = 1000;

	private static final String TAG = MenuActivity.class.getSimpleName();

	@MVPInject
	private ANavigationModule mNavigationModule;

	private OptionalAudioPlayerInjector mOptionalAudioPlayerInjector = new OptionalAudioPlayerInjector();
	private BottomSheetCallbackHandlerDelegate mBottomSheetCallbackHandlerDelegate = new BottomSheetCallbackHandlerDelegate();
	private InjectionDelegate mInjectionDelegate = new InjectionDelegate();

	/**
	 * Default toolbar title, restored whenever back navigation is not possible.
	 */
	private String mTitle = "";

	/**
	 * Cleared when a navigation starts and set again only by the navigation animation callback, so
	 * taps during the animation do not start another navigation.
	 */
	private boolean mIsMenuItemClickable = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before getHandler, which returns the injected field and is null until
		// injection.
		mBottomSheetCallbackHandlerDelegate.inject(getApplicationContext());
		mBottomSheetCallbackHandlerDelegate.getHandler().registerEventObserver(this);

		mOptionalAudioPlayerInjector.inject(getApplicationContext());

		// Read before the binding exists, so the presenter already holds the title when the layout
		// binds to it.
		mTitle = getString(R.string.menu_title);
		mPresenter.setToolbarTitle(mTitle);

		final ActivityMenuBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_menu);
		binding.setPresenter(mPresenter);
		binding.setOnBackClickListener(view -> onBackPressed());
		binding.setOnCloseClickListener(view -> finish());

		// Injected after the binding with the activity as context; mTrackingModule is read right
		// after, so this order is required.
		mInjectionDelegate.inject(this);
		mInjectionDelegate.mTrackingModule.trackAction(mPresenter.createMenuTrackingInfo(null, null, null), TrackingEventType.MENU_CALL_START);

		// Runs after setContentView because initAudioPlayer looks up the root view.
		initAudioPlayer();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Posts on every focus change, gained or lost. If accessibility is enabled, a
		// TYPE_VIEW_FOCUSED event sourced from the navigation bar is sent one second later.
		new Handler().postDelayed(() -> {
			AccessibilityManager am = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
			if (am != null && am.isEnabled()) {
				AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				event.setSource(findViewById(R.id.navigation_bar));
				am.sendAccessibilityEvent(event);
			}
		}, SCREEN_READER_FOCUS_REQUEST_DELAY);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-runs the audio player setup each time the activity comes back from being stopped.
		initAudioPlayer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause unregisters, so the observer is registered again on every resume.
		mBottomSheetCallbackHandlerDelegate.getHandler().registerEventObserver(this);

		// Restores the title of the fragment that is shown; with no current fragment, the title
		// stays unchanged.
		final ATopLevelFragment fragment = mNavigationModule.getCurrentFragment(getSupportFragmentManager());
		if (fragment != null) {
			mPresenter.setToolbarTitle(fragment.getTitle());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mBottomSheetCallbackHandlerDelegate.getHandler().unregisterEventObserver(this);
	}

	@Override
	public void onBackPressed() {
		// navigateBack returns false when the navigation module has nothing to pop, and the menu
		// then closes.
		if (!navigateBack()) {
			finish();
		}
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
		// Returns false for window-state-changed events without populating them; all other event
		// types use the default handling.
		if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
			return false;
		}
		return super.dispatchPopulateAccessibilityEvent(event);
	}

	@Override
	public void finish() {
		super.finish();
		// Tracked on every finish, which covers the close button and a back press with nothing
		// left to pop.
		mPresenter.trackOnMenuClose(true, false);
		overridePendingTransition(de.cyvevia.framework.sharedinterfaces.R.anim.low_level_fragment_pop_enter,
				de.cyvevia.framework.sharedinterfaces.R.anim.low_level_fragment_pop_exit);
	}

	@Override
	public ANavigationPresenter createPresenter() {
		// Injects mNavigationModule first, because it builds the presenter.
		MVPInjector.inject(this, this);
		return mNavigationModule.getNewPresenter(this);
	}

	@Override
	public void onFragmentResumed(ATopLevelFragment fragment) {
		super.onFragmentResumed(fragment);
		// Passes false so the selected menu items are kept when a fragment resumes.
		updateNavigateBackEnabled(false);

		// A fragment that is being removed does not set the title.
		if (!fragment.isRemoving()) {
			mPresenter.setToolbarTitle(fragment.getTitle());
		}
	}

	/**
	 * Holds the audio player module if injection succeeds. A RuntimeException from injection is
	 * logged and the field is left null, so initAudioPlayer skips the player.
	 */
	private static class OptionalAudioPlayerInjector {

		@MVPInject
		private IAudioPlayerModule mAudioPlayerModule;

		public void inject(Context context) {
			try {
				MVPInjector.inject(context, this);
			} catch (RuntimeException e) {
				Log.e(TAG, "error injecting push module", e);
				mAudioPlayerModule = null;
			}
		}

		private IAudioPlayerModule getAudioPlayerModule() {
			return mAudioPlayerModule;
		}
	}

	private static class BottomSheetCallbackHandlerDelegate {

		@MVPInject
		BottomSheetCallbackHandler mBottomSheetCallbackHandler;

		private void inject(Context context) {
			MVPInjector.inject(context, this);
		}

		private BottomSheetCallbackHandler getHandler() {
			return mBottomSheetCallbackHandler;
		}
	}

	private static class InjectionDelegate {

		@MVPInject
		private ITrackingModule mTrackingModule;

		private void inject(Context context) {
			MVPInjector.inject(context, this);
		}
	}

	@Override
	public void attachFragmentToAppBar(final AAppBarFragment fragment) {

	}

	/**
	 * Does nothing unless the module was injected and the root view is a CoordinatorLayout;
	 * otherwise reuseInit gets the activity and that layout.
	 */
	private void initAudioPlayer() {
		IAudioPlayerModule audioPlayerModule = mOptionalAudioPlayerInjector.getAudioPlayerModule();
		if (audioPlayerModule != null) {
			View view = findViewById(R.id.root);
			if (view instanceof CoordinatorLayout) {
				audioPlayerModule.reuseInit(this, (CoordinatorLayout) view);
			}
		}
	}

	/**
	 * Order: pop through the navigation module, recompute the back state with menu items
	 * deselected, then track whether the pop happened.
	 */
	private boolean navigateBack() {
		boolean isPossible = mNavigationModule.navigateBack(this);

		updateNavigateBackEnabled(true);

		mPresenter.trackMenuBackNavigation(isPossible);

		return isPossible;
	}

	@Override
	public void onChildFragmentStackChanged() {
		super.onChildFragmentStackChanged();
		updateNavigateBackEnabled(false);
	}

	/**
	 * Back-enabled comes from the navigation module. When it is false, the menu title is restored,
	 * and with deselectMenuItems true every menu item gets setSelected(null).
	 */
	private void updateNavigateBackEnabled(boolean deselectMenuItems) {
		mPresenter.setNavigateBackEnabled(mNavigationModule.canNavigateBack(this));

		if (!mPresenter.isNavigateBackEnabled()) {
			mPresenter.setToolbarTitle(mTitle);
			if (deselectMenuItems) {
				Stream.of(mPresenter.getMenuItems()).forEach(menuItem -> menuItem.setSelected(null));
			}
		}
	}

	public void setAppBarTitle(String title) {
		mPresenter.setToolbarTitle(title);
	}

	private void setMenuItemsClickable() {
		mIsMenuItemClickable = true;
	}

	/**
	 * Sends one entry event: MENU_LIVE_PLAYER_CALL if isVisible, else MENU_ENTRY_CALL. A second
	 * event is sent when the linked class's simple name matches one of three fragments; e.g. a
	 * SettingsFragment entry yields MENU_ENTRY_CALL then MENU_SETTINGS_CALL. A null linked class
	 * compares as "" and matches none.
	 */
	private void trackOpenMenuItem(AMenuItem menuItem, boolean isVisible) {
		TrackingEventType eventType = isVisible ? TrackingEventType.MENU_LIVE_PLAYER_CALL : TrackingEventType.MENU_ENTRY_CALL;
		mInjectionDelegate.mTrackingModule.trackAction(mPresenter.createMenuTrackingInfo(menuItem.getTitle(), menuItem.getPseudoId(), menuItem.createBundleForNavigation()), eventType);

		String linkedClass = "";
		if (menuItem.getLinkedClass() != null) {
			linkedClass = menuItem.getLinkedClass().getSimpleName();
		}
		if (AppInfoFragment.class.getSimpleName().equals(linkedClass)) {
			mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_APP_INFORMATION_CALL);
		} else if (SettingsFragment.class.getSimpleName().equals(linkedClass)) {
			mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_SETTINGS_CALL);
		} else if (ContactFragment.class.getSimpleName().equals(linkedClass)) {
			mInjectionDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_CONTACT_CALL);
		}
	}

	/**
	 * Navigates only when hideMenu is false and no animation is running, but tracks every call,
	 * with hideMenu passed on as isVisible.
	 */
	@Override
	public void onMenuEntryClick(AMenuItem menuItem, boolean hideMenu, boolean launchedByBottomSheet) {
		if (!hideMenu && mIsMenuItemClickable) {
			mIsMenuItemClickable = false;
			mNavigationModule.navigateTo(this, menuItem, new FragmentAnimator(), animation -> setMenuItemsClickable());

			updateNavigateBackEnabled(false);
		}

		trackOpenMenuItem(menuItem, hideMenu);
	}

	@Override
	public void onBottomSheetSlideOffsetChanged(final float y, final float curBottom) {
		// Moves the menu container's bottom margin with the bottom sheet's slide offset.
		BottomSheetOffsetHandler.setBottomMarginToContentContainer(findViewById(R.id.menu_container), y, curBottom);
	}
}
