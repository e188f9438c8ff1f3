/*
 * Each constant pairs a filter title string with a list icon. getFilterType maps a constant to a
 * report type constant of PropertiesModel, and the getters supply the resource ids for display.
 */
package de.cyvevia.framework.enums;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.cyvevia.framework.model.PropertiesModel;
import de.cyvevia.framework.traffic.R;

/**
 * Report types the traffic screens can be filtered by. The names are used as preference keys.
 */
public enum FilterItems {
    JAM(R.string.tab_filter_title_jam, R.drawable.icon_list_trafficjam),
    DISORDER(R.string.tab_filter_title_disorder, R.drawable.icon_list_disorder),
    RADAR(R.string.tab_filter_title_radar, R.drawable.icon_list_radar),
    ROAD_WORK(R.string.tab_filter_title_road_work, R.drawable.icon_list_roadworks);

    @StringRes
    private final int mImageTitleId;
    @DrawableRes
    private final int mImageResourceId;

    FilterItems(@StringRes int imageTitleId, @DrawableRes int imageResourceId) {
        mImageTitleId = imageTitleId;
        mImageResourceId = imageResourceId;
    }

    /**
     * The report type the backend uses for this filter: jams and disorders are both "TST".
     */
    @Nullable
    public static String getFilterType(@Nullable FilterItems filterItems) {
        // A null filter gives null. Otherwise, for example, JAM and DISORDER both give
        // PROPERTIES_TYPE_TST, so the type alone cannot tell those two filters apart.
        if (filterItems == null) {
            return null;
        }
        switch (filterItems) {
            case JAM:
            case DISORDER:
                return PropertiesModel.PROPERTIES_TYPE_TST;
            case RADAR:
                return PropertiesModel.PROPERTIES_TYPE_TBL;
            case ROAD_WORK:
                return PropertiesModel.PROPERTIES_TYPE_TBS;
            default:
                return null;
        }
    }

    @StringRes
    public int getImageTitleId() {
        return mImageTitleId;
    }

    @DrawableRes
    public int getImageResourceId() {
        return mImageResourceId;
    }

    /**
     * Returns true for every constant, since no constant overrides it.
     */
    public boolean isItemType() {
        return true;
    }
}
