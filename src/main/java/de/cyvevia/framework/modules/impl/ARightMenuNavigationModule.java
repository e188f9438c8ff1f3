/*
 * Supplies the layout, view ids and binding variable for a navigation whose menu sits in a drawer
 * at the end side, and opens, closes or queries that drawer. Each drawer method looks the drawer
 * up again through findDrawer on every call. So the methods do nothing, or report the menu as
 * closed, when the activity is null or its layout holds no DrawerLayout under the drawer id.
 */
package de.cyvevia.framework.modules.impl;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.presenter.ANavigationPresenter;

/**
 * Navigation with the menu in a drawer that opens from the right (end) side.
 *
 * @param <T> presenter of the menu
 */
public abstract class ARightMenuNavigationModule<T extends ANavigationPresenter> extends ANavigationModule<T> {

    @Override
    public int getLayoutId() {
        return R.layout.view_navigation_drawer_right;
    }

    @Override
    public int getCoordinatorLayoutId() {
        return R.id.navigation_coordinator;
    }

    @Override
    public int getContentContainerId() {
        return R.id.content_container;
    }

    @Override
    public int getPresenterVariableId() {
        return BR.presenter;
    }

    public void openMenu(final Activity activity) {
        final DrawerLayout drawerLayout = findDrawer(activity);
        // Acts only while the end drawer is closed, so a repeated call does nothing.
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    public void closeMenu(final Activity activity) {
        final DrawerLayout drawerLayout = findDrawer(activity);
        // Mirrors openMenu: it closes only while the end drawer is open.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    public boolean isMenuOpen(final Activity activity) {
        final DrawerLayout drawerLayout = findDrawer(activity);
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    private static DrawerLayout findDrawer(final Activity activity) {
        if (activity == null) {
            return null;
        }
        // findViewById may return a view of another type under this id, and the instanceof check
        // turns that into null instead of a ClassCastException.
        final View view = activity.findViewById(R.id.navigation_drawer);
        return view instanceof DrawerLayout ? (DrawerLayout) view : null;
    }
}
