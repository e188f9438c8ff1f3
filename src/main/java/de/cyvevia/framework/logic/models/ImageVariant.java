/*
 * Wraps one image variant's big and small URL templates and fills in a requested pixel width. A
 * null source becomes two empty templates, so the width getters always have a string to work on.
 */
package de.cyvevia.framework.logic.models;

import de.cyvevia.framework.models.media.image.IXVariant;

public class ImageVariant implements IXVariant {
    /**
     * Token replaced in the URL templates by the requested width.
     */
    private static String WIDTH_PLACEHOLDER = "**width**";
    private String mBigUrl;
    private String mSmallUrl;

    public ImageVariant(IXVariant xVariant) {
        // With a null source both URLs become "", so getBig and getSmall then return "" instead of
        // failing.
        this.mBigUrl = xVariant != null ? xVariant.getBigUrl() : "";
        this.mSmallUrl = xVariant != null ? xVariant.getSmallUrl() : "";
    }

    @Override
    public String getBigUrl() {
        return mBigUrl;
    }

    @Override
    public String getSmallUrl() {
        return mSmallUrl;
    }

    /**
     * String.replace swaps every occurrence of the token. For example, "img_**width**.jpg" with
     * width 640 gives "img_640.jpg", while a template without the token is returned unchanged.
     */
    @Override
    public String getBig(int width) {
        return mBigUrl.replace(WIDTH_PLACEHOLDER, String.valueOf(width));
    }

    @Override
    public String getSmall(int width) {
        return mSmallUrl.replace(WIDTH_PLACEHOLDER, String.valueOf(width));
    }
}
