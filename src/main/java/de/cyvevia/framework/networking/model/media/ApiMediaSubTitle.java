/*
 * Gson model of one subtitle entry that gives its type and url as raw strings.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaSubTitle;

public class ApiMediaSubTitle implements IMediaSubTitle {

    @SerializedName("type")
    private String mType;

    @SerializedName("url")
    private String mUrl;

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
