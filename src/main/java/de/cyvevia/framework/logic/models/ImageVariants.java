/*
 * Groups the image variants for each aspect ratio, each wrapped as an ImageVariant copied from a
 * source IVariants. The getters hand back the stored wrappers, so width substitution happens in
 * ImageVariant.
 */
package de.cyvevia.framework.logic.models;

import de.cyvevia.framework.models.media.image.IVariants;
import de.cyvevia.framework.models.media.image.IXVariant;

public class ImageVariants implements IVariants {
    private ImageVariant v16x9;
    private ImageVariant v1x1;
    private ImageVariant v1xN;
    private ImageVariant v24x9;
    private ImageVariant v3x4;
    private ImageVariant vTeaser1xN;

    /**
     * The source must be non-null, because its getters are called directly, which is why
     * MediaImageModel checks for null before building one. A null single variant is handled inside
     * ImageVariant, which turns it into empty URLs.
     */
    public ImageVariants(IVariants variant) {
        this.v1x1 = new ImageVariant(variant.getV1x1());
        this.v1xN = new ImageVariant(variant.getV1xN()) ;
        this.v1x1 = new ImageVariant(variant.getV1x1()) ;
        this.v3x4 = new ImageVariant(variant.getV3x4()) ;
        this.v16x9 = new ImageVariant(variant.getV16x9()) ;
        this.v24x9 = new ImageVariant(variant.getV24x9()) ;
        this.vTeaser1xN = new ImageVariant(variant.getVTeaser1xN()) ;
    }

    /**
     * Returns the stored wrapper itself, not a copy.
     */
    @Override
    public IXVariant getV16x9() {
        return v16x9;
    }

    @Override
    public IXVariant getV1x1() {
        return v1x1;
    }

    @Override
    public IXVariant getV1xN() {
        return v1xN;
    }

    @Override
    public IXVariant getV24x9() {
        return v24x9;
    }

    @Override
    public IXVariant getV3x4() {
        return v3x4;
    }

    @Override
    public IXVariant getVTeaser1xN() {
        return vTeaser1xN;
    }
}
