/*
 * Drives a navigation drawer: it builds the observable menu list from the items a subclass
 * supplies, then loads the app config in the background and merges its dynamic entries into that
 * list. onPresenterCreated injects the modules through InjectorDelegate, updates the rate-dialog
 * start counter, adds the static items and starts the config load. startAfterInit is deferred
 * through mInitRunnable until that load finishes, whether it succeeds or fails. Clicks flow from
 * each item's consumer through consumeMenuEntryClick to the click listener. Expanded groups and
 * the selected pseudo id are kept across recreation in the saved Bundle.
 */
package de.cyvevia.framework.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPPresenter;
import de.renvivex.mvplib.util.ObservableString;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.events.IMenuEvents;
import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.interfaces.IOnMenuInteractionListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.model.ChildMenuItem;
import de.cyvevia.framework.model.GroupedMenuItem;
import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.IDynamicMenuEntry;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.models.push.IWebPushMsg;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.IPushModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.modules.models.DefaultVideoPlayerProperties;
import de.cyvevia.framework.presenter.events.IFragmentOpenEvents;
import de.cyvevia.framework.presenter.events.IGroupedMenuItemEvent;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.activities.ACoreModuleActivity;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.ContactFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.framework.util.MenuOrderComparator;
import de.cyvevia.framework.util.SharingPushHelperKt;
import de.cyvevia.framework.util.inject.AudioPlayerModuleInjectDelegate;
import de.cyvevia.framework.util.inject.PushModuleInjectDelegate;
import de.cyvevia.framework.util.inject.VideoPlayerModuleInjectDelegate;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public abstract class ANavigationPresenter extends MVPPresenter implements IGroupedMenuItemEvent, IFragmentOpenEvents,
        IMenuEvents {

    private static final String TAG = ANavigationPresenter.class.getSimpleName();

    /**
     * Bundle keys are prefixed with the simple class name. onSaveInstanceState writes them and
     * onRestoreInstance reads them back.
     */
    private static final String BUNDLE_EXTRA_EXPANDED_IDS = TAG + ".expanded.ids";
    private static final String BUNDLE_EXTRA_SELECTED_ID = TAG + ".selected.id";
    /**
     * Sentinel stored as the rate-dialog counter once the user has rated, refused, or passed the
     * limit. checkShowRateDialog stops counting when it sees this value.
     */
    private static final Integer NEVER_SHOW_RATE_DIALOG_AGAIN = -1;
    /**
     * Upper bound for the start counter. When the dialog appears at exactly this count it has no
     * "later" button, and any stored count above it is turned into the sentinel.
     */
    private static final Integer MAX_SHOW_RATE_STARTS = 60;
    /**
     * Placeholder inside the rate_the_app string that is replaced by the app_name string before
     * the dialog is shown.
     */
    private static final String APP_NAME_TO_REPLACE = "[App-Name]";

    @MVPIncludeToState
    public final ObservableString mToolbarTitle = new ObservableString("");
    /**
     * Flat list the drawer binds to. It holds top-level items, and the children of each expanded
     * group are inserted directly after their group, so indexes shift on every expand and
     * collapse.
     */
    public final MVPObservableArrayList<AMenuItem> mMenuItems = new MVPObservableArrayList<>();
    public ObservableBoolean mImageVisible = new ObservableBoolean(false);
    public ObservableBoolean mTextVisible = new ObservableBoolean(true);
    public ObservableBoolean mFunctionButtonsVisible = new ObservableBoolean(false);
    public ObservableBoolean mIsbookmarked = new ObservableBoolean(false);
    public ObservableBoolean mIsMenuLock = new ObservableBoolean(false);
    public ObservableBoolean mNavigateBackEnabled = new ObservableBoolean(false);
    /**
     * Pseudo ids of groups that were expanded before recreation. It is set from the Bundle and
     * applied once the config load has finished.
     */
    private ArrayList<String> mExpandedGroupIds;
    private InjectorDelegate mInjectorDelegate;
    /**
     * Becomes true only in onConfigHandled. Until then startAfterInit parks itself in
     * mInitRunnable instead of selecting anything.
     */
    private boolean mIsConfigLoaded = false;
    private Runnable mInitRunnable = null;
    private IOnMenuEntryClickListener mMenuItemClickListener;
    private IOnMenuInteractionListener mMenuInteractionListener;
    private String mSelectedPseudoId;
    /**
     * Scroll window published to the binding after a group is expanded by the user: the group's
     * index and the index of its last child.
     */
    @Bindable
    private int mLastVisibleItemPosition;
    @Bindable
    private int mFirstVisibleItemPosition;
    private CompositeDisposable sharePushDisposable = new CompositeDisposable();

    protected IModuleCallbacks mModuleCallbacks;

    protected ANavigationPresenter(IOnMenuEntryClickListener menuItemClickListener) {
        mMenuItemClickListener = menuItemClickListener;
    }

    protected ANavigationPresenter(IOnMenuEntryClickListener menuItemClickListener, IModuleCallbacks moduleCallbacks) {
        mMenuItemClickListener = menuItemClickListener;
        mModuleCallbacks = moduleCallbacks;
    }

    /**
     * Maps the entry's raw target to a MenuTarget by ordinal, with an explicit bounds check so an
     * out-of-range value yields false instead of throwing. Only LIVE_AUDIO and LIVE_VIDEO count as
     * media.
     */
    private static boolean isMediaEntry(IDynamicMenuEntry dynamicMenuEntry) {
        boolean result = false;
        int targetId = dynamicMenuEntry.getTarget();

        if (targetId >= 0 && targetId < MenuTarget.values().length) {
            MenuTarget target = MenuTarget.values()[targetId];
            result = target == MenuTarget.LIVE_AUDIO || target == MenuTarget.LIVE_VIDEO;
        }
        return result;
    }

    public void setToolbarTitle(String title) {
        mToolbarTitle.set(title);
    }

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        // Injection, the push subscription fetch and the rate dialog all need a Context. Without
        // one, mInjectorDelegate stays null, and every later use of the injected modules depends
        // on this branch having run.
        if (getContext() != null) {
            mInjectorDelegate = new InjectorDelegate();
            mInjectorDelegate.inject(getContext());

            IPushModule pushModule = mInjectorDelegate.getPushModule();
            if (pushModule != null) {
                // The push subscriptions are requested only for their side effect, and both
                // results are ignored. The subscription is held in sharePushDisposable so
                // onDestroy can dispose it.
                sharePushDisposable.add(pushModule.getSubscriptionsFromAPI(getContext(), true)
                        .subscribe(success -> {
                        }, error -> {
                        }));
            }

            checkShowRateDialog();
        }

        // Static items come first, with a consumer built for no dynamic entry. Each item without a
        // pseudo id receives one from addMenuItemToList.
        Stream.of(createMenuItems(createMenuItemConsumer(null)))
                .forEach(this::addMenuItemToList);

        // Must run after the static items are in the list, because dynamic entries are positioned
        // relative to the list's current size.
        handleConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMenuInteractionListener = null;
        mMenuItemClickListener = null;
        mInitRunnable = null;
        // Disposes the push fetch and any deep-link subscriptions. RxJava's CompositeDisposable
        // disposes anything added to it after this point immediately.
        sharePushDisposable.dispose();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Only top-level expanded groups and the single selected pseudo id are saved. Expanded
        // children are not saved themselves; they are rebuilt by re-expanding their groups.
        bundle.putStringArrayList(BUNDLE_EXTRA_EXPANDED_IDS, getExpandedGroupIds());
        bundle.putString(BUNDLE_EXTRA_SELECTED_ID, getSelectedPseudoId());
    }

    @Override
    public void onRestoreInstance(Bundle bundle) {
        super.onRestoreInstance(bundle);

        if (bundle != null) {
            mExpandedGroupIds = bundle.getStringArrayList(BUNDLE_EXTRA_EXPANDED_IDS);
            mSelectedPseudoId = bundle.getString(BUNDLE_EXTRA_SELECTED_ID);
        }
    }

    /**
     * Called once per presenter creation, so the stored value works as a start counter. For
     * example, a stored 19 becomes 20, and 20 % 20 == 0 shows the dialog; in that case the counter
     * is written only by the dialog's buttons. A stored 5 becomes 6 and is saved directly.
     */
    private void checkShowRateDialog() {
        ISettingsModule mSettingsModule = mInjectorDelegate.mSettingsModule;
        int countUntilShowRateDialog = mSettingsModule.getCountUntilShowRateDialog();

        // A stored value above 60 can arise only from outside this counting path. It is normalised
        // to the sentinel so later starts return here immediately.
        if (countUntilShowRateDialog == NEVER_SHOW_RATE_DIALOG_AGAIN || countUntilShowRateDialog > MAX_SHOW_RATE_STARTS) {
            mSettingsModule.setCountUntilShowRateDialog(NEVER_SHOW_RATE_DIALOG_AGAIN);
            return;
        }

        countUntilShowRateDialog++;
        if (countUntilShowRateDialog % 20 == 0) {
            showRateDialog(mSettingsModule, countUntilShowRateDialog);
        } else {
            mSettingsModule.setCountUntilShowRateDialog(countUntilShowRateDialog);
        }
    }

    /**
     * The dialog is not cancelable, so one of its buttons decides what is stored. "Rate now" and
     * "never" store the sentinel; "later" stores the current count, so the next prompt comes 20
     * starts later.
     */
    private void showRateDialog(ISettingsModule mSettingsModule, int countUntilShowRateDialog) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false);

        String rateAppText = context.getString(R.string.rate_the_app)
                .replace(APP_NAME_TO_REPLACE, context.getString(R.string.app_name));
        builder.setMessage(rateAppText);

        // Tries the store app through a market: URI first, using the package name. If no activity
        // handles that URI, it falls back to the web store page for the same package.
        builder.setPositiveButton(context.getString(R.string.rate_now), (dialog, which) -> {
            Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
            // Per the Android flags, the store screen is kept out of history and opened as a
            // separate document and task, so returning does not land back in it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
            mSettingsModule.setCountUntilShowRateDialog(NEVER_SHOW_RATE_DIALOG_AGAIN);
            dialog.dismiss();
        });

        // "Later" is offered only below the limit. At 60, for example, only "rate now" and "never"
        // remain, and both store the sentinel.
        if (countUntilShowRateDialog < MAX_SHOW_RATE_STARTS) {
            builder.setNeutralButton(context.getString(R.string.rate_later), (dialog, which) -> {
                mSettingsModule.setCountUntilShowRateDialog(countUntilShowRateDialog);
                dialog.cancel();
            });
        }

        builder.setNegativeButton(context.getString(R.string.rate_never), (dialog, which) -> {
            mSettingsModule.setCountUntilShowRateDialog(NEVER_SHOW_RATE_DIALOG_AGAIN);
            dialog.cancel();
        })
                .show();
    }

    /**
     * If the config is still loading, this stores itself so onConfigHandled can replay it.
     * Otherwise it selects the first item, dispatches it as a non-user click and forces the first
     * item's selected state again. An empty list or a cleared listener does nothing.
     */
    public void startAfterInit() {
        if (!mIsConfigLoaded) {
            mInitRunnable = this::startAfterInit;
        } else if (mMenuItemClickListener != null && !mMenuItems.isEmpty()) {
            Stream.of(mMenuItems)
                    .forEach(menuItem -> menuItem.setSelected(mMenuItems.get(0)));
            consumeMenuEntryClick(mMenuItems.get(0), false, false);
            restoreSelectedState(true);
        }
    }

    public IOnMenuInteractionListener getMenuInteractionListener() {
        return mMenuInteractionListener;
    }

    public void setMenuInteractionListener(IOnMenuInteractionListener menuInteractionListener) {
        this.mMenuInteractionListener = menuInteractionListener;
    }

    public void openMenu() {
        if (mMenuInteractionListener != null) {
            mMenuInteractionListener.onOpenMenu();
        }
    }

    public boolean isNavigateBackEnabled() {
        return mNavigateBackEnabled.get();
    }

    public void setNavigateBackEnabled(boolean navigateBackEnabled) {
        mNavigateBackEnabled.set(navigateBackEnabled);
    }

    /**
     * Back navigation is delegated to the hosting activity only when the context is an
     * ACoreModuleActivity.
     */
    public void navigateBack() {
        Context context = getContext();
        if (context instanceof ACoreModuleActivity) {
            ((ACoreModuleActivity) context).onBackPressed();
        }
    }

    public void onBookmarkedClicked() {

    }

    public void onShareClicked() {

    }

    public void onCloseIconClicked() {
        if (mMenuInteractionListener != null) {
            mMenuInteractionListener.onCloseMenu(true);
        }
    }

    /**
     * A close that follows an item selection always counts as a main-menu close. Otherwise a
     * selected SettingsFragment item produces a settings-close event whose title depends on
     * whether the toolbar currently shows the settings title. Any other selected item counts as a
     * main-menu close. With no selection, the close is tracked only for back navigation.
     */
    public void trackOnMenuClose(boolean isBackNavigation, boolean isCloseMenuAfterMenuItemSelected) {
        if (isCloseMenuAfterMenuItemSelected) {
            trackMainMenuClosed();
        } else {
            AMenuItem lastMenuItem = getSelectedMenuItem();
            Map<String, String> trackingInfoMap = new HashMap<>();

            if (lastMenuItem != null) {
                if (lastMenuItem.getLinkedClass() == SettingsFragment.class) {
                    if (getContext() != null) {
                        trackingInfoMap.put(".title", getContext().getString(TextUtils.equals(mToolbarTitle.get(), getContext().getString(R.string.menu_settings))
                                ? R.string.tracking_value_start
                                : R.string.tracking_value_audiovideo));
                    }
                    mInjectorDelegate.mTrackingModule.trackAction(new TrackingInfo((IAtiConfig) null, trackingInfoMap), TrackingEventType.MENU_SETTINGS_CLOSE);
                } else {
                    trackMainMenuClosed();
                }
            } else if (isBackNavigation) {
                trackMainMenuClosed();
            }
        }
    }

    /**
     * Uses the default tracking info, so the title is "Start" and the position is "0".
     */
    private void trackMainMenuClosed() {
        mInjectorDelegate.mTrackingModule.trackAction(createMenuTrackingInfo(null, null, null), TrackingEventType.MENU_CLOSE);
    }

    /**
     * For back navigation, it tracks a call event chosen by comparing the simple class name of the
     * selected item's fragment. A selection without a linked class, or no selection at all, tracks
     * the start call. mSelectedMenuItem is cleared whether or not this was a back navigation.
     */
    public void trackMenuBackNavigation(boolean isBackNavigation) {
        if (isBackNavigation) {
            if (getSelectedMenuItem() != null && getSelectedMenuItem().getLinkedClass() != null) {
                String menuItemName = getSelectedMenuItem().getLinkedClass().getSimpleName();
                if (AppInfoFragment.class.getSimpleName().equals(menuItemName)) {
                    mInjectorDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_APP_INFORMATION_CALL);
                } else if (SettingsFragment.class.getSimpleName().equals(menuItemName)) {
                    mInjectorDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_SETTINGS_CALL);

                } else if (ContactFragment.class.getSimpleName().equals(menuItemName)) {
                    mInjectorDelegate.mTrackingModule.trackAction(null, TrackingEventType.MENU_CONTACT_CALL);
                }

            } else {
                mInjectorDelegate.mTrackingModule.trackAction(createMenuTrackingInfo(null, null, null), TrackingEventType.MENU_CALL_START);
            }
        }
        // reset selected item
        mSelectedMenuItem = null;
    }

    /**
     * Empty or null arguments fall back to "Start" and "0". The type argument is stored under
     * ".position", while ".type" always holds the fixed navigation value. The item Bundle
     * contributes only its "bundle.arg.url" string.
     */
    public TrackingInfo createMenuTrackingInfo(String title, String type, Bundle item) {
        Map<String, String> trackingInfoMap = new HashMap<>();

        if (TextUtils.isEmpty(title)) {
            title = "Start";
        }
        if (TextUtils.isEmpty(type)) {
            type = "0";
        }
        trackingInfoMap.put(".title", title);
        trackingInfoMap.put(".type", "appnavigation_burger");
        trackingInfoMap.put(".position", type);
        if (item != null) {
            trackingInfoMap.put(".info.1", item.getString("bundle.arg.url"));
        }

        return new TrackingInfo((IAtiConfig) null, trackingInfoMap);
    }

    public int getLastVisibleItemPosition() {
        return mLastVisibleItemPosition;
    }

    public int getFirstVisibleItemPosition() {
        return mFirstVisibleItemPosition;
    }

    /**
     * Items that already carry a pseudo id are appended unchanged. The others get one assigned on
     * the way in.
     */
    private void addMenuItemToList(AMenuItem menuItem) {
        if (menuItem.getPseudoId() == null) {
            addMenuItemToList(mMenuItems.size(), menuItem);
        } else {
            mMenuItems.add(mMenuItems.size(), menuItem);
        }
    }

    /**
     * The pseudo id is the list size before insertion, not the target index. For example, with 5
     * items, an item inserted at index 1 gets the id "5".
     */
    private void addMenuItemToList(int index, AMenuItem menuItem) {
        menuItem.setPseudoId(String.valueOf(mMenuItems.size()));
        mMenuItems.add(index, menuItem);
    }

    private void handleConfig() {
        // The config is fetched off the main thread. The success and error paths both restore the
        // saved states and mark the config as handled, so a deferred startAfterInit runs even when
        // the dynamic items could not be added.
        doInBackground(2,
                () -> mInjectorDelegate.mDataModule.getConfigLogic().getConfig(true))
                .addOnSuccess(argument -> {
                    addDynamicMenuItems(argument.getDynamicMenuEntries());

                    // wait until config is loaded to restore item states
                    restoreItemStates();
                    onConfigHandled();
                })
                .addOnError(exception -> {
                    // still try to restore item states, if the menu items could be added or not
                    restoreItemStates();
                    onConfigHandled();
                })
                .execute();
    }

    /**
     * The flag is set before the runnable runs. The replayed startAfterInit therefore takes its
     * loaded branch instead of deferring itself again.
     */
    private void onConfigHandled() {
        mIsConfigLoaded = true;

        if (mInitRunnable != null) {
            mInitRunnable.run();
            mInitRunnable = null;
        }
    }

    /**
     * Scans in list order and returns the first selected top-level item. A group's children are
     * checked only when the group itself is not selected. Returns null when nothing is selected.
     */
    private String getSelectedPseudoId() {
        for (AMenuItem menuItem : mMenuItems) {
            if (menuItem.mSelected.get()) {
                return menuItem.getPseudoId();
            } else if (menuItem instanceof GroupedMenuItem) {
                for (ChildMenuItem childMenuItem : ((GroupedMenuItem) menuItem).getChildren()) {
                    if (childMenuItem.mSelected.get()) {
                        return childMenuItem.getPseudoId();
                    }
                }
            }

        }

        return null;
    }

    /**
     * Only top-level GroupedMenuItems are inspected. An empty list is returned, never null.
     */
    private ArrayList<String> getExpandedGroupIds() {
        ArrayList<String> result = new ArrayList<>();
        for (AMenuItem menuItem : mMenuItems) {
            if (menuItem instanceof GroupedMenuItem && ((GroupedMenuItem) menuItem).isExtended()) {
                result.add(menuItem.getPseudoId());
            }
        }

        return result;
    }

    private void restoreItemStates() {
        if (mExpandedGroupIds != null) {
            restoreExpandedStates(mExpandedGroupIds);
        }

        restoreSelectedState(false);
    }

    /**
     * Each id is looked up among the groups. Null ids and ids with no matching group are skipped.
     * A match is marked extended and its children are inserted without moving the published scroll
     * window.
     */
    private void restoreExpandedStates(List<String> groupIds) {
        for (String groupId : groupIds) {
            if (groupId != null) {
                GroupedMenuItem groupedMenuItem = (GroupedMenuItem) findItemForId(groupId);
                if (groupedMenuItem != null) {
                    groupedMenuItem.setExtended(true);
                    onExpand(groupedMenuItem, false);
                }
            }
        }
    }

    /**
     * With isInitScenario, the first item is selected regardless of the saved id. Otherwise each
     * top-level item is given the saved pseudo id so it can set its own selection. A null id
     * leaves the selection untouched.
     */
    private void restoreSelectedState(boolean isInitScenario) {
        // force selected state of first element on first time menu scenarios
        if (isInitScenario && !mMenuItems.isEmpty()) {
            selectFirstMenuItem();
        } else if (mSelectedPseudoId != null) {
            for (AMenuItem menuItem : mMenuItems) {
                menuItem.setSelectedByPseudoId(mSelectedPseudoId);
            }
        }
    }

    /**
     * Matches only GroupedMenuItems by pseudo id and returns the first hit, or null. Non-group
     * items with an equal id are ignored.
     */
    private AMenuItem findItemForId(String pseudoId) {
        AMenuItem menuItem = null;
        for (AMenuItem menuItemToCheck : mMenuItems) {
            if (menuItemToCheck instanceof GroupedMenuItem) {
                if (pseudoId.equals(menuItemToCheck.getPseudoId())) {
                    menuItem = menuItemToCheck;
                    break;
                }
            }
        }

        return menuItem;
    }

    /**
     * Entries whose target is out of range keep WEB_VIEW with no fragment class, so they are
     * dropped. In-range entries are kept when the subclass maps their target to a class or when
     * they are live audio or video. Each kept entry becomes a GroupedMenuItem paired with its
     * order value.
     */
    protected void addDynamicMenuItems(List<? extends IDynamicMenuEntry> menuEntries) {
        if (menuEntries != null) {
            List<Pair<Float, AMenuItem>> menuItems = new ArrayList<>();
            Stream.of(menuEntries)
                    .forEach(menuEntry -> {
                        Bundle bundle;
                        Class<?> fragmentClass = null;
                        MenuTarget target = MenuTarget.WEB_VIEW;

                        if (MenuTarget.isInRange(menuEntry.getTarget())) {
                            target = MenuTarget.valueOf(menuEntry.getTarget());
                            fragmentClass = getInternalClassForMenuTarget(target);
                        }

                        if (fragmentClass != null || isMediaEntry(menuEntry)) {
                            List<ChildMenuItem> childMenuItems = createChildMenuItems(menuEntry.getSubEntries());
                            Consumer<AMenuItem> itemClickedConsumer = createMenuItemConsumer(menuEntry);

                            bundle = getBundleForMenuEntry(target, menuEntry);
                            GroupedMenuItem menuItem = new GroupedMenuItem(menuEntry.getTitle(), menuEntry.getTitleAlt(),
                                    childMenuItems, bundle, fragmentClass, itemClickedConsumer, target,
                                    menuEntry.getTextColor());
                            menuItems.add(new Pair<>(menuEntry.getOrder(), menuItem));
                        }
                    });

            // Items are inserted in the sequence produced by MenuOrderComparator. Each insertion
            // shifts the later static items, which is why the running count is added below.
            Collections.sort(menuItems, new MenuOrderComparator());
            List<Float> pushPositions = new ArrayList<>();

            Stream.of(menuItems).forEach(menuItemPair -> {
                // The target index is the truncated order plus the number of dynamic items already
                // inserted, clamped to 0 through the list size. For example, with 5 static items
                // and orders 1.0 and 3.0, the first goes to index 1 and the second to 3 + 1 = 4.
                // An order of 9.0 would be clamped to the end.
                int positionToPush = menuItemPair.first.intValue() + pushPositions.size();
                int itemIndex = Math.max(0, Math.min(positionToPush, mMenuItems.size()));

                addMenuItemToList(itemIndex, menuItemPair.second);
                pushPositions.add(menuItemPair.first);
            });
        }
    }

    abstract protected List<? extends AMenuItem> createMenuItems(Consumer<AMenuItem> externalLinkClickedConsumer);

    public MVPObservableArrayList<AMenuItem> getMenuItems() {
        return mMenuItems;
    }

    /**
     * Checks only top-level items, so a selected child of a group is not returned here, unlike
     * getSelectedPseudoId.
     */
    public AMenuItem getSelectedMenuItem() {
        for (AMenuItem menuItem : mMenuItems) {
            if (menuItem.mSelected.get()) {
                return menuItem;
            }
        }
        return null;
    }

    /**
     * Requires a non-empty list. Every call site shown checks that the list is not empty first.
     */
    public void selectFirstMenuItem() {
        mMenuItems.get(0).setSelected(mMenuItems.get(0));
    }

    /**
     * The last item dispatched as a non-internal click. It is set by consumeMenuEntryClick or
     * setLastMenuItem and cleared by trackMenuBackNavigation.
     */
    protected AMenuItem mSelectedMenuItem;

    @Override
    public void onMenuItemSelected(AMenuItem menuItem) {
        // no-op by default
    }

    public void setLastMenuItem(AMenuItem menuItem) {
        mSelectedMenuItem = menuItem;
    }

    public AMenuItem getLastMenuItem() {
        return mSelectedMenuItem;
    }

    /**
     * Sub-entries are kept only when the subclass maps their target to a fragment class. Unlike
     * top-level entries, media targets without a class are dropped. A null list yields an empty
     * list.
     */
    private List<ChildMenuItem> createChildMenuItems(List<? extends IDynamicMenuEntry> menuEntries) {
        List<ChildMenuItem> childMenuItems = new ArrayList<>();

        if (menuEntries != null) {
            Stream.of(menuEntries)
                    .forEach(menuEntry -> {
                        Bundle bundle;
                        Class<?> fragmentClass = null;
                        MenuTarget target = MenuTarget.WEB_VIEW;

                        if (MenuTarget.isInRange(menuEntry.getTarget())) {
                            target = MenuTarget.valueOf(menuEntry.getTarget());
                            fragmentClass = getInternalClassForMenuTarget(target);
                        }

                        if (fragmentClass != null) {
                            Consumer<AMenuItem> itemClickedConsumer = createMenuItemConsumer(menuEntry);

                            bundle = getBundleForMenuEntry(target, menuEntry);
                            childMenuItems.add(new ChildMenuItem(menuEntry.getTitle(), menuEntry.getTitleAlt(), bundle,
                                    fragmentClass, itemClickedConsumer, target, menuEntry.getTextColor()));
                        }
                    });
        }
        return childMenuItems;
    }

    abstract protected Class<?> getClassForMenuTarget(MenuTarget target);

    abstract protected Bundle getBundleForMenuEntry(MenuTarget target, IDynamicMenuEntry dynamicMenuEntry);

    /**
     * With a null entry, as for static items, each click moves the selection to the clicked item.
     * For a dynamic entry, isInternalMenuItemClicked is evaluated first and may start playback as
     * a side effect; live media and external links leave the selection unchanged. External links
     * also open their URL through ACTION_VIEW.
     */
    protected Consumer<AMenuItem> createMenuItemConsumer(IDynamicMenuEntry dynamicMenuEntry) {
        return menuItem -> {
            boolean isInternalMenuItem = false;

            if (dynamicMenuEntry != null && isInternalMenuItemClicked(dynamicMenuEntry)) {
                isInternalMenuItem = true;
            } else {
                Stream.of(mMenuItems)
                        .forEach(item -> item.setSelected(menuItem));
            }

            if (dynamicMenuEntry != null && MenuTarget.valueOf(dynamicMenuEntry.getTarget()) == MenuTarget.EXTERNLINK) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dynamicMenuEntry.getUrl()));
                if (getContext() != null) {
                    getContext().startActivity(i);
                }

            }

            consumeMenuEntryClick(menuItem, isInternalMenuItem, true);
        };
    }

    /**
     * The listener receives every click, but only non-internal clicks update mSelectedMenuItem.
     * Nothing happens once onDestroy has cleared the listener.
     */
    protected void consumeMenuEntryClick(AMenuItem menuItem, boolean isInternalMenuItem, boolean isFromUserAction) {
        if (mMenuItemClickListener != null) {
            mMenuItemClickListener.onMenuEntryClick(menuItem, isInternalMenuItem, isFromUserAction);

            if (!isInternalMenuItem) {
                mSelectedMenuItem = menuItem;
            }
        }
    }

    /**
     * Starts playback for live audio or live video whenever the matching module is available, and
     * returns true for both even when no module is injected. Among the remaining targets, only
     * EXTERNLINK counts as internal.
     */
    protected boolean isInternalMenuItemClicked(IDynamicMenuEntry dynamicMenuEntry) {
        boolean result;
        MenuTarget target = MenuTarget.valueOf(dynamicMenuEntry.getTarget());

        if (target == MenuTarget.LIVE_AUDIO) {
            IAudioPlayerModule audioPlayerModule = mInjectorDelegate.getAudioPlayerModule();
            if (audioPlayerModule != null) {
                audioPlayerModule.play(new MediaScheme(dynamicMenuEntry.getUrl()), true, null);
            }
            result = true;
        } else if (target == MenuTarget.LIVE_VIDEO) {
            IVideoPlayerModule videoPlayerModule = mInjectorDelegate.getVideoPlayerModule();
            if (videoPlayerModule != null && getContext() != null) {
                videoPlayerModule.play(getContext(), new MediaScheme(dynamicMenuEntry.getUrl()),
                        new DefaultVideoPlayerProperties(), null, null);
            }
            result = true;

        } else {
            result = target == MenuTarget.EXTERNLINK;
        }
        return result;
    }

    private Class<?> getInternalClassForMenuTarget(MenuTarget target) {
        return getClassForMenuTarget(target);
    }

    @Override
    public void onFragmentOpen(Class fragmentClass) {
        // no-op by default
    }

    abstract public ATopLevelFragment getStartFragment();

    /**
     * Every live menu receives this event, so the containment check keeps other presenters from
     * inserting children into their own lists.
     */
    @Override
    public void onExpand(GroupedMenuItem element) {
        // every live menu gets the event; only the one holding the group expands it
        if (mMenuItems.contains(element)) {
            onExpand(element, true);
        }
    }

    /**
     * Children are inserted right after the group. For example, a group at index 3 with 4 children
     * puts them at 4 through 7, with first = 3 and last = 7. Restoring passes false so the
     * published scroll window stays as it was.
     */
    private void onExpand(GroupedMenuItem element, boolean updateLastVisiblePosition) {
        int index = mMenuItems.indexOf(element);
        mMenuItems.addAll(index + 1, element.getChildren());

        if (updateLastVisiblePosition) {
            mFirstVisibleItemPosition = index;
            mLastVisibleItemPosition = index + element.getChildren().size();

            notifyPropertyChanged(BR.firstVisibleItemPosition);
            notifyPropertyChanged(BR.lastVisibleItemPosition);
        }

        mMenuInteractionListener.onMenuExpand(element);
    }

    @Override
    public void onCollapse(GroupedMenuItem element) {
        // Removes as many items as the group has children, starting just after the group. For
        // example, a group at 3 with 4 children removes [4, 8). This relies on the children still
        // sitting directly after their group, as onExpand placed them.
        int index = mMenuItems.indexOf(element);
        if (index < 0) {
            return;
        }
        index++;
        int layoutCount = element.getChildren().size();
        mMenuItems.removeRange(index, index + layoutCount);

        mMenuInteractionListener.onMenuCollapse(element);
    }

    public void layoutClick(View v) {
        Log.d(TAG, "Layout clicked");
    }

    public IOnMenuEntryClickListener getMenuItemClickListener() {
        return mMenuItemClickListener;
    }

    @Override
    public void onMenuLockUnlock(boolean isMenuLocked) {
        mIsMenuLock.set(isMenuLocked);
    }

    /**
     * The helper reports through three handlers: open a web view, show an error screen, or route a
     * push message. The subscription is held so onDestroy can dispose it. Success messages are
     * only logged, and errors are printed.
     */
    public void handleDeepLink(Intent intent) {
        if (getContext() != null) {
            sharePushDisposable.add(SharingPushHelperKt.handleDeepLinking(intent, getContext()
                    , this::navigateToWebView
                    , this::navigateToSharingPushErrorScreen
                    , this::navigateToPushContent, null)
                    .subscribe(
                            message -> Log.d(TAG, message),
                            Throwable::printStackTrace
                    )
            );
        }
    }

    /**
     * A web-view URL takes priority. Otherwise the push text is shown as the error, falling back
     * to the default error string, or to an empty string when there is no context. Unit is
     * returned so these methods fit the helper's Kotlin function types.
     */
    protected Unit navigateToPushContent(IWebPushMsg pushMsg) {
        if (pushMsg.getWebviewUrl() != null) {
            navigateToWebView(pushMsg.getWebviewUrl());
        } else {
            navigateToSharingPushErrorScreen(pushMsg.getPushMsg() != null
                    ? pushMsg.getPushMsg().getText() : (getContext() != null
                    ? getContext().getString(R.string.push_sharing_default_error)
                    : ""));
        }
        return Unit.INSTANCE;
    }

    /**
     * Both navigation handlers do nothing once no interaction listener is attached.
     */
    protected Unit navigateToWebView(String url) {
        if (mMenuInteractionListener != null) {
            mMenuInteractionListener.openWebViewOverlay(url);
        }
        return Unit.INSTANCE;
    }

    protected Unit navigateToSharingPushErrorScreen(String errorMsg) {
        if (mMenuInteractionListener != null) {
            mMenuInteractionListener.openWebViewPushErrorScreen(errorMsg);
        }
        return Unit.INSTANCE;
    }

    public interface IModuleCallbacks {
        void navigateTo(AppCompatActivity appCompatActivity, ATopLevelFragment topLevelFragment);
    }

    /**
     * Groups the dependencies filled at runtime: the three annotated fields are set by
     * MVPInjector, and the audio, video and push modules come from their own delegates. Callers
     * null-check those three getters before use.
     */
    private static class InjectorDelegate {
        @MVPInject
        private IDataModule mDataModule;
        @MVPInject
        ISettingsModule mSettingsModule;
        @MVPInject
        private ITrackingModule mTrackingModule;

        private AudioPlayerModuleInjectDelegate mAudioPlayerModuleInjectDelegate;
        private VideoPlayerModuleInjectDelegate mVideoPlayerModuleInjectDelegate;
        private PushModuleInjectDelegate mPushModuleInjectDelegate;

        private InjectorDelegate() {
            mAudioPlayerModuleInjectDelegate = new AudioPlayerModuleInjectDelegate();
            mVideoPlayerModuleInjectDelegate = new VideoPlayerModuleInjectDelegate();
            mPushModuleInjectDelegate = new PushModuleInjectDelegate();
        }

        private void inject(Context context) {
            MVPInjector.inject(context, this);
            mAudioPlayerModuleInjectDelegate.inject(context);
            mVideoPlayerModuleInjectDelegate.inject(context);
            mPushModuleInjectDelegate.inject(context);
        }

        private IAudioPlayerModule getAudioPlayerModule() {
            return mAudioPlayerModuleInjectDelegate.getAudioPlayerModule();
        }

        private IVideoPlayerModule getVideoPlayerModule() {
            return mVideoPlayerModuleInjectDelegate.getVideoPlayerModule();
        }

        private IPushModule getPushModule() {
            return mPushModuleInjectDelegate.getPushModule();
        }
    }


}
