/*
 * Gson model of a geometry collection: a type string and the list of member geometries.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IGeometry;

import java.util.List;

/**
 * A GeoJSON geometry collection; its members are read by ApiGeometriesTypeAdapter.
 */
public class ApiGeometry implements IGeometry {

    @SerializedName("type")
    private String type;

    /**
     * This field has no initializer and no fallback, so without a "geometries" member both it and
     * getGeometries are null.
     */
    @SerializedName("geometries")
    private List<ApiGeometries> geometries;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public List<ApiGeometries> getGeometries() {
        return geometries;
    }
}
