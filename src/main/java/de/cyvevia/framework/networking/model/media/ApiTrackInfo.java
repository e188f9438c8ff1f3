/*
 * Gson-bound entry for one track, with mostly text fields returned unchanged. Status, start time,
 * end time and duration are converted on each call rather than stored. Status strings map to
 * TrackTimeStatus, and the start string is parsed with DATETIME_SERVER_FORMAT. The end time is the
 * start plus the parsed duration. Artist image URLs are read from a nested image object through a
 * two-level null check.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.enums.TrackTimeStatus;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.util.DateTimeHelper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ApiTrackInfo implements ITrackInfo {

    @SerializedName("id_titel")
    private String mTitleId;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("subtitle")
    private String mSubTitle;

    @SerializedName("author")
    private String mAuthor;

    @SerializedName("starttime")
    private String mStartTime;
    // yyyy-MM-dd HH:mm:ss

    @SerializedName("duration")
    private String mDuration;
    // HH:mm:ss

    @SerializedName("av_id")
    private String mAvId;

    @SerializedName("av_next_id")
    private String mAvNextId;

    @SerializedName("artist_image_id")
    private ApiArtistImage mArtistImage;

    /**
     * This is a primitive, so an absent voteallowed key reads as false and isVotable returns
     * false.
     */
    @SerializedName("voteallowed")
    private boolean mVotable;

    @SerializedName("interpret")
    private String mInterpreter;

    @SerializedName("interpret_url")
    private String mInterpreterUrl;

    @SerializedName("kurzinfo")
    private String mShortInfo;

    @SerializedName("komponist")
    private String mComposer;

    /**
     * The key contains a non-ASCII letter written as a Unicode escape, so the JSON key must carry
     * that exact character.
     */
    @SerializedName("tontr\u00e4ger")
    private String mRecordMedia;

    @SerializedName("metadatentext")
    private String mMetaDataText;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("transmissiontype")
    private String mTransmissionType;

    private static final String DATETIME_SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Number of colon-separated parts (hours, minutes, seconds) a duration must have to be
     * counted.
     */
    private static final int TIME_PARTS_LENGTH = 3;

    @Override
    public TrackTimeStatus getStatus() {
        // Only "old" and "now" are recognised exactly. Any other status string is treated as
        // COMING.
        switch(mStatus) {
            case "old":
                return TrackTimeStatus.OLD;
            case "now":
                return TrackTimeStatus.NOW;
            default:
                return TrackTimeStatus.COMING;
        }
    }

    @Override
    public String getTitleId() {
        return mTitleId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSubTitle() {
        return mSubTitle;
    }

    @Override
    public Date getStartTime() {
        // Parsed anew on every call, so each caller gets its own Date. getEndTime builds on this
        // value.
        return DateTimeHelper.parseDate(mStartTime, DATETIME_SERVER_FORMAT);
    }

    @Override
    public Date getEndTime() {
        // Only the start time is delivered for every track, so the end time is
        // calculated from the start time and the duration.
        Date startTime = getStartTime();
        // A duration of "00:03:30" gives 210 seconds, which becomes 210000 milliseconds added to
        // the start.
        long durationInSeconds = getDurationInSeconds();
        long durationInMillis = TimeUnit.SECONDS.toMillis(durationInSeconds);
        return new Date(startTime.getTime() + durationInMillis);
    }

    @Override
    public String getAuthor() {
        return mAuthor;
    }

    @Override
    public String getAvId() {
        return mAvId;
    }

    @Override
    public String getAvNextId() {
        return mAvNextId;
    }

    @Override
    public long getDurationInSeconds() {
        // Splits on ":" and sums hours, minutes and seconds, so "01:02:03" gives 3600 + 120 + 3 =
        // 3723.
        String[] durationParts = mDuration.split(":");
        long durationInSeconds = 0;
        // Any other part count, such as "03:30" with two parts, yields 0. A non-numeric part makes
        // Integer.parseInt throw NumberFormatException.
        if (durationParts.length == TIME_PARTS_LENGTH) {
            durationInSeconds += TimeUnit.HOURS.toSeconds(Integer.parseInt(durationParts[0]));
            durationInSeconds += TimeUnit.MINUTES.toSeconds(Integer.parseInt(durationParts[1]));
            durationInSeconds += Integer.parseInt(durationParts[2]);
        }
        return durationInSeconds;
    }

    @Override
    public String getInterpreter() {
        return mInterpreter;
    }

    @Override
    public String getShortInfo() {
        return mShortInfo;
    }

    @Override
    public String getMetaDataText() {
        return mMetaDataText;
    }

    @Override
    public String getInterpreterUrl() {
        return mInterpreterUrl;
    }

    @Override
    public String getTransmissionType() {
        return mTransmissionType;
    }

    @Override
    public String getComposer() {
        return mComposer;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public String getRecordMedia() {
        return mRecordMedia;
    }

    @Override
    public String getImage1x1Small() {
        // The artist image object and the requested size entry may each be missing, and either
        // case returns null instead of a URL.
        if (mArtistImage != null) {
            ApiArtistImage.ApiArtistImageAttributes artistImageAttributes = mArtistImage.getSmall1x1ImageAttributes();
            if (artistImageAttributes != null) {
                return artistImageAttributes.getUrl();
            }
        }
        return null;
    }

    @Override
    public String getImage1x1Big() {
        if (mArtistImage != null) {
            ApiArtistImage.ApiArtistImageAttributes artistImageAttributes = mArtistImage.getBig1x1ImageAttributes();
            if (artistImageAttributes != null) {
                return artistImageAttributes.getUrl();
            }
        }
        return null;
    }

    @Override
    public String getImage16x9Small() {
        if (mArtistImage != null) {
            ApiArtistImage.ApiArtistImageAttributes artistImageAttributes = mArtistImage.getSmall16x9ImageAttributes();
            if (artistImageAttributes != null) {
                return artistImageAttributes.getUrl();
            }
        }
        return null;
    }

    /**
     * Uses the same two-level lookup as the other artist image getters, here for the big 16x9
     * size.
     */
    @Override
    public String getImage16x9Big() {
        if (mArtistImage != null) {
            ApiArtistImage.ApiArtistImageAttributes artistImageAttributes = mArtistImage.getBig16x9ImageAttributes();
            if (artistImageAttributes != null) {
                return artistImageAttributes.getUrl();
            }
        }
        return null;
    }

    @Override
    public boolean isVotable() {
        return mVotable;
    }
}
