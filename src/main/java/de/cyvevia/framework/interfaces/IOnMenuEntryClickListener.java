package de.cyvevia.framework.interfaces;

import de.cyvevia.framework.model.AMenuItem;

/**
 * Receives the clicks on menu entries.
 */
public interface IOnMenuEntryClickListener {

    /**
     * @param menuItem                the clicked item
     * @param isInternalMenuItem      true if the click was handled without a screen change (live player, external link)
     * @param isFromUserAction true if the click came from the user (the menu closes and the click is tracked)
     */
    void onMenuEntryClick(AMenuItem menuItem, boolean isInternalMenuItem, boolean isFromUserAction);
}
