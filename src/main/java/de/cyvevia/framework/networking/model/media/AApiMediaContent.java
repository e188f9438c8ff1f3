/*
 * Abstract base that holds media fields read by Gson and implements IMediaContent for its
 * subclasses: titles, text, rights, transmission type, duration, image, broadcast, tracking pixel,
 * aspect ratio and subtitles. The nested "avDocuments" object is never handed out itself. The
 * audio count, video count and media model list are read through it, and they fall back to 0 or an
 * empty list when it is missing, so callers need no null check for that block.
 */
package de.cyvevia.framework.networking.model.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaBroadcast;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaSubTitle;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.ArrayList;
import java.util.List;

public abstract class AApiMediaContent implements IMediaContent {

    @SerializedName("topline")
    private String mTopLine;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("shortTitle")
    private String mShortTitle;
    @SerializedName("text")
    private String mText;
    @SerializedName("rights")
    private String mRight;
    @SerializedName("transmissionType")
    private String mTransmissionType;
    /**
     * A primitive int, so an absent "duration" key leaves 0.
     */
    @SerializedName("duration")
    private int mDuration;
    /**
     * Private. Callers reach it only through the two count methods and getAvDocuments, and each of
     * these checks it for null first.
     */
    @SerializedName("avDocuments")
    private ApiAvDocuments mAvDocuments;
    @SerializedName("image")
    private ApiMediaImage mImage;
    @SerializedName("broadcast")
    private ApiMediaBroadcast mBroadcast;
    @SerializedName("measure")
    private ApiMediaTrackingPixel mTrackingPixel;
    @SerializedName("aspectRatio")
    private String mAspectRatio;
    /**
     * The raw subtitle list. Unlike avDocuments it has no fallback, so getSubTitles returns null
     * when the key is absent.
     */
    @SerializedName("subtitles")
    private List<ApiMediaSubTitle> mSubTitles;

    @NonNull
    @Override
    public String getTopLine() {
        return mTopLine;
    }

    @NonNull
    @Override
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    @Override
    public String getShortTitle() {
        return mShortTitle;
    }

    @Nullable
    @Override
    public String getText() {
        return mText;
    }

    @NonNull
    @Override
    public String getRights() {
        return mRight;
    }

    @NonNull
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
        // Returns 0 when no "avDocuments" object was sent, so a missing block reads as no audio
        // instead of failing.
        if (mAvDocuments != null) {
            return mAvDocuments.getAudioCount();
        }
        return 0;
    }

    @Override
    public int getDocumentsVideoCount() {
        // Uses the same null guard as the audio count: a missing block gives 0 videos.
        if (mAvDocuments != null) {
            return mAvDocuments.getVideoCount();
        }
        return 0;
    }

    @NonNull
    @Override
    public IMediaImageModel getMediaImage() {
        return mImage;
    }

    @Nullable
    @Override
    public IMediaBroadcast getMediaBroadcast() {
        return mBroadcast;
    }

    @Nullable
    @Override
    public IMediaTrackingPixel getMediaTracking() {
        return mTrackingPixel;
    }

    @Nullable
    @Override
    public List<? extends IMediaSubTitle> getSubTitles() {
        return mSubTitles;
    }

    @Nullable
    @Override
    public String getAspectRatio() {
        return mAspectRatio;
    }

    @NonNull
    @Override
    public List<? extends IMediaModel> getAvDocuments() {
        // Returns a new empty list when the block is missing. When the block is present, the list
        // is whatever ApiAvDocuments returns.
        if (mAvDocuments != null) {
            return mAvDocuments.getMediaModels();
        }
        return new ArrayList<>();
    }
}
