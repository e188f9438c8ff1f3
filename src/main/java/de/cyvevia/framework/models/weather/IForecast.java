package de.cyvevia.framework.models.weather;

/** The forecast of today, tomorrow and the day after */
public interface IForecast {

    IDayForecast getOvermorrow();

    IToday getToday();

    IDayForecast getTomorrow();
}
