package de.cyvevia.framework.enums;

import androidx.annotation.StringRes;

import de.cyvevia.framework.traffic.R;

/**
 * Tabs of the traffic screen, in the order they are shown in the tab bar.
 */
public enum TrafficTab {
    MAP(R.string.traffic_tab_map),
    LIST(R.string.traffic_tab_list),
    FILTER(R.string.traffic_tab_filter),
    REPORT(R.string.traffic_tab_report);

    @StringRes
    private final int mNameResourceId;

    TrafficTab(@StringRes int nameResourceId) {
        mNameResourceId = nameResourceId;
    }

    @StringRes
    public int getNameResourceId() {
        return mNameResourceId;
    }
}
