/*
 * Holds one banner teaser read by Gson from JSON and exposes it as IBanner: identifiers, type,
 * teaser texts, an optional image, a link and a highlight flag. As in ApiArticle, the timestamp is
 * stored as a string and parsed on each getTimeStamp call.
 */
package de.cyvevia.framework.networking.model.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IBanner;
import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.networking.model.media.ApiMediaImage;
import de.cyvevia.framework.util.DateTimeHelper;

import java.util.Date;

public class ApiBanner implements IBanner {

    @SerializedName("uuid")
    private String mId;
    @SerializedName("themeType")
    private String mThemeType;
    @SerializedName("timestamp")
    private String mTimeStamp;
    @SerializedName("sophoraId")
    private String mSophoraId;
    @SerializedName("teaserTitle")
    private String mTeaserTitle;
    @SerializedName("teaserText")
    private String mTeaserText;
    @SerializedName("image")
    private ApiMediaImage mImage;
    @SerializedName("link")
    private ApiLink mLink;
    /**
     * A primitive, so a missing "highlighted" key leaves it false.
     */
    @SerializedName("highlighted")
    private boolean mHighlighted;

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
        // Parses with the same ARTICLE_DATE_FORMAT that ApiArticle uses, so both classes expect
        // one timestamp layout. Nothing is cached, so each call parses again.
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

    @Nullable
    @Override
    public IMediaImageModel getImage() {
        return mImage;
    }

    @Override
    public boolean getHighlighted() {
        return mHighlighted;
    }

    /**
     * Declared to return the concrete ApiLink type rather than an interface, so callers depend on
     * that Api class directly.
     */
    @NonNull
    @Override
    public ApiLink getLink() {
        return mLink;
    }

}
