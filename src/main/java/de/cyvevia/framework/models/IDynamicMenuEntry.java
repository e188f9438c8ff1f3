package de.cyvevia.framework.models;

import java.util.List;

/**
 * Menu entry delivered by the app configuration.
 */
public interface IDynamicMenuEntry {

    String getTitle();

    String getTitleAlt();

    /**
     * @return ordinal of {@link de.cyvevia.framework.enums.MenuTarget}
     */
    int getTarget();

    float getOrder();

    String getUrl();

    String getTextColor();

    String getIconName();

    List<? extends IDynamicMenuEntry> getSubEntries();
}
