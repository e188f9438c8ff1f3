package de.cyvevia.framework.models.weather;

/** Today's forecast by time of the day */
public interface IToday {

    IDaytimeForecast getEvening();

    IDaytimeForecast getMorning();

    IDaytimeForecast getNight();

    IDaytimeForecast getNoon();
}
