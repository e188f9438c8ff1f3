/*
 * Pair of latitude and longitude set once in the constructor, with no setters.
 */
package de.cyvevia.framework.networking.model.traffic;

import de.cyvevia.framework.models.traffic.IPoint;

/**
 * A GeoJSON position; GeoJSON writes it as [longitude, latitude].
 */
public class ApiPoint implements IPoint {

    private double latitude;
    private double longitude;

    /**
     * Takes latitude first, the reverse of the GeoJSON array order, so callers must swap the two
     * array values.
     */
    public ApiPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }
}
