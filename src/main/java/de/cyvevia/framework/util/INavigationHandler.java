package de.cyvevia.framework.util;

import de.cyvevia.framework.ui.fragments.ALowLevelFragment;

/**
 * Opens low level fragments and navigates back.
 */
public interface INavigationHandler {

    void navigateTo(ALowLevelFragment fragment);

    /**
     * @return true if a back navigation happened
     */
    boolean navigateBack();
}
