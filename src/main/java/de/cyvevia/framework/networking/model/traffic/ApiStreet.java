/*
 * Gson model of one street in a street report: its name, a message count and a subtype.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IStreet;

public class ApiStreet implements IStreet {

    @SerializedName("street")
    private String street;

    /**
     * A boxed Integer lets a missing count stay null in the field, and getMsgCount turns that null
     * into 0.
     */
    @SerializedName("msgCount")
    private Integer msgCount;

    @SerializedName("subtype")
    private ApiStreetSubtype subtype;

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public Integer getMsgCount() {
        return msgCount != null ? msgCount : 0;
    }

    @Override
    public ApiStreetSubtype getSubtype() {
        return subtype;
    }
}
