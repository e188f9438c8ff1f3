package de.cyvevia.framework.interfaces;

import de.cyvevia.framework.model.AMenuItem;

/**
 * Host of the navigation menu: opens and closes it, follows group expansion and opens overlays.
 */
public interface IOnMenuInteractionListener {

    void onOpenMenu();

    void onMenuOpened();

    void onCloseMenu(boolean shouldTrack);

    void onMenuExpand(AMenuItem menuItem);

    void onMenuCollapse(AMenuItem menuItem);

    /**
     * Opens a web page above the current screen.
     */
    void openWebViewOverlay(String url);

    /**
     * Shows the error screen of a push message or shared link that could not be opened.
     */
    void openWebViewPushErrorScreen(String errorMessage);
}
