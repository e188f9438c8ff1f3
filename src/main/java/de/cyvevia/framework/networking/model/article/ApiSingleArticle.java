/*
 * Adapts a response holding exactly one article to IArticleStream, so a single document can be
 * handled through the same interface as a stream. The article comes from "appDocument" and is
 * wrapped in a one-item list. Banners, next page URL and subtype are fixed as empty or null
 * values, and the item count is fixed at one.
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

public class ApiSingleArticle implements IArticleStream {

    @SerializedName("appDocument")
    private ApiArticle mArticle;
    @SerializedName("type")
    private String mType;
    @SerializedName("pushMsg")
    private ApiPushMsg mPushMsg;
    @SerializedName("sophoraId")
    private String mSophoraId;

    @NonNull
    @Override
    public String getType() {
        return mType;
    }

    @Nullable
    @Override
    public IPushMsg getPushMsg() {
        return mPushMsg;
    }

    @NonNull
    @Override
    public List<? extends IArticle> getArticles() {
        // A new list is built on each call holding only mArticle. If "appDocument" was absent, the
        // list holds one null entry.
        List<IArticle> list = new ArrayList<>();
        list.add(mArticle);
        return list;
    }

    @NonNull
    @Override
    public List<? extends IBanner> getBanners() {
        // A new empty list on each call; a single-article response carries no banners.
        return new ArrayList<>();
    }

    @Override
    public int getItemsCount() {
        // Fixed at 1 to match the one-entry list from getArticles, whether or not the article was
        // present.
        return 1;
    }

    @Override
    public String getNextPageUrl() {
        // A single article has no following page, so null is returned.
        return null;
    }

    @Override
    public String getSubType() {
        return null;
    }
}
