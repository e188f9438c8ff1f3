/*
 * Retrofit endpoint that fetches the web sharing model for one content id, which is inserted into
 * the request path.
 */
package de.cyvevia.framework.networking

import de.cyvevia.framework.networking.model.sharing.ApiWebShareModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface IApiSharingRepository {
    @GET("appcontent/sharing/{sophoraId}")
    fun getWebSharingModel(@Path("sophoraId") sophoraId: String): Call<ApiWebShareModel>
}
