package de.cyvevia.framework.models.weather;

/** The current weather at a station */
public interface ICurrent {

    ICondition getCondition();

    String getStation();

    String getTemperature();
}
