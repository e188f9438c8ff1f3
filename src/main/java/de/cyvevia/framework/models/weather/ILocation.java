package de.cyvevia.framework.models.weather;

/** A location with its current weather and forecast */
public interface ILocation {

    ICurrent getCurrent();

    IForecast getForecast();

    String getName();
}
