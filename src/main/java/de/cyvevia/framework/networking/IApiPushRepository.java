/*
 * Retrofit calls for push tokens, subscriptions, sport data and push message content. Paths
 * starting with pushnotification receive the Basic Authorization header from ApiRepository's
 * header step, while loadPushContent lives under appcontent and does not. Each POST sends its map
 * as a form-encoded body, and each GET with a map sends it as query parameters.
 */
package de.cyvevia.framework.networking;

import de.cyvevia.framework.enums.CacheControl;
import de.cyvevia.framework.networking.model.push.ApiPushResultModel;
import de.cyvevia.framework.networking.model.push.ApiPushSportData;
import de.cyvevia.framework.networking.model.push.ApiWebPushMsg;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface IApiPushRepository {
    @FormUrlEncoded
    @POST("pushnotification/tokens/store")
    Call<ApiPushResultModel> registerPush(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("pushnotification/subscriptions/inactivate")
    Call<ApiPushResultModel> inactivateSubscription(@FieldMap Map<String, String> fieldMap);

    @FormUrlEncoded
    @POST("pushnotification/subscriptions/store")
    Call<ApiPushResultModel> subscribeSubscription(@FieldMap Map<String, String> fieldMap);

    @GET("appcontent/pushmsg/{pushType}/{contentId}")
    Call<ApiWebPushMsg> loadPushContent(@Path("pushType") String pushType, @Path("contentId") String contentId);

    @GET("pushnotification/sportData")
    Call<ApiPushSportData> getSportData();

    /**
     * The Cache-Control value lets the caller choose between cached and fresh subscription lists.
     * While offline, the header step replaces it with force-cache.
     */
    @GET("pushnotification/subscriptions/getAll")
    Call<ApiPushResultModel> getAllSubscriptions(@QueryMap Map<String, String> fieldMap, @Header("Cache-Control") CacheControl cache);

    @GET("pushnotification/subscriptions/get")
    Call<ApiPushResultModel> getSubscription(@QueryMap Map<String, String> fieldMap, @Header("Cache-Control") CacheControl cache);

    @FormUrlEncoded
    @POST("pushnotification/subscriptions/remove")
    Call<ApiPushResultModel> removeSubscription(@FieldMap Map<String, String> fieldMap);
}
