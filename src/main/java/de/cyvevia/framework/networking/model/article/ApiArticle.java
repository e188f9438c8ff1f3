/*
 * Holds one article read by Gson from JSON, with each field bound to the key named in its
 * SerializedName annotation, and exposes it through IArticle. The nested image, content cards,
 * related links, tracking pixel and broadcast hint are Api model objects of their own, returned
 * under their interface types. Most getters return the stored field as it is. Only the timestamp
 * is converted: it is kept as the raw string and parsed each time it is read.
 */
package de.cyvevia.framework.networking.model.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.models.article.IArticleContent;
import de.cyvevia.framework.models.article.IBroadcastHint;
import de.cyvevia.framework.models.article.IRelatedContent;
import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.networking.model.media.ApiMediaImage;
import de.cyvevia.framework.networking.model.media.ApiMediaTrackingPixel;
import de.cyvevia.framework.util.DateTimeHelper;

import java.util.Date;
import java.util.List;

public class ApiArticle implements IArticle {

    @SerializedName("uuid")
    private String mId;
    @SerializedName("sophoraId")
    private String mSophoraId;
    @SerializedName("teaserTitle")
    private String mTeaserTitle;
    @SerializedName("teaserText")
    private String mTeaserText;
    @SerializedName("rubric")
    private String mRubric;
    @SerializedName("image")
    private ApiMediaImage mImage;
    /**
     * The JSON key is "cards". Each card becomes one ApiArticleContent, kept in JSON order, and
     * getContent serves the list.
     */
    @SerializedName("cards")
    private List<ApiArticleContent> mContent;
    /**
     * Read from "themeType" but returned through getType.
     */
    @SerializedName("themeType")
    private String mThemeType;
    /**
     * Kept as the unparsed string; getTimeStamp converts it.
     */
    @SerializedName("timestamp")
    private String mTimeStamp;
    @SerializedName("relatedLinks")
    private List<ApiRelatedContent> mRelatedLinks;
    /**
     * The "measure" object, returned by getMeasure.
     */
    @SerializedName("measure")
    private ApiMediaTrackingPixel mMediaTrackingPixel;
    @SerializedName("socialMediaDescription")
    private String mSocialMediaDescription;
    @SerializedName("broadcastHint")
    private ApiBroadcastHint mBroadcastHint;

    @NonNull
    @Override
    public String getId() {
        return mId;
    }

    @NonNull
    @Override
    public String getType() {
        return mThemeType;
    }

    @NonNull
    @Override
    public Date getTimeStamp() {
        // Parses with ARTICLE_DATE_FORMAT on every call. Nothing is cached here, so each call
        // parses the string again.
        return DateTimeHelper.parseDate(mTimeStamp, DateTimeHelper.ARTICLE_DATE_FORMAT);
    }

    @NonNull
    @Override
    public String getSophoraId() {
        return mSophoraId;
    }

    @NonNull
    @Override
    public String getTeaserTitle() {
        return mTeaserTitle;
    }

    @NonNull
    @Override
    public String getTeaserText() {
        return mTeaserText;
    }

    @NonNull
    @Override
    public String getSocialMediaDescription() {
        return mSocialMediaDescription;
    }

    @Nullable
    @Override
    public String getRubric() {
        return mRubric;
    }

    @Nullable
    @Override
    public IBroadcastHint getBroadcastHint() {
        return mBroadcastHint;
    }

    @NonNull
    @Override
    public IMediaImageModel getImage() {
        return mImage;
    }

    @NonNull
    @Override
    public List<? extends IArticleContent> getContent() {
        // Returns the list held by this instance rather than a copy, so a caller that changes it
        // changes the article.
        return mContent;
    }

    @NonNull
    @Override
    public List<? extends IRelatedContent> getRelatedContent() {
        return mRelatedLinks;
    }

    @Nullable
    @Override
    public IMediaTrackingPixel getMeasure() {
        return mMediaTrackingPixel;
    }
}
