/*
 * Gson model that wraps street report data under "data". getData returns null when that member is
 * absent.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IStreetReport;

public class ApiStreetReport implements IStreetReport {

    @SerializedName("data")
    private ApiStreetData data;

    @Override
    public ApiStreetData getData() {
        return data;
    }
}
