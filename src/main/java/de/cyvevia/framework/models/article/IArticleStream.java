package de.cyvevia.framework.models.article;

import java.util.List;

/**
 * A page of app documents and banners; a single document or a push message is a stream of one
 */
public interface IArticleStream {

    String getType();

    String getSubType();

    IPushMsg getPushMsg();

    List<? extends IArticle> getArticles();

    List<? extends IBanner> getBanners();

    int getItemsCount();

    String getNextPageUrl();
}
