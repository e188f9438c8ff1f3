/*
 * Gson model of one page of an article stream: type and sub-type, an item count, a next-page url,
 * an optional push message, and lists of articles and banners. The list getters substitute a new
 * empty list when the field is null, so callers can iterate without null checks.
 */
package de.cyvevia.framework.networking.model.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.models.article.IArticleStream;
import de.cyvevia.framework.models.article.IBanner;
import de.cyvevia.framework.models.article.IPushMsg;

import java.util.ArrayList;
import java.util.List;

public class ApiArticleStream implements IArticleStream {

    @SerializedName("type")
    private String mType;
    @SerializedName("subType")
    private String mSubType;
    /**
     * Reads as 0 when the JSON has no itemsCount.
     */
    @SerializedName("itemsCount")
    private int mItemsCount;
    @SerializedName("nextPageUrl")
    private String mNextPageUrl;
    @SerializedName("pushMsg")
    private ApiPushMsg mPushMsg;
    /**
     * The initializer covers a missing member, but an explicit JSON null still stores null, which
     * is why the getter checks.
     */
    @SerializedName("appDocuments")
    private List<ApiArticle> mArticles = new ArrayList<>();
    @SerializedName("banners")
    private List<ApiBanner> mBanners = new ArrayList<>();

    @NonNull
    @Override
    public String getType() {
        return mType;
    }

    @Nullable
    @Override
    public String getSubType() {
        return mSubType;
    }

    @Nullable
    @Override
    public IPushMsg getPushMsg() {
        return mPushMsg;
    }

    @NonNull
    @Override
    public List<? extends IArticle> getArticles() {
        // The fallback list is new on each call, so anything added to it is lost.
        return mArticles != null ? mArticles : new ArrayList<>();
    }

    @NonNull
    @Override
    public List<? extends IBanner> getBanners() {
        return mBanners != null ? mBanners : new ArrayList<>();
    }

    @Override
    public int getItemsCount() {
        return mItemsCount;
    }

    @Nullable
    @Override
    public String getNextPageUrl() {
        return mNextPageUrl;
    }
}
