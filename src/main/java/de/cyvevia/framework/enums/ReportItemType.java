/*
 * Each constant bundles the resources of one report form item: a description string, an active
 * main color and background color, and a normal and an active icon. The getters resolve these ids
 * against the Context passed at call time, so one constant yields the text, colors and drawables
 * of the current configuration. The three direction constants share colors and icons and differ
 * only in their text. RADAR and JAM share colors but not icons.
 */
package de.cyvevia.framework.enums;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import de.cyvevia.framework.traffic.R;

/**
 * The choosable items of the report form: the report type, the direction and the location.
 */
public enum ReportItemType {
    RADAR(R.string.tab_report_item_radar, R.color.report_item_type_main_color, R.color.report_item_type_background_color,
            R.drawable.icon_report_radar, R.drawable.icon_report_radar_active),
    JAM(R.string.tab_report_item_jam, R.color.report_item_type_main_color, R.color.report_item_type_background_color,
            R.drawable.icon_report_jam, R.drawable.icon_report_jam_active),
    INTO_TOWN(R.string.tab_report_item_into_town, R.color.report_item_direction_main_color, R.color.report_item_direction_background_color,
            R.drawable.icon_report_direction, R.drawable.icon_report_direction_active),
    OUT_TOWN(R.string.tab_report_item_out_town, R.color.report_item_direction_main_color, R.color.report_item_direction_background_color,
            R.drawable.icon_report_direction, R.drawable.icon_report_direction_active),
    FREEWAY(R.string.tab_report_item_freeway, R.color.report_item_direction_main_color, R.color.report_item_direction_background_color,
            R.drawable.icon_report_direction, R.drawable.icon_report_direction_active),
    /**
     * LOCATION is the only constant whose active icon is a highlighted variant; getIcon(context,
     * true) returns it.
     */
    LOCATION(R.string.tab_report_item_location, R.color.report_item_location_main_color, R.color.report_item_location_background_color,
            R.drawable.icon_report_location, R.drawable.icon_report_location_highlighted);

    @StringRes
    private final int mDescriptionId;
    @ColorRes
    private final int mActiveMainColorId;
    @ColorRes
    private final int mActiveBackgroundColorId;
    @DrawableRes
    private final int mIconId;
    @DrawableRes
    private final int mActiveIconId;

    ReportItemType(@StringRes int descriptionId, @ColorRes int activeMainColorId, @ColorRes int activeBackgroundColorId,
                   @DrawableRes int iconId, @DrawableRes int activeIconId) {
        mDescriptionId = descriptionId;
        mActiveMainColorId = activeMainColorId;
        mActiveBackgroundColorId = activeBackgroundColorId;
        mIconId = iconId;
        mActiveIconId = activeIconId;
    }

    public String getDescriptionText(Context context) {
        return context.getString(mDescriptionId);
    }

    public int getActiveMainColor(Context context) {
        // Returns the resolved color value, not the resource id, so the result can go straight to
        // setters that take a color.
        return ContextCompat.getColor(context, mActiveMainColorId);
    }

    public int getActiveBackgroundColor(Context context) {
        return ContextCompat.getColor(context, mActiveBackgroundColorId);
    }

    public Drawable getIcon(Context context, boolean active) {
        // Example: JAM with active true gives icon_report_jam_active, and with false gives
        // icon_report_jam. AppCompatResources also loads vector drawables on older platform
        // versions.
        return AppCompatResources.getDrawable(context, active ? mActiveIconId : mIconId);
    }
}
