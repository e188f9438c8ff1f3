package de.cyvevia.framework.models.weather;

/** The weather of a location with the forecast text */
public interface IWeather {

    ILocation getLocation();

    IWeatherTextSection getText();
}
