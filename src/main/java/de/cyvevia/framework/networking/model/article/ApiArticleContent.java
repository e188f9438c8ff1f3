/*
 * Carries one content card of an article as read by Gson: a content type string alongside optional
 * text, headline, image, audio, video, nested text blocks, CSS class, author, source and styling.
 * Each getter returns its field directly. Audio and video are held as their own Api classes but
 * are exposed only as IMediaContent.
 */
package de.cyvevia.framework.networking.model.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IArticleContent;
import de.cyvevia.framework.models.article.IContentText;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.networking.model.media.ApiAudioContent;
import de.cyvevia.framework.networking.model.media.ApiMediaImage;
import de.cyvevia.framework.networking.model.media.ApiVideoContent;

import java.util.ArrayList;
import java.util.List;

public class ApiArticleContent implements IArticleContent {

    @SerializedName("contentType")
    private String mContentType;
    @SerializedName("text")
    private String mText;
    @SerializedName("headline")
    private String mHeadline;
    @SerializedName("image")
    private ApiMediaImage mImage;
    /**
     * getAudio and getVideo both return IMediaContent, so the getter a value came from is what
     * marks it as audio or video for a caller.
     */
    @SerializedName("audio")
    private ApiAudioContent mAudio;
    @SerializedName("video")
    private ApiVideoContent mVideo;
    /**
     * Starts as an empty list, so an absent "texts" key leaves getTexts with an empty list rather
     * than null.
     */
    @SerializedName("texts")
    private List<ApiContentText> mTexts = new ArrayList<>();
    @SerializedName("cssClass")
    private String mCssClass;
    @SerializedName("author")
    private String mAuthor;
    @SerializedName("source")
    private String mSource;
    /**
     * Uses the same empty default as mTexts. The JSON key is "styling", while the getter is
     * getStyles.
     */
    @SerializedName("styling")
    private ArrayList<String> mStylings = new ArrayList<>();

    @NonNull
    @Override
    public String getContentType() {
        return mContentType;
    }

    @Nullable
    @Override
    public String getText() {
        return mText;
    }

    @Nullable
    @Override
    public String getHeadline() {
        return mHeadline;
    }

    @Nullable
    @Override
    public IMediaImageModel getImage() {
        return mImage;
    }

    @Nullable
    @Override
    public IMediaContent getAudio() {
        return mAudio;
    }

    @Nullable
    @Override
    public IMediaContent getVideo() {
        return mVideo;
    }

    @Nullable
    @Override
    public List<? extends IContentText> getTexts() {
        // The live list is returned, so changes a caller makes affect this card.
        return mTexts;
    }

    @Nullable
    @Override
    public String getCssClass() {
        return mCssClass;
    }

    @Nullable
    @Override
    public String getAuthor() {
        return mAuthor;
    }

    @Nullable
    @Override
    public String getSource() {
        return mSource;
    }

    @NonNull
    @Override
    public List<String> getStyles() {
        // Also returned directly, not copied.
        return mStylings;
    }
}
