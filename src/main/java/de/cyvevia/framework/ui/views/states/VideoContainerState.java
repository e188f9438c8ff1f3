/*
 * Captures a video container's player state in a View.BaseSavedState, so the view can save it and
 * restore it later. When saving, the view wraps its parent state with the Parcelable constructor
 * and calls savePresenterState to copy the presenter's properties and card into the fields.
 * writeToParcel then writes those fields in a fixed order. CREATOR and the Parcel constructor read
 * them back in the same order, and the getters hand the restored values back to the view.
 */
package de.cyvevia.framework.ui.views.states;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;

/**
 * Videocontainer - Savedstate
 * <p/>
 * stores the current presenter state into a parcelable
 */
public class VideoContainerState extends View.BaseSavedState {


    /**
     * Android calls this creator to rebuild the saved state, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<VideoContainerState> CREATOR = new Parcelable.Creator<VideoContainerState>() {

        @Override
        public VideoContainerState createFromParcel(Parcel source) {
            return new VideoContainerState(source);
        }

        @Override
        public VideoContainerState[] newArray(int size) {
            return new VideoContainerState[size];
        }
    };
    /**
     * The fields keep their Java defaults (null, false, 0) until savePresenterState runs, so a
     * state that is never filled writes exactly those defaults.
     */
    private String  mVideoUrl;
    private boolean mIsMuted;
    private boolean mIsShowControls;
    private boolean mIsLive;
    private boolean mIsShowSettings;
    private boolean mHasExpandSpeedOptions;
    private boolean mIsPlaying;
    private long    mPlayerPosition;
    private long    mDuration;
    private boolean mIsInLinePlayer;
    private boolean mIsFirstPlayback;
    private String               mSubtitleUrl;
    private String               mTransmissionType;
    private MediaTrackingPixelModel mTrackingPixel;
    private String  mVideoTitle;
    private String  mVideoSubTitle;
    private float                   mAspectRatio;
    private boolean mPlayerAlreadyStarted;
    private boolean mIsAutoPlay;
    /**
     * mCard is null when the video is not on a card; mIsCardVideo records whether the parcel holds
     * a card value.
     */
    private boolean mIsCardVideo = false;
    private Integer mCard;

    /**
     * A Parcel has no field names, so each read must match writeToParcel in order and type.
     * Swapping two long reads would put the duration into the position with no error; super(in)
     * first takes the parent view's state.
     */
    protected VideoContainerState(Parcel in) {
        super(in);
        mVideoUrl = in.readString();
        mPlayerPosition = in.readLong();
        mDuration = in.readLong();
        // Each boolean takes one byte, and any non-zero byte reads as true.
        mIsPlaying = in.readByte() != 0x00;
        mIsMuted = in.readByte() != 0x00;
        mIsShowControls = in.readByte() != 0x00;
        mIsLive = in.readByte() != 0x00;
        mIsShowSettings = in.readByte() != 0x00;
        mHasExpandSpeedOptions = in.readByte() != 0x00;
        mIsInLinePlayer = in.readByte() != 0x00;
        mIsFirstPlayback = in.readByte() != 0x00;
        mSubtitleUrl = in.readString();
        mTransmissionType = in.readString();
        mVideoTitle = in.readString();
        mVideoSubTitle = in.readString();
        mAspectRatio = in.readFloat();
        // The model's own class loader is passed so the app class can be found; a null written by
        // writeToParcel comes back as null.
        mTrackingPixel = in.readParcelable(MediaTrackingPixelModel.class.getClassLoader());
        mPlayerAlreadyStarted = in.readByte() != 0x00;
        mIsAutoPlay = in.readByte() != 0x00;
        mIsCardVideo = in.readByte() != 0x00;
        // The card int follows only when the flag byte was 1, which matches the writer's non-null
        // check on mCard.
        if (mIsCardVideo) {
            mCard = in.readInt();
        }
    }

