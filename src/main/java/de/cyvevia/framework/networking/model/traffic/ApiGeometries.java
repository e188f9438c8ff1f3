package de.cyvevia.framework.networking.model.traffic;

import de.cyvevia.framework.models.traffic.IGeometries;

import java.util.ArrayList;
import java.util.List;

/**
 * One GeoJSON geometry (Point, LineString, ...) with its positions as points.
 * Read and written by ApiGeometriesTypeAdapter.
 */
public class ApiGeometries implements IGeometries {

    private String type;
    private List<ApiPoint> coordinates = new ArrayList<>();

    public ApiGeometries(String type, List<ApiPoint> coordinates) {
        this.type = type;
        if (coordinates != null) {
            this.coordinates = coordinates;
        }
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public List<ApiPoint> getCoordinates() {
        return coordinates;
    }
}
