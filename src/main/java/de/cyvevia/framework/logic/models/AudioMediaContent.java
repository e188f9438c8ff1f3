/*
 * Holds media content so that it can be passed between Android components as a Parcelable. One
 * constructor copies from any IMediaContent and wraps the nested image, broadcast, stream,
 * tracking and playlist objects in parcelable model classes. writeToParcel and the Parcel
 * constructor share one fixed field order, including nullable integers that are prefixed by a
 * presence byte. Any change to one side must be mirrored exactly in the other, or later fields are
 * read from the wrong bytes.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.ILiveStream;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IPlaylist;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;

import java.util.ArrayList;
import java.util.List;

public class AudioMediaContent implements IMediaContent, Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<AudioMediaContent> CREATOR = new Creator<AudioMediaContent>() {
        @Override
        public AudioMediaContent createFromParcel(Parcel in) {
            return new AudioMediaContent(in);
        }

        @Override
        public AudioMediaContent[] newArray(int size) {
            return new AudioMediaContent[size];
        }
    };
    private String mTopLine;
    private MediaTrackingPixelModel mMediaTrackingPixelModel;
    private List<MediaSubTitleModel> mMediaSubTitleModels;
    private List<MediaModel> mMediaModels;
    private MediaImageModel mMediaImageModel;
    private MediaBroadcastModel mMediaBroadcastModel;
    private MediaStreamsModel mMediaStreamsModel;
    /**
     * The three counts are boxed Integers so that an absent value can be marshalled as a presence
     * byte of 0 instead of an int.
     */
    private Integer mDuration;
    private Integer mDocumentsAudioCount;
    private Integer mDocumentsVideoCount;
    private PlaylistModel mPlaylist;
    private String mTitle;
    private String mShortTitle;
    private String mText;
    private String mRights;
    private String mTransmissionType;

    /**
     * Each nested object is wrapped in its parcelable model so that writeParcelable can handle it
     * later. The subtitle and document lists are not copied here, so their getters return null for
     * an object built this way.
     */
    public AudioMediaContent(IMediaContent content) {
        this.mTopLine = content.getTopLine();
        this.mTitle = content.getTitle();
        this.mShortTitle = content.getShortTitle();
        this.mText = content.getText();
        this.mRights = content.getRights();
        this.mTransmissionType = content.getTransmissionType();
        this.mPlaylist = new PlaylistModel(content.getPlayList());
        this.mDuration = content.getDuration();
        this.mDocumentsAudioCount = content.getDocumentsAudioCount();
        this.mDocumentsVideoCount = content.getDocumentsVideoCount();
        this.mMediaImageModel = new MediaImageModel(content.getMediaImage());
        this.mMediaBroadcastModel = new MediaBroadcastModel(content.getMediaBroadcast());
        this.mMediaStreamsModel = new MediaStreamsModel(content.getMediaStreams());
        this.mMediaTrackingPixelModel = new MediaTrackingPixelModel(content.getMediaTracking());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: six strings, two lists, five
     * parcelables, three optional ints and then the streams model once more.
     */
    protected AudioMediaContent(Parcel in) {
        mTopLine = in.readString();
        mTitle = in.readString();
        mShortTitle = in.readString();
        mText = in.readString();
        mRights = in.readString();
        mTransmissionType = in.readString();
        // readList fills an existing list, so the data is read into a temporary list and then
        // copied into the field's own new ArrayList.
        List<MediaSubTitleModel> subTitles = new ArrayList<>();
        in.readList(subTitles, MediaSubTitleModel.class.getClassLoader());
        this.mMediaSubTitleModels = new ArrayList<>();
        this.mMediaSubTitleModels.addAll(subTitles);
        List<MediaModel> mediaModels = new ArrayList<>();
        in.readList(mediaModels, MediaModel.class.getClassLoader());
        this.mMediaModels = new ArrayList<>();
        this.mMediaModels.addAll(mediaModels);
        // Each readParcelable gets the class loader of its model class so the right CREATOR can be
        // found. A parcelable written as null comes back as null.
        mPlaylist = in.readParcelable(PlaylistModel.class.getClassLoader());
        mMediaImageModel = in.readParcelable(MediaImageModel.class.getClassLoader());
        mMediaBroadcastModel = in.readParcelable(MediaBroadcastModel.class.getClassLoader());
        mMediaStreamsModel = in.readParcelable(MediaStreamsModel.class.getClassLoader());
        mMediaTrackingPixelModel = in.readParcelable(MediaTrackingPixelModel.class.getClassLoader());
        // A presence byte of 0 means null, and any other value means an int follows. For example,
        // a duration of 90 is written as byte 1 then int 90, while a null duration is written as
        // the single byte 0.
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
        // This matches the second writeParcelable of the streams model at the end of
        // writeToParcel. Its value replaces the one read a few lines earlier.
        this.mMediaStreamsModel = in.readParcelable(MediaStreamsModel.class.getClassLoader());
    }

    /**
     * No aspect ratio is kept, so this always returns null.
     */
    @Override
    public String getAspectRatio() {
        return null;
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

    /**
     * Live streams are not carried by this model, so this always returns null.
     */
    @Override
    public List<? extends ILiveStream> getStreams() {
        return null;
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
     * The streams model set here is the one written at both streams positions in writeToParcel.
     */
    public void setMediaStreamsModel(MediaStreamsModel mediaStreamsModel) {
        this.mMediaStreamsModel = mediaStreamsModel;
    }

    @Override
    public IPlaylist getPlayList() {
        return mPlaylist;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel format. It must stay in step field for field with the
     * Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTopLine);
        dest.writeString(mTitle);
        dest.writeString(mShortTitle);
        dest.writeString(mText);
        dest.writeString(mRights);
        dest.writeString(mTransmissionType);
        dest.writeList(mMediaSubTitleModels);
        dest.writeList(mMediaModels);
        dest.writeParcelable(mPlaylist, flags);
        dest.writeParcelable(mMediaImageModel, flags);
        dest.writeParcelable(mMediaBroadcastModel, flags);
        dest.writeParcelable(mMediaStreamsModel, flags);
        dest.writeParcelable(mMediaTrackingPixelModel, flags);
        // Writes a presence byte before each nullable Integer so that the reader can tell null
        // apart from a stored value.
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
        // Writes the streams model a second time, and the Parcel constructor reads it back as its
        // final field.
        dest.writeParcelable(mMediaStreamsModel, flags);
    }
}
