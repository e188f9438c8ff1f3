/*
 * Wraps the "site" object of the custom variables, and ApiAtiPixel reads mSite directly within
 * this package.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

public class ApiAtiCustomVars {

    @SerializedName("site")
    ApiAtiSite mSite;

    public ApiAtiSite getSite() {
        return mSite;
    }

}
