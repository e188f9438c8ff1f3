/*
 * Hosts one fragment in a FrameLayout built in code, whose generated view id is saved in the
 * instance state so restored fragments find their container again. createFragment is called only
 * on a fresh start, and navigateTo swaps the container's content while pushing a back stack entry.
 * navigateBack and onBackPressed pop those entries before the activity itself handles back.
 */
package de.cyvevia.framework.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.cyvevia.framework.ui.fragments.ALowLevelFragment;
import de.cyvevia.framework.util.INavigationHandler;

/**
 * Activity opened above the main activity, showing one fragment; low level fragments open on top of it.
 */
public abstract class ASecondActivity extends AppCompatActivity implements INavigationHandler {

    private static final String KEY_CONTAINER_ID = "ASecondActivity.containerId";

    private int mContainerId;

    /**
     * @return the fragment shown by this activity
     */
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved id has to be reused: the fragment manager reattaches restored fragments by
        // container id, so a new id would leave them without a view.
        mContainerId = savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTAINER_ID)
                ? savedInstanceState.getInt(KEY_CONTAINER_ID) : View.generateViewId();
        final FrameLayout container = new FrameLayout(this);
        container.setId(mContainerId);
        setContentView(container);
        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // adding another would put a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(mContainerId, createFragment())
                    .commitNow();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }

    @Override
    public void navigateTo(final ALowLevelFragment fragment) {
        // commitAllowingStateLoss lets navigation run after onSaveInstanceState without throwing,
        // but the transaction may then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(mContainerId, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public boolean navigateBack() {
        final FragmentManager manager = getSupportFragmentManager();
        // The checks run in order: with nothing to pop, or with state already saved (where popping
        // would throw), it returns false, and onBackPressed falls back to the default behaviour.
        return manager.getBackStackEntryCount() > 0 && !manager.isStateSaved() && manager.popBackStackImmediate();
    }

    @Override
    public void onBackPressed() {
        if (!navigateBack()) {
            super.onBackPressed();
        }
    }
}
