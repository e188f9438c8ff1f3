/*
 * Holds tracking data read by Gson and exposes it as IAtiPixel: custom variables, a page object
 * and rich-media values. getCustomVar goes from customVars to site, returns null if either is
 * missing, and otherwise lets ApiAtiSite resolve the index.
 */
package de.cyvevia.framework.networking.model.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IAtiPixel;
import de.cyvevia.framework.models.media.IAtiRichMedia;
import de.cyvevia.framework.networking.model.ApiAtiPage;

public class ApiAtiPixel implements IAtiPixel {

    @SerializedName("customVars")
    private ApiAtiCustomVars mCustomVars;
    @SerializedName("page")
    private ApiAtiPage mPage;
    /**
     * This is the ApiAtiRichMedia from the parent networking.model package. It is named in full
     * because a class with the same simple name exists in this package.
     */
    @SerializedName("richMedia")
    private de.cyvevia.framework.networking.model.ApiAtiRichMedia mRichMedia;

    @Nullable
    @Override
    public String getCustomVar(String index) {
        if (mCustomVars == null || mCustomVars.mSite == null) {
            return null;
        }
        // Once past the null checks, an unknown index yields an empty string from ApiAtiSite
        // rather than null.
        return mCustomVars.mSite.getCustomVar(index);
    }

    @NonNull
    @Override
    public ApiAtiPage getPage() {
        return mPage;
    }

    @Override
    public IAtiRichMedia getRichMedia() {
        return mRichMedia;
    }
}
