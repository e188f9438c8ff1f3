/*
 * The filter settings of a traffic report, each kept as a string.
 */
package de.cyvevia.framework.models.traffic;

public interface IFilter {

    String getFilter();

    String getMinRPI();

    String getMaxStreetType();
}
