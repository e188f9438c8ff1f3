/*
 * Gson model of a traffic feature's properties: type, sub-type, sort, a number, several message
 * texts, a date and five upper-case coded members. Every member is kept as the raw JSON string,
 * with no parsing or defaults, so each getter returns null when its member is absent.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IProperties;

public class ApiProperties implements IProperties {

    @SerializedName("type")
    private String type;
    @SerializedName("subType")
    private String subType;
    @SerializedName("sort")
    private String sort;
    @SerializedName("ORG")
    private String org;
    @SerializedName("number")
    private String number;
    @SerializedName("STA")
    private String sta;
    @SerializedName("PRI")
    private String pri;
    @SerializedName("LDR")
    private String ldr;
    @SerializedName("EBF")
    private String ebf;
    @SerializedName("message")
    private String message;
    /**
     * Only messageOne, messageTwo and messageFive are mapped here, and Gson ignores any other JSON
     * members.
     */
    @SerializedName("messageOne")
    private String messageOne;
    @SerializedName("messageTwo")
    private String messageTwo;
    @SerializedName("messageFive")
    private String messageFive;
    /**
     * The date is kept as a string and not parsed.
     */
    @SerializedName("date")
    private String date;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getSubType() {
        return subType;
    }

    @Override
    public String getSort() {
        return sort;
    }

    @Override
    public String getORG() {
        return org;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getSTA() {
        return sta;
    }

    @Override
    public String getPRI() {
        return pri;
    }

    @Override
    public String getLDR() {
        return ldr;
    }

    @Override
    public String getEBF() {
        return ebf;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getMessageOne() {
        return messageOne;
    }

    @Override
    public String getMessageTwo() {
        return messageTwo;
    }

    @Override
    public String getMessageFive() {
        return messageFive;
    }

    @Override
    public String getDate() {
        return date;
    }
}
