package de.cyvevia.framework.utils;

import androidx.annotation.DrawableRes;

import de.cyvevia.framework.audioplayer.R;

/**
 * Resources of the audio player that depend on the content mode of the loaded media.
 */
public class ContentModeHelper {

    private ContentModeHelper() {
    }

    /**
     * @return the image shown while the media's image loads or when it has none; every content
     * mode (live, on-demand, podcast, audio comment) uses the default placeholder
     */
    @DrawableRes
    public static int getPlaceholderIdForContentMode(int contentMode) {
        return R.drawable.default_image_placeholder;
    }
}
