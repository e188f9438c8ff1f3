/*
 * Parcelable snapshot of an IMediaContent. One constructor copies the scalar fields and turns the
 * image, broadcast, streams and tracking values into their model classes; the other rebuilds an
 * instance from a Parcel. writeToParcel and the Parcel constructor must use the same order: eight
 * strings, the two lists, four parcelables, three nullable ints each led by a presence byte, then
 * the streams model again. Getters return fields directly, and setMediaStreamsModel is the only
 * mutator after construction.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;

import java.util.ArrayList;
import java.util.List;

public class MediaContentModel implements IMediaContent, Parcelable {
    private String mTopLine;
    private String mTitle;
    private String mShortTitle;
    private String mText;
    private String mRights;
    private String mTransmissionType;
    private String mPlayListHtmlUrl;
    private String mPlayListApiUrl;
    private Integer mDuration;
    private Integer mDocumentsAudioCount;
    private Integer mDocumentsVideoCount;
    private MediaImageModel mMediaImageModel;
    private MediaBroadcastModel mMediaBroadcastModel;
    private MediaStreamsModel mMediaStreamsModel;
    private MediaTrackingPixelModel mMediaTrackingPixelModel;
    private List<MediaSubTitleModel> mMediaSubTitleModels;
    private List<MediaModel> mMediaModels;

    /**
     * Subtitle and document lists are not copied here, so for instances built this way
     * getSubTitles and getAvDocuments return null until the object has passed through a Parcel.
     */
    public MediaContentModel(final IMediaContent mediaContent) {
        this.mTopLine = mediaContent.getTopLine();
        this.mTitle = mediaContent.getTitle();
        this.mShortTitle = mediaContent.getShortTitle();
        this.mText = mediaContent.getText();
        this.mRights = mediaContent.getRights();
        this.mTransmissionType = mediaContent.getTransmissionType();
        this.mPlayListHtmlUrl = mediaContent.getPlayListHtmlUrl();
        this.mPlayListApiUrl = mediaContent.getPlayListApiUrl();
        this.mDuration = mediaContent.getDuration();
        this.mDocumentsAudioCount = mediaContent.getDocumentsAudioCount();
        this.mDocumentsVideoCount = mediaContent.getDocumentsVideoCount();
        // Nested values are converted to concrete model classes so writeToParcel can write them
        // with writeParcelable.
        this.mMediaImageModel = new MediaImageModel(mediaContent.getMediaImage());
        this.mMediaBroadcastModel = new MediaBroadcastModel(mediaContent.getMediaBroadcast());
        this.mMediaStreamsModel = new MediaStreamsModel(mediaContent.getMediaStreams());
        this.mMediaTrackingPixelModel = new MediaTrackingPixelModel(mediaContent.getMediaTracking());
    }

    protected MediaContentModel(Parcel in) {
        this.mTopLine = in.readString();
        this.mTitle = in.readString();
        this.mShortTitle = in.readString();
        this.mText = in.readString();
        this.mRights = in.readString();
        this.mTransmissionType = in.readString();
        this.mPlayListHtmlUrl = in.readString();
        this.mPlayListApiUrl = in.readString();
        // readList appends into the given list; a list written as null (length -1) adds nothing,
        // so a null list comes back as an empty one after a round trip.
        final ArrayList<MediaSubTitleModel> readAudioSubTitleModels = new ArrayList<>();
        in.readList(readAudioSubTitleModels, MediaSubTitleModel.class.getClassLoader());
        this.mMediaSubTitleModels = new ArrayList<>();
        this.mMediaSubTitleModels.addAll(readAudioSubTitleModels);
        final ArrayList<MediaModel> readAudioModels = new ArrayList<>();
        in.readList(readAudioModels, MediaModel.class.getClassLoader());
        this.mMediaModels = new ArrayList<>();
        this.mMediaModels.addAll(readAudioModels);
        // Each readParcelable gets the model class's loader so the nested Creator can be found.
        this.mMediaImageModel = in.readParcelable(MediaImageModel.class.getClassLoader());
        this.mMediaBroadcastModel = in.readParcelable(MediaBroadcastModel.class.getClassLoader());
        this.mMediaStreamsModel = in.readParcelable(MediaStreamsModel.class.getClassLoader());
        this.mMediaTrackingPixelModel = in.readParcelable(MediaTrackingPixelModel.class.getClassLoader());

        // A presence byte of 0 means the value was written as null; otherwise the int follows,
        // e.g. bytes 1 then 90 restore mDuration as 90.
        if (in.readByte() == 0) {
            mDuration = null;
        } else {
            mDuration = in.readInt();
        }
        if (in.readByte() == 0) {
            mDocumentsAudioCount = null;
        } else {
            mDocumentsAudioCount = in.readInt();
        }
        if (in.readByte() == 0) {
            mDocumentsVideoCount = null;
        } else {
            mDocumentsVideoCount = in.readInt();
        }
        // Read a second time because writeToParcel writes the streams model twice; this later read
        // replaces the earlier value, and both reads must stay in step with the two writes.
        this.mMediaStreamsModel = in.readParcelable(MediaStreamsModel.class.getClassLoader());
    }

    @Override
    public String getTopLine() {
        return mTopLine;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getShortTitle() {
        return mShortTitle;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public String getRights() {
        return mRights;
    }

    @Override
    public String getTransmissionType() {
        return mTransmissionType;
    }

    @Override
    public String getPlayListHtmlUrl() {
        return mPlayListHtmlUrl;
    }

    @Override
    public String getPlayListApiUrl() {
        return mPlayListApiUrl;
    }

    /**
     * Unboxes mDuration, so a null value throws NullPointerException here; the two count getters
     * below behave the same way.
     */
    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public int getDocumentsAudioCount() {
        return mDocumentsAudioCount;
    }

    @Override
    public int getDocumentsVideoCount() {
        return mDocumentsVideoCount;
    }

    /**
     * The aspect ratio is not stored, so this always returns null whatever the source content had.
     */
    @Override
    public String getAspectRatio() {
        return null;
    }

    @Override
    public MediaImageModel getMediaImage() {
        return mMediaImageModel;
    }

    @Override
    public MediaBroadcastModel getMediaBroadcast() {
        return mMediaBroadcastModel;
    }

    @Override
    public MediaStreamsModel getMediaStreams() {
        return mMediaStreamsModel;
    }

    @Override
    public MediaTrackingPixelModel getMediaTracking() {
        return mMediaTrackingPixelModel;
    }

    @Override
    public List<? extends MediaSubTitleModel> getSubTitles() {
        return mMediaSubTitleModels;
    }

    @Override
    public List<? extends MediaModel> getAvDocuments() {
        return mMediaModels;
    }

    /**
     * The model set here is what the next writeToParcel writes, in both of its positions.
     */
    public void setMediaStreamsModel(final MediaStreamsModel mediaStreamsModel) {
        this.mMediaStreamsModel = mediaStreamsModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTopLine);
        dest.writeString(mTitle);
        dest.writeString(mShortTitle);
        dest.writeString(mText);
        dest.writeString(mRights);
        dest.writeString(mTransmissionType);
        dest.writeString(mPlayListHtmlUrl);
        dest.writeString(mPlayListApiUrl);
        dest.writeList(mMediaSubTitleModels);
        dest.writeList(mMediaModels);
        dest.writeParcelable(mMediaImageModel, flags);
        dest.writeParcelable(mMediaBroadcastModel, flags);
        dest.writeParcelable(mMediaStreamsModel, flags);
        dest.writeParcelable(mMediaTrackingPixelModel, flags);

        // The presence byte before each nullable int lets the reader tell null apart from 0.
        if (mDuration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mDuration);
        }
        if (mDocumentsAudioCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mDocumentsAudioCount);
        }
        if (mDocumentsVideoCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mDocumentsVideoCount);
        }
        // Written again after the counts; the Parcel constructor reads it back at this same
        // position.
        dest.writeParcelable(mMediaStreamsModel, flags);
    }

    /**
     * Used by the Parcelable framework to rebuild instances through the Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<MediaContentModel> CREATOR = new Parcelable.Creator<MediaContentModel>() {
        @Override
        public MediaContentModel createFromParcel(Parcel parcel) {
            return new MediaContentModel(parcel);
        }

        @Override
        public MediaContentModel[] newArray(int i) {
            return new MediaContentModel[i];
        }
    };
}
