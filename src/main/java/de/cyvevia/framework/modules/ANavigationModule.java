/*
 * Base navigation module with two routes. Fragment and activity navigation is forwarded to a
 * LegacyScreenNavigator, which reads the presenter and content container id only when it
 * navigates. URI navigation is offered to each registered IScreenNavigator in turn. A URI that
 * none handles, or one a navigator returns to be followed, is kept as a pending action and
 * replayed when a navigator registers. getNewPresenter must run before navigateToSettings, which
 * reads the presenter.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.navigation.IScreenNavigator;
import de.cyvevia.framework.navigation.LegacyScreenNavigator;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.ui.activities.ACoreModuleActivity;
import de.cyvevia.framework.ui.activities.ASecondActivity;
import de.cyvevia.framework.ui.activities.SettingsActivity;
import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.util.FragmentAnimator;
import de.cyvevia.framework.util.IOnAnimationEndListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public abstract class ANavigationModule<T extends ANavigationPresenter> implements INavigationModule, ANavigationPresenter.IModuleCallbacks {

    private static final String TAG = ANavigationModule.class.getSimpleName();

    /**
     * Set by getNewPresenter; the legacy navigator reads it through a lambda, so it sees any later
     * replacement.
     */
    private T mPresenter;
    private PendingAction mPendingAction = null;

    /**
     * A HashSet, so navigators are offered a URI in no fixed order and registering the same
     * navigator twice has no effect.
     */
    private Set<IScreenNavigator> mScreenNavigators = new HashSet<>();

    /**
     * The presenter and container id are passed as lambdas, so they are read at navigation time
     * rather than here, where mPresenter is still null.
     */
    protected LegacyScreenNavigator mLegacyScreenNavigator = new LegacyScreenNavigator(() -> mPresenter, this::getContentContainerId);

    /**
     * isNavigating marks a URI navigation in progress. shouldRetryNavigation records that a
     * navigator registered during that run, so the pending action gets one more pass before the
     * run ends.
     */
    private boolean isNavigating = false;
    private boolean shouldRetryNavigation = false;

    protected abstract T createPresenter(final IOnMenuEntryClickListener pOnMenuItemClickListener);

    public void onActivityCreated(final ACoreModuleActivity pActivity, final Bundle pSavedInstanceState) {

    }

    public void onSaveInstanceState(final ACoreModuleActivity pActivity, final Bundle pOutState) {

    }

    public abstract int getLayoutId();

    public abstract int getCoordinatorLayoutId();

    public abstract int getContentContainerId();

    public abstract int getPresenterVariableId();

    public T getNewPresenter(final IOnMenuEntryClickListener pOnMenuItemClickListener) {

        // Replaces any earlier presenter, and the legacy navigator picks up the new one.
        this.mPresenter = this.createPresenter(pOnMenuItemClickListener);

        return this.mPresenter;
    }

    public void navigateTo(AppCompatActivity activeActivity, final AMenuItem pMenuItem, final FragmentAnimator pFragmentAnimator, final IOnAnimationEndListener pOnAnimationEndListener) {
        mLegacyScreenNavigator.navigateTo(activeActivity, pMenuItem, pFragmentAnimator, pOnAnimationEndListener);
    }

    public void navigateTo(AppCompatActivity activeActivity, final ALowLevelFragment aFragment) {
        mLegacyScreenNavigator.navigateTo(activeActivity, aFragment);
    }

    public void navigateTo(AppCompatActivity activeActivity, final ATopLevelFragment aFragment, final FragmentAnimator pFragmentAnimator, final IOnAnimationEndListener pOnAnimationEndListener) {
        mLegacyScreenNavigator.navigateTo(activeActivity, aFragment, pFragmentAnimator, pOnAnimationEndListener);
    }

    public void navigateToActivity(final ACoreModuleActivity pActivity, final Class<? extends ASecondActivity> pActivityClass) {
        mLegacyScreenNavigator.navigateToActivity(pActivity, pActivityClass);
    }

    public void navigateToFragment(final ACoreModuleActivity pActivity, final Class<? extends ATopLevelFragment> pFragmentClass) {
        mLegacyScreenNavigator.navigateToFragment(pActivity, pFragmentClass);
    }

    public boolean navigateBack(AppCompatActivity activeActivity) {
        return mLegacyScreenNavigator.navigateBack(activeActivity);
    }

    public boolean canNavigateBack(AppCompatActivity activeActivity) {
        return mLegacyScreenNavigator.canNavigateBack(activeActivity);
    }

    public ATopLevelFragment getCurrentFragment(FragmentManager fragmentManager) {
        return mLegacyScreenNavigator.getCurrentFragment(fragmentManager);
    }

    // convenience override

    @Override
    public void navigateToSettings() {
        // Does nothing unless the presenter's context is an ACoreModuleActivity.
        final Context context = this.mPresenter.getContext();

        if (context instanceof ACoreModuleActivity) {
            this.navigateToActivity((ACoreModuleActivity) context, SettingsActivity.class);
        }
    }

    // convenience method
    @Deprecated
    public void openLink(final Context pContext, final String pLink, final boolean pExternal) {

        // http and https go to openWebLink and tel opens the dialer. Other schemes, a null URI or
        // a missing scheme are ignored, and exceptions are logged at debug level.
        try {
            final Uri uri = Uri.parse(pLink);
            if (uri != null && uri.getScheme() != null) {
                switch(uri.getScheme()) {
                    case "http":
                    case "https":
                        this.openWebLink(pContext, uri, pExternal);
                        break;
                    case "tel":
                        pContext.startActivity(new Intent(Intent.ACTION_DIAL, uri));
                        break;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "could not parse link uri", e);
        }

    }

    public void openWebLink(final Context pContext, final Uri pUri, final boolean pExternal) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, pUri);
        // NEW_TASK allows starting from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pContext.startActivity(intent);
    }

    public void openPhoneLink(final Context pContext, final Uri pUri) {
        // Opens the dialer with the number filled in, not a call.
        final Intent intent = new Intent(Intent.ACTION_DIAL, pUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pContext.startActivity(intent);
    }

    public void openWeatherLink(final Context pContext, final String pLocation) {

        Log.i(TAG, "Weather link was clicked, location: " + pLocation);
    }

    @Override
    public void navigateTo(AppCompatActivity activity, ATopLevelFragment fragment) {
        navigateTo(activity, fragment, null, null);
    }

    @Override
    public void navigateTo(Uri uri) {
        navigateTo(uri, Mode.FORWARD);
    }

    @Override
    public void navigateTo(Uri uri, Mode mode) {
        isNavigating = true;
        Uri result = uri;

        // iterate over a copy of the screen navigation list to navigate to the desired action
        // and get the result uri
        for (IScreenNavigator screenNavigator : new ArrayList<>(mScreenNavigators)) {
            // Compared against the original URI, so Uri.EMPTY is offered to no navigator and ends
            // with the pending action cleared.
            if (uri.equals(Uri.EMPTY)) {
                break;
            }

            // The first non-null answer wins: Uri.EMPTY means the URI was handled, and any other
            // URI is one to follow. A null answer lets the next navigator try.
            Uri navigatorResult = screenNavigator.navigate(uri, mode);

            if (navigatorResult != null) {
                result = navigatorResult;
                break;
            }
        }

        // store pending action
        if (result.equals(Uri.EMPTY)) {
            mPendingAction = null;
        } else {
            mPendingAction = new PendingAction(result, mode);

            // re-trigger navigation for pending action
            if (result != uri || shouldRetryNavigation) {
                navigateTo(result, mode);

                shouldRetryNavigation = false;
            }
        }

        // Also reached after recursion, so the outermost call finishes with the flag false.
        isNavigating = false;
    }

    @Override
    public boolean back() {
        // Going back discards any queued forward navigation.
        mPendingAction = null;

        // iterate over a copy of the screen navigation list to navigate back
        for (IScreenNavigator screenNavigator : new ArrayList<>(mScreenNavigators)) {
            // Stops at the first navigator that handles back; returns false when none does,
            // including when none are registered.
            boolean navigated = screenNavigator.back();

            if (navigated) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void registerScreenNavigator(IScreenNavigator screenNavigator) {
        mScreenNavigators.add(screenNavigator);

        // A new navigator gets the pending URI at once. If it registers inside a navigateTo run, a
        // retry flag is set instead, and navigateTo acts on it after storing its result.
        if (mPendingAction != null) {
            if (!isNavigating) {
                navigateTo(mPendingAction.uri, mPendingAction.mode);
            } else {
                shouldRetryNavigation = true;
            }
        }
    }

    @Override
    public void unregisterScreenNavigator(IScreenNavigator screenNavigator) {
        // Leaves any pending action in place for the next registration.
        mScreenNavigators.remove(screenNavigator);
    }

    /**
     * Holds a URI and mode until navigateTo replaces or clears them, or back clears them.
     */
    private static class PendingAction {

        Uri uri;
        Mode mode;

        PendingAction(Uri uri, Mode mode) {
            this.uri = uri;
            this.mode = mode;
        }
    }



}
