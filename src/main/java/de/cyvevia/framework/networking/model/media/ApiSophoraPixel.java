/*
 * Gson-bound tracking pixel holding one URL, read from the url key and returned unchanged.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.ISophoraPixel;

public class ApiSophoraPixel implements ISophoraPixel {

    @SerializedName("url")
    private String mUrl;

    @Override
    public String getUrl() {
        return mUrl;
    }
}
