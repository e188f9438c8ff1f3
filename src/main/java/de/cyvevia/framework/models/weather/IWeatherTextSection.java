/*
 * The forecast text, with a headline, its sections, and the timestamp both raw and formatted.
 */
package de.cyvevia.framework.models.weather;

import java.util.List;

/** The forecast text */
public interface IWeatherTextSection {

    String getHeadline();

    List<IWeatherText> getTexts();

    String getTimestamp();

    String getTimestampFormatted();
}
