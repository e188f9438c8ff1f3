/*
 * Maps the sixteen numbered keys "1" to "16" of the site object onto fields and lets callers fetch
 * one value by its index string.
 */
package de.cyvevia.framework.networking.model.media;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ApiAtiSite {

    @Nullable
    public String getCustomVar(String index) {
        // A switch on a String calls hashCode on it, so a null index throws NullPointerException.
        // Each known index returns its field, which is null when that key was absent; for example,
        // "3" returns m3.
        switch (index) {
            case "1":
                return m1;
            case "2":
                return m2;
            case "3":
                return m3;
            case "4":
                return m4;
            case "5":
                return m5;
            case "6":
                return m6;
            case "7":
                return m7;
            case "8":
                return m8;
            case "9":
                return m9;
            case "10":
                return m10;
            case "11":
                return m11;
            case "12":
                return m12;
            case "13":
                return m13;
            case "14":
                return m14;
            case "15":
                return m15;
            case "16":
                return m16;
        }
        // Any other index, such as "17" or "01", falls through to an empty string. A caller can
        // therefore tell an unknown index, which gives an empty string, from a known index whose
        // key was not sent, which gives null.
        return "";
    }

    @SerializedName("1")
    private String m1;
    @SerializedName("2")
    private String m2;
    @SerializedName("3")
    private String m3;
    @SerializedName("4")
    private String m4;
    @SerializedName("5")
    private String m5;
    @SerializedName("6")
    private String m6;
    @SerializedName("7")
    private String m7;
    @SerializedName("8")
    private String m8;
    @SerializedName("9")
    private String m9;
    @SerializedName("10")
    private String m10;
    @SerializedName("11")
    private String m11;
    @SerializedName("12")
    private String m12;
    @SerializedName("13")
    private String m13;
    @SerializedName("14")
    private String m14;
    @SerializedName("15")
    private String m15;
    @SerializedName("16")
    private String m16;

}
