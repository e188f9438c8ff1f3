/*
 * Gson model of the filter a traffic report applies: a filter string, a minRPI and a
 * maxStreetType. All three are kept as strings exactly as received and are not parsed into numbers
 * here.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IFilter;

public class ApiFilter implements IFilter {

    @SerializedName("filter")
    private String filter;

    @SerializedName("minRPI")
    private String minRPI;

    @SerializedName("maxStreetType")
    private String maxStreetType;

    @Override
    public String getFilter() {
        return filter;
    }

    @Override
    public String getMinRPI() {
        return minRPI;
    }

    @Override
    public String getMaxStreetType() {
        return maxStreetType;
    }
}
