/*
 * Gson model of a push service response: success flag, numeric code, message, token and the list
 * of subscriptions. A missing success reads as false and a missing code as 0, because both are
 * primitives.
 */
package de.cyvevia.framework.networking.model.push;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSubscription;

import java.util.ArrayList;
import java.util.List;

public class ApiPushResultModel implements IPushResultModel {

    @SerializedName("success")
    private boolean mSuccess;
    @SerializedName("code")
    private int mCode;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("token")
    private String mToken;
    /**
     * This field has no initializer, so it is null whenever the JSON omits subscriptions;
     * getSubscriptions then returns a new empty list.
     */
    @SerializedName("subscriptions")
    private List<ApiPushSubscription> mSubscriptions;

    @Override
    public boolean isSuccess() {
        return mSuccess;
    }

    @Override
    public int getCode() {
        return mCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @NonNull
    @Override
    public List<? extends IPushSubscription> getSubscriptions() {
        return mSubscriptions != null ? mSubscriptions : new ArrayList<>();
    }
}
