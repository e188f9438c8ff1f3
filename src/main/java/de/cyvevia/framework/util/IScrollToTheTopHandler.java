package de.cyvevia.framework.util;

/**
 * A screen that scrolls its content back to the top, e.g. when its bottom tab is selected again.
 */
public interface IScrollToTheTopHandler {
    void scrollToTheTop();
}
