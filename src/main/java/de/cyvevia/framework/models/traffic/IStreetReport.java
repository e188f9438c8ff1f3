/*
 * Holds the street data of a traffic street report.
 */
package de.cyvevia.framework.models.traffic;

public interface IStreetReport {

    IStreetData getData();
}
