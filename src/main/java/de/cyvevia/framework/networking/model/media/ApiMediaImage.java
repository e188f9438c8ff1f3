/*
 * Gson-bound image entry holding text metadata and a variants object grouped by aspect ratio
 * (16x9, 1x1, 1xN). Each sized URL getter walks from variants to the requested aspect group and
 * asks it for its big or small URL at the given width. It returns null when either level is
 * missing. getFallbackImagePath always returns null.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.models.media.image.IVariants;

public class ApiMediaImage implements IMediaImageModel {

    private static final String WIDTH_PLACEHOLDER = "**width**";

    @SerializedName("sophoraId")
    private String mSophoraId;

    @SerializedName("rights")
    private String mRights;

    @SerializedName("caption")
    private String mCaption;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("alttext")
    private String mAltText;

    /**
     * Exposed raw through getVariant and used by every sized getter. It stays null when the
     * variants key is absent.
     */
    @SerializedName("variants")
    private ApiImageVariants mVariants;

    @Override
    public String getSophoraId() {
        return mSophoraId;
    }

    @Override
    public String getRights() {
        return mRights;
    }

    @Override
    public String getCaption() {
        return mCaption;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getAltText() {
        return mAltText;
    }

    @Override
    public IVariants getVariant() {
        return mVariants;
    }

    @Override
    public String get16x9BigImageUrl(int width) {
        // Both null checks are needed because an image may lack the variants object or only this
        // aspect group. The width is passed through unchanged.
        if (mVariants != null && mVariants.getV16x9() != null)
            return mVariants.getV16x9().getBig(width);
        return null;
    }

    @Override
    public String get16x9SmallImageUrl(int width) {
        if (mVariants != null && mVariants.getV16x9() != null)
            return mVariants.getV16x9().getSmall(width);
        return null;
    }

    @Override
    public String get1x1BigImageUrl(int width) {
        if (mVariants != null && mVariants.getV1x1() != null)
            return mVariants.getV1x1().getBig(width);
        return null;
    }

    @Override
    public String get1x1SmallImageUrl(int width) {
        if (mVariants != null && mVariants.getV1x1() != null)
            return mVariants.getV1x1().getSmall(width);
        return null;
    }

    @Override
    public String get1xNSmallImageUrl(int width) {
        if (mVariants != null && mVariants.getV1xN() != null)
            return mVariants.getV1xN().getSmall(width);
        return null;
    }

    @Override
    public String get1xNBigImageUrl(int width) {
        if (mVariants != null && mVariants.getV1xN() != null)
            return mVariants.getV1xN().getBig(width);
        return null;
    }

    @Override
    public String getFallbackImagePath() {
        return null;
    }
}