    /**
     * Used on the saving side; it wraps the parent view's state, and savePresenterState must fill
     * the fields before the state is written.
     */
    public VideoContainerState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent state goes first, so super(in) in the reading constructor takes it before the
        // fields below.
        super.writeToParcel(out, flags);
        out.writeString(mVideoUrl);
        out.writeLong(mPlayerPosition);
        out.writeLong(mDuration);
        out.writeByte((byte) (mIsPlaying ? 0x01 : 0x00));
        out.writeByte((byte) (mIsMuted ? 0x01 : 0x00));
        out.writeByte((byte) (mIsShowControls ? 0x01 : 0x00));
        out.writeByte((byte) (mIsLive ? 0x01 : 0x00));
        out.writeByte((byte) (mIsShowSettings ? 0x01 : 0x00));
        out.writeByte((byte) (mHasExpandSpeedOptions ? 0x01 : 0x00));
        out.writeByte((byte) (mIsInLinePlayer ? 0x01 : 0x00));
        out.writeByte((byte) (mIsFirstPlayback ? 0x01 : 0x00));
        out.writeString(mSubtitleUrl);
        out.writeString(mTransmissionType);
        out.writeString(mVideoTitle);
        out.writeString(mVideoSubTitle);
        out.writeFloat(mAspectRatio);
        out.writeParcelable(mTrackingPixel, flags);
        out.writeByte((byte) (mPlayerAlreadyStarted ? 0x01 : 0x00));
        out.writeByte((byte) (mIsAutoPlay ? 0x01 : 0x00));
        // The flag byte is always written, while the card int after it is written only for a
        // non-null card. The reader expects that int exactly when the flag is set.
        out.writeByte((byte) (mIsCardVideo ? 0x01 : 0x00));
        if (mCard != null) {
            out.writeInt(mCard);
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getPlayerPosition() {
        return mPlayerPosition;
    }

    public long getDuration() {
        return mDuration;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public boolean isMuted() {
        return mIsMuted;
    }

    public boolean isShowControls() {
        return mIsShowControls;
    }

    public boolean isLive() {
        return mIsLive;
    }

    public boolean isShowSettings() {
        return mIsShowSettings;
    }

    public boolean isHasExpandSpeedOptions() {
        return mHasExpandSpeedOptions;
    }

    public boolean isInLinePlayer() {
        return mIsInLinePlayer;
    }

    public String getSubtitleUrl() {
        return mSubtitleUrl;
    }

    public String getTransmissionType() {
        return mTransmissionType;
    }

    public String getVideoTitle() {
        return mVideoTitle;
    }

    public String getVideoSubTitle() {
        return mVideoSubTitle;
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }

    /**
     * Apart from savePresenterState, this is the only way to change a field after capture.
     */
    public void setIsPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
    }

    public MediaTrackingPixelModel getTrackingPixel() {
        return mTrackingPixel;
    }

    public boolean isFirstPlayback() {
        return mIsFirstPlayback;
    }

    public boolean isAutoPlay() {
        return mIsAutoPlay;
    }

    public boolean isPlayerAlreadyStarted() {
        return mPlayerAlreadyStarted;
    }

    public Integer getCard() {
        return mCard;
    }

    /**
     * Copies a snapshot from the presenter's properties; call it before writeToParcel. The card
     * comes from the presenter itself, and mIsCardVideo starts false and is set only here.
     */
    public void savePresenterState(VideoContainerViewPresenter presenter) {
        VideoPresenterProperties presenterProperties = presenter.getProperties();
        mVideoUrl = presenterProperties.getVideoUrl();
        mPlayerPosition = presenterProperties.getCurrentPosition();
        mDuration = presenterProperties.getDuration();
        mIsPlaying = presenterProperties.getIsPlaying();
        mIsMuted = presenterProperties.getIsMuted();
        mIsShowControls = presenterProperties.getShowControls();
        mIsLive = presenterProperties.getIsLive();
        mIsShowSettings = presenterProperties.getShowSettings();
        mSubtitleUrl = presenterProperties.getCurrentSubTitleUrl();
        mHasExpandSpeedOptions = presenterProperties.getExpandSpeedOptions();
        mIsInLinePlayer = presenterProperties.isInLinePlayer();
        mIsFirstPlayback = presenterProperties.isFirstPlayback();
        mTransmissionType = presenterProperties.getVideoTransmissionType();
        mVideoTitle = presenterProperties.getVideoTitle();
        mVideoSubTitle = presenterProperties.getVideoSubTitle();
        mAspectRatio = presenterProperties.getAspectRatio();
        mTrackingPixel = presenterProperties.getMediaTrackingPixelModel();
        mPlayerAlreadyStarted = presenterProperties.isPlayerAlreadyStarted();
        mIsAutoPlay = presenterProperties.getAutoPlayEnabled();
        mCard = presenter.getCard();
        if (mCard != null) {
            mIsCardVideo = true;
        }
    }
}
