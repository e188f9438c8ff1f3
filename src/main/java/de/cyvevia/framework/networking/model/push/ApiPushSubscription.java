/*
 * Gson model of one push subscription. It names the content by type and id and gives its status,
 * all as raw strings from the JSON, and no status values are checked here.
 */
package de.cyvevia.framework.networking.model.push;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.push.IPushSubscription;

public class ApiPushSubscription implements IPushSubscription {

    @SerializedName("contentType")
    private String mContentType;
    @SerializedName("contentId")
    private String mContentId;
    @SerializedName("status")
    private String mStatus;

    @Override
    public String getContentType() {
        return mContentType;
    }

    @Override
    public String getContentId() {
        return mContentId;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }
}
