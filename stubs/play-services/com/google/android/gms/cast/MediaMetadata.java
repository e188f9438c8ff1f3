// Stand-in for Google Cast (play-services-cast), which needs Play services and a cast device that
// Robolectric lacks: title, subtitle and images of a cast medium.
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaMetadata {

    public static final int MEDIA_TYPE_GENERIC = 0;
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final int MEDIA_TYPE_TV_SHOW = 2;
    public static final int MEDIA_TYPE_MUSIC_TRACK = 3;

    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    private final int mMediaType;
    private final Map<String, String> mStrings = new HashMap<>();
    private final List<WebImage> mImages = new ArrayList<>();

    public MediaMetadata(final int mediaType) {
        mMediaType = mediaType;
    }

    public int getMediaType() {
        return mMediaType;
    }

    /**
     * Stores any key without a check, whereas Cast's MediaMetadata throws IllegalArgumentException
     * for a null or empty key, or for a predefined key whose field is not a string.
     */
    public void putString(final String key, final String value) {
        mStrings.put(key, value);
    }

    public String getString(final String key) {
        return mStrings.get(key);
    }

    public void addImage(final WebImage image) {
        mImages.add(image);
    }

    public List<WebImage> getImages() {
        return new ArrayList<>(mImages);
    }

    @Override
    public String toString() {
        return "MediaMetadata{type=" + mMediaType + ", " + mStrings + ", images=" + mImages + "}";
    }
}
