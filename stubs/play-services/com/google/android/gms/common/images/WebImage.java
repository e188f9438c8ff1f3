// Stand-in for Google Play services (play-services-base), which needs Play services on a device that
// Robolectric lacks: an image URL attached to cast media metadata.
package com.google.android.gms.common.images;

import android.net.Uri;

public class WebImage {

    private final Uri mUrl;

    public WebImage(final Uri url) {
        mUrl = url;
    }

    public Uri getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        return String.valueOf(mUrl);
    }
}
