/*
 * Wraps an artist's list of image variants. Each variant carries an "@attributes" object with
 * name, width, height, MIME type and URL, all kept as strings. Four getters each look up one fixed
 * variant name by scanning the list for the first entry whose attribute name matches, and return
 * that entry's attributes or null.
 */
package de.cyvevia.framework.networking.model.media;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiArtistImage {

    /**
     * These names are compared with the "name" attribute of each variant by findImageAttributes.
     */
    private static final String VARIANT_BIG_16X9 = "variantBig16x9";
    private static final String VARIANT_SMALL_16X9 = "variantSmall16x9";
    private static final String VARIANT_BIG_1X1 = "variantBig1x1";
    private static final String VARIANT_SMALL_1X1 = "variantSmall1x1";

    @SerializedName("imageVariant")
    private List<ApiArtistImageVariant> mVariants = new ArrayList<>();

    public List<ApiArtistImageVariant> getVariants() {
        return mVariants;
    }

    public ApiArtistImageAttributes getBig16x9ImageAttributes() {
        return findImageAttributes(VARIANT_BIG_16X9);
    }

    public ApiArtistImageAttributes getSmall16x9ImageAttributes() {
        return findImageAttributes(VARIANT_SMALL_16X9);
    }

    public ApiArtistImageAttributes getBig1x1ImageAttributes() {
        return findImageAttributes(VARIANT_BIG_1X1);
    }

    public ApiArtistImageAttributes getSmall1x1ImageAttributes() {
        return findImageAttributes(VARIANT_SMALL_1X1);
    }

    /**
     * Scans the list on each call, and the first match wins, so duplicate names resolve to the
     * earlier entry. Example: for variants named variantSmall1x1 then variantBig16x9,
     * getBig16x9ImageAttributes skips the first and returns the second's attributes. With no
     * match, or with a null list, the result is null.
     */
    private ApiArtistImageAttributes findImageAttributes(String attributeName) {
        if (mVariants != null) {
            Optional<ApiArtistImageVariant> foundVariant = Stream.of(mVariants)
                    .filter(variant -> {
                        ApiArtistImageAttributes attributes = variant.getAttributes();
                        // Variants without attributes are skipped. Calling equals on the requested
                        // name avoids a NullPointerException when an attribute name is null.
                        return attributes != null && attributeName.equals(attributes.getName());
                    })
                    .findFirst();
            if (foundVariant.isPresent()) {
                return foundVariant.get().getAttributes();
            }
        }
        return null;
    }

    public static class ApiArtistImageVariant {

        @SerializedName("@attributes")
        private ApiArtistImageAttributes mAttributes;

        public ApiArtistImageAttributes getAttributes() {
            return mAttributes;
        }
    }

    public static class ApiArtistImageAttributes {

        @SerializedName("name")
        private String mName;
        /**
         * Width and height stay strings as delivered, so callers must parse them to use them as
         * numbers.
         */
        @SerializedName("width")
        private String mWidth;
        @SerializedName("height")
        private String mHeight;
        @SerializedName("mimeType")
        private String mMimeType;
        @SerializedName("url")
        private String mUrl;

        public String getName() {
            return mName;
        }

        public String getWidth() {
            return mWidth;
        }

        public String getHeight() {
            return mHeight;
        }

        public String getMimeType() {
            return mMimeType;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
