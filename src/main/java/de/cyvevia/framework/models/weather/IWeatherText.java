package de.cyvevia.framework.models.weather;

/** One section of the forecast text */
public interface IWeatherText {

    String getSubHeadline();

    String getText();
}
