package de.cyvevia.framework.models.weather;

/** The forecast of a whole day */
public interface IDayForecast {

    ICondition getCondition();

    String getMaxTemperature();

    String getMinTemperature();

    String getRainfall();

    String getWeekday();
}
