/*
 * Holds the observable state of a video player view, such as playback position, duration,
 * playing/buffering/mute/fullscreen/live flags, subtitle and settings state, titles and URLs, and
 * publishes changes to Android data binding. Most setters store one field and fire
 * notifyPropertyChanged for the matching BR id. Several getters combine fields, so screen-reader
 * state overrides controls, mute and subtitles, and live mode overrides playback speed. Instances
 * are carried as a Parcelable, with writeToParcel and the Parcel constructor sharing one field
 * order. apply copies another instance's state into this one and refreshes every binding at once.
 */
package de.cyvevia.framework.ui.views.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.models.media.IMediaSubTitle;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;
import de.cyvevia.framework.videoplayer.BR;

import java.util.List;

public class VideoPresenterProperties extends BaseObservable implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected constructor, which reads fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<VideoPresenterProperties> CREATOR = new Parcelable.Creator<VideoPresenterProperties>() {
        @Override
        public VideoPresenterProperties createFromParcel(Parcel source) {
            return new VideoPresenterProperties(source);
        }

        @Override
        public VideoPresenterProperties[] newArray(int size) {
            return new VideoPresenterProperties[(size)];
        }
    };

    /**
     * Initial value of mAspectRatio until setAspectRatio, apply or unparcelling replaces it.
     */
    public static final float DEFAULT_ASPECT_RADIO = 1.77777778f;

    /**
     * Alpha that getControlsAlpha returns while the settings panel is shown; otherwise controls
     * are fully opaque.
     */
    private static final float CONTROL_INACTIVE_ALPHA = 0.4f;

    /**
     * Public and also exposed through isPlayerAlreadyStarted/setPlayerAlreadyStarted; neither path
     * fires a binding notification.
     */
    public boolean mPlayerAlreadyStarted = false;

    /**
     * Changes go through setAspectRatio, which refreshes all bindings instead of a single BR id.
     */
    @Bindable
    private float mAspectRatio = DEFAULT_ASPECT_RADIO;

    private long mStartPosition = 0;

    /**
     * Kept at or below mDuration by setCurrentPosition, but only relative to the duration set at
     * the time of that call.
     */
    private long mCurrentPosition = 0;

    private long mDuration = 0;

    /**
     * Starts true, so a fresh instance reports playing before any player callback arrives.
     */
    private boolean mIsPlaying = true;

    private boolean mIsBuffering = false;

    private boolean mIsRichMediaBuffering = false;

    private boolean mIsShowControls = true;

    private boolean mIsMuted = false;

    private boolean mIsInFullScreen = false;

    private boolean mIsLive = false;

    private boolean mShowSettings = false;

    private boolean mShowFullscreen = false;

    private boolean mAutoPlayEnabled = false;

    private boolean mVideoLoopEnabled = false;

    private boolean mExpandSpeedOptions = false;

    private boolean mIsInLinePlayer = false;

    /**
     * While true, getShowControls reports true and getIsMuted and getShowSubtitles report false,
     * whatever their own fields hold.
     */
    private boolean mIsScreenReaderActive = false;

    private boolean mIsFirstPlayback = true;

    private boolean mCloseFullscreenWhenFinished = false;

    private boolean mShowFullscreenButton = true;

    private boolean mIsUserSeeking = false;

    private boolean mHasReachedEndPosition = false;

    /**
     * No initializer, so it starts at 0 until setSettingsTitleTopSpace or apply sets it.
     */
    private int mSettingsTitleTopSpace;

    private boolean mShowSubtitles;

    /**
     * Returned by getPlayBackSpeed only while the video is not live.
     */
    private VideoPlaybackSpeed mPlayBackSpeed = VideoPlaybackSpeed.NORMAL;

    private MediaTrackingPixelModel mMediaTrackingPixelModel;

    private String mVideoUrl;

    /**
     * Starts as an empty string, unlike the other string fields, which start as null.
     */
    private String mVideoShareUrl = "";

    private String mCurrentSubTitleUrl;

    private String mVideoTitle;

    private String mVideoSubTitle;

    private String mVideoTransmissionType;

    private String mSophoraId;

    public VideoPresenterProperties() {
    }

    public VideoPresenterProperties(boolean showFullscreenButton) {
        this.mShowFullscreenButton = showFullscreenButton;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; adding a field means
     * inserting it at the same position in both, or every later read receives another field's
     * bytes.
     */
    protected VideoPresenterProperties(Parcel in) {
        this.mSettingsTitleTopSpace = in.readInt();
        this.mStartPosition = in.readLong();
        this.mCurrentPosition = in.readLong();
        this.mDuration = in.readLong();
        this.mAspectRatio = in.readFloat();
        // Booleans travel as one byte each: any nonzero byte is read back as true.
        this.mIsPlaying = in.readByte() != 0;
        this.mIsBuffering = in.readByte() != 0;
        this.mIsShowControls = in.readByte() != 0;
        this.mIsMuted = in.readByte() != 0;
        this.mIsInFullScreen = in.readByte() != 0;
        this.mIsLive = in.readByte() != 0;
        this.mShowSubtitles = in.readByte() != 0;
        this.mShowSettings = in.readByte() != 0;
        this.mShowFullscreen = in.readByte() != 0;
        this.mAutoPlayEnabled = in.readByte() != 0;
        this.mVideoLoopEnabled = in.readByte() != 0;
        this.mExpandSpeedOptions = in.readByte() != 0;
        this.mIsInLinePlayer = in.readByte() != 0;
        this.mIsScreenReaderActive = in.readByte() != 0;
        this.mIsFirstPlayback = in.readByte() != 0;
        this.mCloseFullscreenWhenFinished = in.readByte() != 0;
        this.mShowFullscreenButton = in.readByte() != 0;
        this.mIsUserSeeking = in.readByte() != 0;
        // The class loader of MediaTrackingPixelModel is passed so the nested parcelable's class
        // can be resolved during reading.
        this.mMediaTrackingPixelModel = in.readParcelable(MediaTrackingPixelModel.class.getClassLoader());
        this.mVideoUrl = in.readString();
        this.mVideoShareUrl = in.readString();
        this.mCurrentSubTitleUrl = in.readString();
        this.mVideoTitle = in.readString();
        this.mVideoSubTitle = in.readString();
        this.mVideoTransmissionType = in.readString();
        this.mPlayerAlreadyStarted = in.readByte() != 0;
        this.mIsRichMediaBuffering = in.readByte() != 0;
        this.mSophoraId = in.readString();
        // The speed enum was written with writeSerializable, so it is read back the same way and
        // cast.
        this.mPlayBackSpeed = (VideoPlaybackSpeed) in.readSerializable();
    }

    public boolean isRichMediaBuffering() {
        return mIsRichMediaBuffering;
    }

    public void setRichMediaBuffering(boolean richMediaBuffering) {
        mIsRichMediaBuffering = richMediaBuffering;
    }

    public boolean isPlayerAlreadyStarted() {
        return mPlayerAlreadyStarted;
    }

    public void setPlayerAlreadyStarted(boolean playerAlreadyStarted) {
        mPlayerAlreadyStarted = playerAlreadyStarted;
    }

    public boolean isUserSeeking() {
        return mIsUserSeeking;
    }

    public void setUserSeeking(boolean userSeeking) {
        mIsUserSeeking = userSeeking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor field for field; the last few fields follow
        // the string block rather than sitting with the other flags.
        dest.writeInt(this.mSettingsTitleTopSpace);
        dest.writeLong(this.mStartPosition);
        dest.writeLong(this.mCurrentPosition);
        dest.writeLong(this.mDuration);
        dest.writeFloat(this.mAspectRatio);
        dest.writeByte(this.mIsPlaying ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsBuffering ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsShowControls ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsMuted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsInFullScreen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsLive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowSubtitles ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowSettings ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowFullscreen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAutoPlayEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mVideoLoopEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mExpandSpeedOptions ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsInLinePlayer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsScreenReaderActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsFirstPlayback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCloseFullscreenWhenFinished ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mShowFullscreenButton ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsUserSeeking ? (byte) 1 : (byte) 0);
        // The incoming flags are passed through to the nested parcelable.
        dest.writeParcelable(this.mMediaTrackingPixelModel, flags);
        dest.writeString(this.mVideoUrl);
        dest.writeString(this.mVideoShareUrl);
        dest.writeString(this.mCurrentSubTitleUrl);
        dest.writeString(this.mVideoTitle);
        dest.writeString(this.mVideoSubTitle);
        dest.writeString(this.mVideoTransmissionType);
        dest.writeByte(this.mPlayerAlreadyStarted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsRichMediaBuffering ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSophoraId);
        dest.writeSerializable(this.mPlayBackSpeed);
    }

    /**
     * Copies state through the source's public getters, so derived values are copied rather than
     * raw fields.
     */
    public void apply(VideoPresenterProperties properties) {
        mSettingsTitleTopSpace = properties.getSettingsTitleTopSpace();
        mStartPosition = properties.getStartPosition();
        mCurrentPosition = properties.getCurrentPosition();
        mDuration = properties.getDuration();
        mAspectRatio = properties.getAspectRatio();
        // For example, a source with mIsMuted true and screen reader active reports getIsMuted
        // false, so this instance stores muted false.
        mIsPlaying = properties.getIsPlaying();
        mIsBuffering = properties.getIsBuffering();
        mIsShowControls = properties.getShowControls();
        mIsMuted = properties.getIsMuted();
        mIsInFullScreen = properties.getInFullScreen();
        mIsLive = properties.getIsLive();
        mShowSubtitles = properties.getShowSubtitles();
        mShowSettings = properties.getShowSettings();
        mShowFullscreen = properties.getShowFullscreen();
        mAutoPlayEnabled = properties.getAutoPlayEnabled();
        mVideoLoopEnabled = properties.getVideoLoopEnabled();
        mExpandSpeedOptions = properties.getExpandSpeedOptions();
        mIsInLinePlayer = properties.isInLinePlayer();
        mIsScreenReaderActive = properties.getIsScreenReaderIsActive();
        mIsFirstPlayback = properties.isFirstPlayback();
        // A live source reports NORMAL here, so its stored speed is not carried over.
        mPlayBackSpeed = properties.getPlayBackSpeed();
        mMediaTrackingPixelModel = properties.getMediaTrackingPixelModel();
        mVideoUrl = properties.getVideoUrl();
        mCurrentSubTitleUrl = properties.getCurrentSubTitleUrl();
        mVideoTitle = properties.getVideoTitle();
        mVideoSubTitle = properties.getVideoSubTitle();
        mVideoTransmissionType = properties.getVideoTransmissionType();
        mCloseFullscreenWhenFinished = properties.getCloseFullscreenWhenFinished();
        mShowFullscreenButton = properties.isShowFullscreenButton();
        mPlayerAlreadyStarted = properties.isPlayerAlreadyStarted();
        mIsRichMediaBuffering = properties.isRichMediaBuffering();
        mSophoraId = properties.getSophoraId();
        // None of the assignments above fire notifications, so one notifyChange refreshes every
        // bound property at once.
        notifyChange();
    }

    @Bindable
    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getVideoShareUrl() {
        return mVideoShareUrl;
    }

    public void setVideoShareUrl(String videoShareUrl) {
        mVideoShareUrl = videoShareUrl;
    }

    @Bindable
    public boolean getIsPlaying() {
        return mIsPlaying;
    }

    @Bindable
    public boolean getIsBuffering() {
        return mIsBuffering;
    }

    @Bindable
    public boolean getShowControls() {
        // The screen reader forces controls visible, so setShowControls(false) has no visible
        // effect while it is active.
        return mIsShowControls || mIsScreenReaderActive;
    }

    @Bindable
    public boolean getIsMuted() {
        // Reports unmuted while a screen reader is active, even if mute was requested.
        return mIsMuted && !mIsScreenReaderActive;
    }

    @Bindable
    public boolean getInFullScreen() {
        return mIsInFullScreen;
    }

    @Bindable
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    @Bindable
    public long getStartPosition() {
        return mStartPosition;
    }

    @Bindable
    public long getDuration() {
        return mDuration;
    }

    @Bindable
    public boolean getIsLive() {
        return mIsLive;
    }

    @Bindable
    public boolean getShowSubtitles() {
        // Subtitles are reported hidden while a screen reader is active.
        return mShowSubtitles && !mIsScreenReaderActive;
    }

    @Bindable
    public boolean getVideoLoopEnabled() {
        return mVideoLoopEnabled;
    }

    @Bindable
    public boolean getShowSettings() {
        return mShowSettings;
    }

    @Bindable
    public boolean getAutoPlayEnabled() {
        return mAutoPlayEnabled;
    }

    @Bindable
    public String getCurrentSubTitleUrl() {
        return mCurrentSubTitleUrl;
    }

    @Bindable
    public boolean getExpandSpeedOptions() {
        return mExpandSpeedOptions;
    }

    /**
     * Live streams always report NORMAL; the stored speed is kept and is returned again once
     * setLive(false) is called.
     */
    @Bindable
    public VideoPlaybackSpeed getPlayBackSpeed() {
        if (getIsLive()) {
            return VideoPlaybackSpeed.NORMAL;
        }
        return mPlayBackSpeed;
    }

    @Bindable
    public int getSettingsTitleTopSpace() {
        return mSettingsTitleTopSpace;
    }

    @Bindable
    public String getVideoTitle() {
        return mVideoTitle;
    }

    @Bindable
    public String getVideoSubTitle() {
        return mVideoSubTitle;
    }

    @Bindable
    public float getControlsAlpha() {
        // Derived from mShowSettings, which is why setShowSettings also notifies BR.controlsAlpha.
        return mShowSettings ? CONTROL_INACTIVE_ALPHA : 1f;
    }

    @Bindable
    public float getAspectRatio() {
        return mAspectRatio;
    }

    @Bindable
    public boolean getIsScreenReaderIsActive() {
        return mIsScreenReaderActive;
    }

    public String getVideoTransmissionType() {
        return mVideoTransmissionType;
    }

    public boolean isInLinePlayer() {
        return mIsInLinePlayer;
    }

    public boolean getCloseFullscreenWhenFinished() {
        return this.mCloseFullscreenWhenFinished;
    }

    public String getSophoraId() {
        return mSophoraId;
    }

    /**
     * Stores the id without any binding notification.
     */
    public void setSophoraId(String sophoraId) {
        mSophoraId = sophoraId;
    }

    public void setSettingsTitleTopSpace(int settingsTitleTopSpace) {
        this.mSettingsTitleTopSpace = settingsTitleTopSpace;
        notifyPropertyChanged(BR.settingsTitleTopSpace);
    }

    // Positions beyond the duration are clamped to the end
    public void setCurrentPosition(long currentPosition) {
        // With a duration of 60000, a call with 65000 takes the else branch and stores 60000; with
        // duration still 0, any positive position is stored as 0, so set the duration first.
        if (currentPosition <= mDuration) {
            mCurrentPosition = currentPosition;
            mHasReachedEndPosition = false;
        } else {
            mHasReachedEndPosition = true;
            mCurrentPosition = mDuration;
        }
        // Both ids are notified because getHasReachedEndPosition is derived from the position just
        // stored.
        notifyPropertyChanged(BR.currentPosition);
        notifyPropertyChanged(BR.hasReachedEndPosition);
    }

    /**
     * Only stores and notifies; mCurrentPosition is not compared against it.
     */
    public void setStartPosition(long startPosition) {
        this.mStartPosition = startPosition;
        notifyPropertyChanged(BR.startPosition);
    }

    /**
     * mCurrentPosition is left unchanged here; only a later setCurrentPosition clamps against the
     * new duration.
     */
    public void setDuration(long duration) {
        this.mDuration = duration;
        notifyPropertyChanged(BR.duration);
    }

    /**
     * Each setter in this group stores one field and notifies exactly its own BR id.
     */
    public void setPlaying(boolean playing) {
        mIsPlaying = playing;
        notifyPropertyChanged(BR.isPlaying);
    }

    public void setBuffering(boolean buffering) {
        mIsBuffering = buffering;
        notifyPropertyChanged(BR.isBuffering);
    }

    public void setShowControls(boolean showControls) {
        mIsShowControls = showControls;
        notifyPropertyChanged(BR.showControls);
    }

    public void setMuted(boolean muted) {
        mIsMuted = muted;
        notifyPropertyChanged(BR.isMuted);
    }

    public void setInFullScreen(boolean inFullScreen) {
        mIsInFullScreen = inFullScreen;
        notifyPropertyChanged(BR.inFullScreen);
    }

    public void setLive(boolean live) {
        mIsLive = live;
        notifyPropertyChanged(BR.isLive);
    }

    public void setShowSubtitles(boolean showSubtitles) {
        mShowSubtitles = showSubtitles;
        notifyPropertyChanged(BR.showSubtitles);
    }

    public void setShowSettings(boolean settings) {
        // The settings flag also drives getControlsAlpha, so both bindings are notified.
        mShowSettings = settings;
        notifyPropertyChanged(BR.showSettings);
        notifyPropertyChanged(BR.controlsAlpha);
    }

    public void setAutoPlayEnabled(boolean enabled) {
        mAutoPlayEnabled = enabled;
        notifyPropertyChanged(BR.autoPlayEnabled);
    }

    public void setVideoLoopEnabled(boolean enabled) {
        mVideoLoopEnabled = enabled;
        notifyPropertyChanged(BR.videoLoopEnabled);
    }

    public void setExpandSpeedOptions(boolean expand) {
        mExpandSpeedOptions = expand;
        notifyPropertyChanged(BR.expandSpeedOptions);
    }

    public void setPlayBackSpeed(VideoPlaybackSpeed speed) {
        mPlayBackSpeed = speed;
        notifyPropertyChanged(BR.playBackSpeed);
    }

    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
        notifyPropertyChanged(BR.videoUrl);
    }

    public void setCurrentSubTitleUrl(String currentSubTitleUrl) {
        this.mCurrentSubTitleUrl = currentSubTitleUrl;
        notifyPropertyChanged(BR.currentSubTitleUrl);
    }

    public void setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
        notifyPropertyChanged(BR.videoTitle);
    }

    public void setVideoSubTitle(String videoSubTitle) {
        mVideoSubTitle = videoSubTitle;
        notifyPropertyChanged(BR.videoSubTitle);
    }


    public void setScreenReaderActive(boolean screenReaderActive) {
        // The screen-reader flag feeds the showControls, isMuted and showSubtitles getters, so
        // their bindings are notified along with the flag itself.
        mIsScreenReaderActive = screenReaderActive;
        notifyPropertyChanged(BR.isScreenReaderIsActive);
        notifyPropertyChanged(BR.showControls);
        notifyPropertyChanged(BR.autoPlayEnabled);
        notifyPropertyChanged(BR.isMuted);
        notifyPropertyChanged(BR.showSubtitles);
    }

    /**
     * This setter and the next few store a field without notifying any binding.
     */
    public void setVideoTransmissionType(String transmissionType) {
        mVideoTransmissionType = transmissionType;
    }

    public void setCloseFullscreenWhenFinished(boolean closeFullscreenWhenFinished) {
        this.mCloseFullscreenWhenFinished = closeFullscreenWhenFinished;
    }

    public void setAspectRatio(float aspectRatio) {
        // notifyChange refreshes every binding on this object, not only the aspect ratio.
        this.mAspectRatio = aspectRatio;
        notifyChange();
    }

    public void setInLinePlayer(boolean isInLinePlayer) {
        this.mIsInLinePlayer = isInLinePlayer;
    }

    /**
     * Only the first subtitle in the list is used; a null or empty list clears the URL to null.
     */
    public void applySubTitles(List<? extends IMediaSubTitle> subTitles) {
        if (subTitles == null || subTitles.isEmpty()) {
            mCurrentSubTitleUrl = null;
        } else {
            // The chosen URL is that element's getUrl() result, which may itself be null.
            mCurrentSubTitleUrl = subTitles.get(0).getUrl();
        }
        notifyPropertyChanged(BR.currentSubTitleUrl);
    }

    @Bindable
    public boolean getHasReachedEndPosition() {
        // Requires a positive duration, so with duration 0 and position 0 this is false; with
        // duration 60000 and position 60000 it is true.
        return mDuration > 0 && mCurrentPosition >= mDuration;
    }

    public void onPlaybackEnd() {
        // Passing exactly the duration takes the non-clamping branch and moves the position to the
        // end, which makes getHasReachedEndPosition true when duration is positive.
        setCurrentPosition(mDuration);
    }

    public void setTrackingPixel(MediaTrackingPixelModel mediaTrackingPixelModel) {
        // Stores the model without notification; it is copied by apply and included in the Parcel.
        this.mMediaTrackingPixelModel = mediaTrackingPixelModel;
    }

    public MediaTrackingPixelModel getMediaTrackingPixelModel() {
        return mMediaTrackingPixelModel;
    }

    public boolean isFirstPlayback() {
        return mIsFirstPlayback;
    }

    /**
     * No binding notification; this flag starts true and is read through isFirstPlayback.
     */
    public void setFirstPlayback(boolean firstPlayback) {
        mIsFirstPlayback = firstPlayback;
    }

    @Bindable
    public boolean getShowFullscreen() {
        return mShowFullscreen;
    }

    public void setShowFullscreen(boolean showFullscreen) {
        this.mShowFullscreen = showFullscreen;
        notifyPropertyChanged(BR.showFullscreen);
    }

    /**
     * Uses an is-prefix getter, so its binding id is showFullscreenButton, as notified by the
     * setter below.
     */
    @Bindable
    public boolean isShowFullscreenButton() {
        return mShowFullscreenButton;
    }

    public void setShowFullscreenButton(boolean showFullscreenButton) {
        this.mShowFullscreenButton = showFullscreenButton;
        notifyPropertyChanged(BR.showFullscreenButton);
    }
}
