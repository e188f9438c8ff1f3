package de.cyvevia.framework.logic;

import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.models.article.IArticleStream;

/**
 * Loads app documents (articles) from the api. The calls block, so run them in the background.
 */
public interface IArticleLogic {

    /**
     * @param path    the path of the article list
     * @param refresh true to bypass the http cache
     * @return the first page of the list
     */
    IArticleStream getArticles(String path, boolean refresh) throws ApiErrorException;

    /**
     * @param url the full url of a page, e.g. {@link IArticleStream#getNextPageUrl()}
     */
    IArticleStream getArticlePage(String url) throws ApiErrorException;

    /**
     * Loads a single article; if it can't be loaded, the last stored copy is returned.
     *
     * @param sophoraId the id of the article
     * @param refresh   true to bypass the http cache
     */
    IArticle getArticle(String sophoraId, boolean refresh) throws ApiErrorException;

    /**
     * Loads the content of a push message, a stream with its article and message
     */
    IArticleStream getArticleForPush(String contentType, String contentId) throws ApiErrorException;
}
