/*
 * A point as latitude and longitude, in double precision.
 */
package de.cyvevia.framework.models.traffic;

public interface IPoint {

    double getLatitude();

    double getLongitude();
}
