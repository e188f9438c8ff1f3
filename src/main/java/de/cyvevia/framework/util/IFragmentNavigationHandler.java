package de.cyvevia.framework.util;

/**
 * Fragment whose fragment transactions report the end of their animation.
 */
public interface IFragmentNavigationHandler {

    void setOnChildFragmentTransactionAnimationEndListener(IOnAnimationEndListener listener);
}
