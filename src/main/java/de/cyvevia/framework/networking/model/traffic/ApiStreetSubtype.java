/*
 * Gson model of a street subtype holding a trafficJam count. The getter reports 0 when the JSON
 * omits it.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IStreetSubtype;

public class ApiStreetSubtype implements IStreetSubtype {

    @SerializedName("trafficJam")
    private Integer trafficJam;

    @Override
    public Integer getTrafficJam() {
        return trafficJam != null ? trafficJam : 0;
    }
}
