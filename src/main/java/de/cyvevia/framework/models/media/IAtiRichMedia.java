/*
 * Rich media tracking fields: type, level 2, label, three themes, broadcast mode, refresh
 * durations and duration.
 */
package de.cyvevia.framework.models.media;

import android.util.SparseIntArray;

public interface IAtiRichMedia {

    String getMediaType();

    String getMediaLevel2();

    String getMediaLabel();

    String getMediaTheme1();

    String getMediaTheme2();

    String getMediaTheme3();

    String getBroadCastMode();

    SparseIntArray getRefreshDuration();

    int getDuration();
}
