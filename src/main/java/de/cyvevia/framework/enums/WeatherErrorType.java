package de.cyvevia.framework.enums;

/**
 * Why the weather could not be shown; tracked with the weather error screen
 */
public enum WeatherErrorType {
    OTHER_ERROR,
    NO_CONNECTION,
    NO_RESULT,
    GPS
}
