package de.cyvevia.framework.models.weather;

/** The forecast of a time of the day */
public interface IDaytimeForecast {

    ICondition getCondition();

    String getRainfall();

    String getTemperature();
}
