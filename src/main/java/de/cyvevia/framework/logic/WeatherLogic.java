/*
 * Fetches the weather for a location from the injected weather repository in one synchronous
 * Retrofit call and returns the API model as IWeather. A null or unsuccessful response, and a
 * successful response with no body, both raise ApiErrorException. Network I/O failures are wrapped
 * in RuntimeException.
 */
package de.cyvevia.framework.logic;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.weather.IWeather;
import de.cyvevia.framework.networking.IApiWeatherRepository;
import de.cyvevia.framework.networking.model.weather.ApiWeather;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class WeatherLogic implements IWetterLogic
{
    /**
     * Injected by MVPInject; a call made before injection fails on a null repository.
     */
    @MVPInject
    private IApiWeatherRepository mApiWeatherRepository;
    
    @Override
    public IWeather getWeatherForLocation(final String forecastText, final String location)
    {
        try
        {
            Call<ApiWeather> call = mApiWeatherRepository.getWeatherForLocation(forecastText, location);
            Response<ApiWeather> response = call.execute();
            if (response == null || !response.isSuccessful())
            {
                throw new ApiErrorException(response);
            }
            ApiWeather weather = response.body();
            if (weather != null)
            {
                return weather;
            }
            else
            {
                throw new ApiErrorException(response);
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
}
