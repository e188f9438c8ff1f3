/*
 * Binding adapters for the navigation drawer and menu. They lock or unlock the drawer, set its
 * scrim colour, and forward drawer open and close events to an IOnMenuInteractionListener. They
 * also rebuild a LinearLayout from a list of AMenuItem entries, where each entry supplies its own
 * layout and binding variable id.
 */
package de.cyvevia.framework.bindings;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import de.cyvevia.framework.interfaces.IOnMenuInteractionListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.presenter.ANavigationPresenter;

import java.util.List;

public class CoreMenuBindings {

    /**
     * The tag is taken from ANavigationPresenter's simple name, so these log lines appear under
     * that class's tag.
     */
    private static final String TAG = ANavigationPresenter.class.getSimpleName();

    @BindingAdapter(value = {"lockModeDrawer"})
    public static void setDrawerLockMode(DrawerLayout drawerLayout, boolean menuLocked) {
        if (menuLocked) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @BindingAdapter(value = {"bind_items"})
    public static void bindLinearLayout(LinearLayout linearLayoutView, List<AMenuItem> viewModels) {
        // Old rows are removed first so that a rebind replaces the menu instead of appending to
        // it. The weight sum equals the item count, so four items give a weightSum of 4.
        linearLayoutView.removeAllViews();
        linearLayoutView.setWeightSum(viewModels.size());

        LayoutInflater layoutInflater = LayoutInflater.from(linearLayoutView.getContext());
        for (AMenuItem item : viewModels) {
            // attachToParent is false because the root is added by hand once its variable has been
            // set.
            ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, item.getLayoutId(), linearLayoutView,false);
            // item.getItemId() is used here as the binding variable id, and the item itself
            // becomes that variable's value.
            viewDataBinding.setVariable(item.getItemId(),item);
            linearLayoutView.addView(viewDataBinding.getRoot());

        }
    }

    @BindingAdapter("onMenuInteractionListener")
    public static void bindNavigationDrawerListener(DrawerLayout drawerLayout, IOnMenuInteractionListener listener){
        // addDrawerListener appends, so each call of this adapter registers one more listener next
        // to any earlier ones.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                Log.d(TAG,"NavigationDrawerSlide");
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                Log.d(TAG,"NavigationDrawerSlide");
                listener.onMenuOpened();
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                Log.d(TAG, "NavigationDrawerSlide");
                // Every close of the drawer, whatever caused it, calls onCloseMenu with true.
                listener.onCloseMenu(true);
            }

            @Override
            public void onDrawerStateChanged(int i) {
                Log.d(TAG,"NavigationDrawerStatusChange");
            }
        });
    }

    @BindingAdapter("scrimColor")
    public static void setScrimColor(DrawerLayout drawerLayout, @ColorInt int color){
        drawerLayout.setScrimColor(color);
    }
}
