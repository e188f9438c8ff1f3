/*
 * Gson model of a broadcast with a title, a series title, a channel, start and end dates, and a
 * broadcasting time. Every value, including the dates, stays the raw JSON string. Nothing here
 * parses or checks a format, so callers that need real dates must parse them and handle null.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaBroadcast;

public class ApiMediaBroadcast implements IMediaBroadcast {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("seriesTitle")
    private String mSeriesTitle;

    @SerializedName("channel")
    private String mChannel;

    @SerializedName("startDate")
    private String mStartDate;

    @SerializedName("endDate")
    private String mEndDate;

    // yyyy-MM-dd'T'HH:mm:ss
    @SerializedName("avBroadcastingTime")
    private String mAVBroadcastingTime;

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSeriesTitle() {
        return mSeriesTitle;
    }

    @Override
    public String getChannel() {
        return mChannel;
    }

    @Override
    public String getStartDate() {
        return mStartDate;
    }

    @Override
    public String getEndDate() {
        return mEndDate;
    }

    /**
     * Returns the string unparsed, in the layout noted on the field.
     */
    @Override
    public String getAVBroadcastingTime() {
        return mAVBroadcastingTime;
    }
}
