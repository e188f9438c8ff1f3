/*
 * Gson model of a playlist reference with two urls, an api link and an html url. Each is null when
 * absent from the JSON.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IPlaylist;

public class ApiPlayListInfo implements IPlaylist {

    @SerializedName("apiLink")
    private String mApiLink;

    @SerializedName("htmlUrl")
    private String mHtmlUrl;

    @Override
    public String getApiLink() {
        return mApiLink;
    }

    @Override
    public String getHtmlUrl() {
        return mHtmlUrl;
    }
}
