package de.cyvevia.framework.persistence;

import de.cyvevia.framework.models.article.IArticle;

/**
 * Keeps the loaded app documents, so they can be shown when the api can't be reached
 */
public interface IDbArticleRepository {

    void saveArticle(IArticle article);

    IArticle restoreArticle(String sophoraId);

    /**
     * deletes the articles stored longer than the delete time delta
     */
    void deleteOldArticles();
}
