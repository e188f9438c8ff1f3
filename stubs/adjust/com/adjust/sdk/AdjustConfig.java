// Stand-in for the Adjust attribution SDK, which no registry serves: app token and environment
// given to Adjust.onCreate.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final Context mContext;
    private final String mAppToken;
    private final String mEnvironment;

    public AdjustConfig(final Context context, final String appToken, final String environment) {
        mContext = context != null ? context.getApplicationContext() : null;
        mAppToken = appToken;
        mEnvironment = environment;
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppToken() {
        return mAppToken;
    }

    public String getEnvironment() {
        return mEnvironment;
    }
}
