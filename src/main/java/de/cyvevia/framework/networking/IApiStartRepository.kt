/*
 * Retrofit service that fetches the start page teaser list as APIStart.
 */
package de.cyvevia.framework.networking

import de.cyvevia.framework.networking.model.start.APIStart
import retrofit2.Call
import retrofit2.http.GET

interface IApiStartRepository {
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root.
     */
    @GET("/api/v1/appcontent/teaserlist/mobile-app-startseite-100")
    fun getStartPage() : Call<APIStart>
}
