/*
 * Drives the app's navigation menu. It supplies no fixed menu items and relies on dynamic entries,
 * whose target is mapped to a fragment class and, for web views, to an argument bundle built from
 * the entry. The start fragment it returns is null.
 */
package de.cyvevia.smartphone.android.mdr.presenter;

import android.os.Bundle;

import com.annimon.stream.function.Consumer;

import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.interfaces.IOnMenuEntryClickListener;
import de.cyvevia.framework.model.AMenuItem;
import de.cyvevia.framework.models.IDynamicMenuEntry;
import de.cyvevia.framework.presenter.ANavigationPresenter;
import de.cyvevia.framework.presenter.events.IGroupedMenuItemEvent;
import de.cyvevia.framework.ui.fragment.TabTrafficFragment;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.AppInfoFragment;
import de.cyvevia.framework.ui.fragments.PlayerFragment;
import de.cyvevia.framework.ui.fragments.SettingsFragment;
import de.cyvevia.framework.ui.fragments.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class NavigationPresenter extends ANavigationPresenter implements IGroupedMenuItemEvent {

    public NavigationPresenter(IOnMenuEntryClickListener listener) {
        super(listener);
    }

    @Override
    protected List<? extends AMenuItem> createMenuItems(Consumer<AMenuItem> onClick) {
        // A fresh, empty list is returned, so every menu item comes from dynamic entries.
        return new ArrayList<>();
    }

    @Override
    protected Class<?> getClassForMenuTarget(MenuTarget target) {
        // Only these five targets map to a fragment, and every other target falls through to null.
        // A null target throws NullPointerException at the switch.
        switch (target) {
            case WEB_VIEW:
                return WebViewFragment.class;
            case TRAFFIC:
                return TabTrafficFragment.class;
            case LIVE_AUDIO:
                return PlayerFragment.class;
            case SETTINGS:
                return SettingsFragment.class;
            case INFO:
                return AppInfoFragment.class;
        }
        return null;
    }

    @Override
    protected Bundle getBundleForMenuEntry(MenuTarget target, IDynamicMenuEntry entry) {
        // Only web-view entries get arguments, built from the entry's URL, so the entry must be
        // non-null for that target. Every other target gets null.
        switch (target) {
            case WEB_VIEW:
                return WebViewFragment.createBundle(entry.getUrl());
            default:
                return null;
        }
    }

    @Override
    public ATopLevelFragment getStartFragment() {
        return null;
    }
}
