/*
 * Fetches the app configuration from a full URL passed per call, which replaces the client's base
 * URL.
 */
package de.cyvevia.framework.networking;

import de.cyvevia.framework.networking.model.ApiConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface IApiConfigRepository {
    @GET
    Call<ApiConfig> loadConfig(@Url String url);
}
