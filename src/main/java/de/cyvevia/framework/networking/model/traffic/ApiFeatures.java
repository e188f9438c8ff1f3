/*
 * Gson model of one traffic feature with an id, a type, a geometry collection and a properties
 * object.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IFeatures;

public class ApiFeatures implements IFeatures {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("geometry")
    private ApiGeometry geometry;

    @SerializedName("properties")
    private ApiProperties properties;

    @Override
    public String getId() {
        return id;
    }

    /**
     * The getters return the concrete ApiGeometry and ApiProperties types, or null when the member
     * is missing.
     */
    @Override
    public ApiGeometry getGeometry() {
        return geometry;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public ApiProperties getProperties() {
        return properties;
    }
}
