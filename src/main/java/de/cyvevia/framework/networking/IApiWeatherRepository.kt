/*
 * Retrofit endpoint: fills the forecast text and location into the GET path, sends Connection:
 * close, and returns an unexecuted Call whose body parses into ApiWeather.
 */
package de.cyvevia.framework.networking

import de.cyvevia.framework.networking.model.weather.ApiWeather

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface IApiWeatherRepository {
    @GET("weather/appcontent/{forecasttext}/{location}")
    @Headers("Connection: close")
    fun getWeatherForLocation(
            @Path("forecasttext") forecastText: String,
            @Path("location") location: String
    ): Call<ApiWeather>
}
