/*
 * Gson model of a traffic report in GeoJSON shape: type, comment, bounding box numbers, the
 * applied filter and the list of features.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.ITrafficReport;

import java.util.List;

public class ApiTrafficReport implements ITrafficReport {

    @SerializedName("type")
    private String type;

    @SerializedName("comment")
    private String comment;

    /**
     * Kept as a flat list of numbers in JSON order, and its length is not checked.
     */
    @SerializedName("bbox")
    private List<Double> bbox;

    @SerializedName("filter")
    private ApiFilter filter;

    /**
     * With no initializer, features and bbox stay null when absent, and their getters return that
     * null.
     */
    @SerializedName("features")
    private List<ApiFeatures> features;

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public List<Double> getBBox() {
        return bbox;
    }

    @Override
    public List<ApiFeatures> getFeatures() {
        return features;
    }

    @Override
    public ApiFilter getFilter() {
        return filter;
    }
}
