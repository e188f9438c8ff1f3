/*
 * Loads article streams and single articles from the api through the injected repositories and
 * saves every loaded article to the database. Each public method runs its call synchronously
 * through execute, which returns the body or throws ApiErrorException for a failed response or
 * missing body and RuntimeException for I/O errors. The stream then goes through storeArticles
 * before it is returned. Only getArticle falls back to a stored copy when loading fails.
 */
package de.cyvevia.framework.logic;

import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.article.IArticle;
import de.cyvevia.framework.models.article.IArticleStream;
import de.cyvevia.framework.networking.IApiArticleRepository;
import de.cyvevia.framework.persistence.IDbArticleRepository;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class ArticleLogic implements IArticleLogic {

    @MVPInject
    private IApiArticleRepository mApiArticleRepository;

    @MVPInject
    private IDbArticleRepository mDbArticleRepository;

    @Override
    public IArticleStream getArticles(final String path, final boolean refresh) {
        // refresh true sends NO_CACHE; false sends no cache header at all.
        IArticleStream stream = execute(mApiArticleRepository.loadArticles(path, getCacheControl(refresh)));
        storeArticles(stream);
        return stream;
    }

    @Override
    public IArticleStream getArticlePage(final String url) {
        IArticleStream stream = execute(mApiArticleRepository.loadArticlePage(url));
        storeArticles(stream);
        return stream;
    }

    @Override
    public IArticle getArticle(final String sophoraId, final boolean refresh) {
        try {
            IArticleStream stream = execute(mApiArticleRepository.loadArticle(getCacheControl(refresh), sophoraId));
            storeArticles(stream);
            // The stream for one id holds the article first; an empty list throws
            // IndexOutOfBoundsException, which the catch below also handles, like the wrapped
            // IOException.
            return stream.getArticles().get(0);
        } catch (RuntimeException e) {
            // Falls back to the last saved copy; without one the original exception is rethrown,
            // so the caller still sees the failure.
            IArticle storedArticle = mDbArticleRepository.restoreArticle(sophoraId);
            if (storedArticle != null) {
                return storedArticle;
            }
            throw e;
        }
    }

    @Override
    public IArticleStream getArticleForPush(final String contentType, final String contentId) {
        // Push content is always loaded with NO_CACHE, whatever the caller wants.
        IArticleStream stream = execute(mApiArticleRepository.loadArticleForPush(CacheControl.NO_CACHE, contentType, contentId));
        storeArticles(stream);
        return stream;
    }

    @Nullable
    private static CacheControl getCacheControl(final boolean refresh) {
        // without the header the http cache of the api client decides
        return refresh ? CacheControl.NO_CACHE : null;
    }

    private void storeArticles(final IArticleStream stream) {
        // Articles with a null sophora id are skipped, since getArticle restores stored copies by
        // that id.
        Stream.of(stream.getArticles())
                .filter(article -> article != null && article.getSophoraId() != null)
                .forEach(article -> mDbArticleRepository.saveArticle(article));
        // Old articles are pruned after every store, even when nothing was saved.
        mDbArticleRepository.deleteOldArticles();
    }

    private static <T extends IArticleStream> T execute(final Call<T> call) {
        try {
            Response<T> response = call.execute();
            if (response == null || !response.isSuccessful()) {
                throw new ApiErrorException(response);
            }
            T body = response.body();
            if (body == null) {
                throw new ApiErrorException(response);
            }
            return body;
        } catch (IOException e) {
            // I/O failures leave as unchecked exceptions, so the interface methods need no throws
            // IOException.
            throw new RuntimeException(e);
        }
    }
}
