/*
 * Gson-bound group of tracking pixels for a media item, each read from its own JSON key. The
 * getters hand back the parsed sophora and atInternet pixel objects unchanged, or null when the
 * key is absent.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IAtiPixel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.ISophoraPixel;

public class ApiMediaTrackingPixel implements IMediaTrackingPixel {

    @SerializedName("atInternet")
    private ApiAtiPixel mAtInternetPixel;

    @SerializedName("sophora")
    private ApiSophoraPixel mSophoraPixel;

    @SerializedName("comScore")
    private ApiComScorePixel mComScorePixel;

    @Override
    public ISophoraPixel getSophoraPixel() {
        return mSophoraPixel;
    }

    @Override
    public IAtiPixel getAtiPixel() {
        return mAtInternetPixel;
    }
}
