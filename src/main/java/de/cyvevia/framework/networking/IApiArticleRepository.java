/*
 * Retrofit calls for article lists, single articles and push-linked articles, resolved against the
 * client's base URL. Callers choose caching per call through a Cache-Control header sent as the
 * string form of the CacheControl value.
 */
package de.cyvevia.framework.networking;

import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.networking.model.article.ApiArticleStream;
import de.cyvevia.framework.networking.model.article.ApiSingleArticle;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IApiArticleRepository {
    String HEADER_CACHE_CONTROL = "Cache-Control";

    // loads a page of an article stream from a full url
    @GET
    Call<ApiArticleStream> loadArticlePage(@Url String url);

    /**
     * encoded = true sends the path query as given, so the caller must pass it already
     * percent-encoded.
     */
    @GET("appcontent/appdocuments/list/")
    Call<ApiArticleStream> loadArticles(@Query(value = "path", encoded = true) String pathOfFiles, @Header(HEADER_CACHE_CONTROL) CacheControl cacheControl);

    @GET("appcontent/appdocuments/{sophoraId}")
    Call<ApiSingleArticle> loadArticle(@Header(HEADER_CACHE_CONTROL) CacheControl cacheControl, @Path("sophoraId") String sophoraId);

    @GET("appcontent/pushmsg/{contentTypeId}/{contentId}")
    Call<ApiSingleArticle> loadArticleForPush(@Header(HEADER_CACHE_CONTROL) CacheControl cacheControl, @Path("contentTypeId") String contentTypeId, @Path("contentId") String contentId);
}
