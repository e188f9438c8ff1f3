/*
 * Holds image metadata, fixed image URLs and the aspect-ratio variants, so that an image can be
 * passed in a Parcel. The copy constructor takes the metadata, the fallback path and the variants
 * from any IMediaImageModel. The Parcel constructor and writeToParcel share one order: ten strings
 * and then the variants, which are sent as a VariantsModel and rebuilt as ImageVariants on
 * reading.
 */
package de.cyvevia.framework.logic.models;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.media.IMediaImageModel;
import de.cyvevia.framework.models.media.image.IVariants;
import de.cyvevia.framework.parcerableModels.media.image.VariantsModel;

public class MediaImageModel implements IMediaImageModel, Parcelable {
    /**
     * Android uses CREATOR to rebuild the object through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MediaImageModel> CREATOR = new Parcelable.Creator<MediaImageModel>() {
        @Override
        public MediaImageModel createFromParcel(Parcel in) {
            return new MediaImageModel(in);
        }

        @Override
        public MediaImageModel[] newArray(int size) {
            return new MediaImageModel[size];
        }
    };
    private String mSophoraId;
    private String mRights;
    private String mCaption;
    private String mTitle;
    private String mAltText;
    /**
     * These four URL fields are only filled by the Parcel constructor, so they stay null for an
     * object built by the copy constructor.
     */
    private String m16x9BigImageUrl;
    private String m16x9SmallImageUrl;
    private String m1x1BigImageUrl;
    private String m1x1SmallImageUrl;
    private String mFallbackImagePath;
    private ImageVariants mVariants;
    private Integer width;

    /**
     * A null source leaves every field null, including mVariants, so getVariant then returns null.
     */
    public MediaImageModel(IMediaImageModel mediaImageModel) {
        if (mediaImageModel != null) {
            // the image url fields are not set from the source model
            mSophoraId = mediaImageModel.getSophoraId();
            mRights = mediaImageModel.getRights();
            mCaption = mediaImageModel.getCaption();
            mTitle = mediaImageModel.getTitle();
            mAltText = mediaImageModel.getAltText();
            // ImageVariants calls the source variant's getters directly, so getVariant on the
            // source must not return null here.
            mVariants = new ImageVariants(mediaImageModel.getVariant());

            mFallbackImagePath = mediaImageModel.getFallbackImagePath();
        }
    }

    /**
     * Reads ten strings and then the variants parcelable, in exactly the order writeToParcel
     * writes them.
     */
    protected MediaImageModel(Parcel in) {
        mSophoraId = in.readString();
        mRights = in.readString();
        mCaption = in.readString();
        mTitle = in.readString();
        mAltText = in.readString();
        m16x9BigImageUrl = in.readString();
        m16x9SmallImageUrl = in.readString();
        m1x1BigImageUrl = in.readString();
        m1x1SmallImageUrl = in.readString();
        mFallbackImagePath = in.readString();
        // The variants travel as a VariantsModel because ImageVariants itself is not written to
        // the parcel, and they are wrapped back into ImageVariants after reading.
        VariantsModel variants = in.readParcelable(VariantsModel.class.getClassLoader());
        // A null variants parcelable stays null rather than being wrapped, because ImageVariants
        // cannot take a null source.
        mVariants = variants != null ? new ImageVariants(variants) : null;
    }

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
    public String getFallbackImagePath() {
        return mFallbackImagePath;
    }

    /**
     * The width argument is not used. The getter returns the stored URL as it is, and that URL is
     * null unless it came from a parcel.
     */
    @Override
    public String get16x9BigImageUrl(int width) {
        return m16x9BigImageUrl;
    }

    @Override
    public String get16x9SmallImageUrl(int width) {
        return m16x9SmallImageUrl;
    }

    @Override
    public String get1x1BigImageUrl(int width) {
        return m1x1BigImageUrl;
    }

    @Override
    public String get1x1SmallImageUrl(int width) {
        return m1x1SmallImageUrl;
    }

    @Override
    public String get1xNBigImageUrl(int width) {
        return m1x1BigImageUrl;
    }

    @Override
    public String get1xNSmallImageUrl(int width) {
        return m1x1SmallImageUrl;
    }

    /**
     * Returns the ImageVariants wrapper, whose per-variant getBig and getSmall methods do fill in
     * the width.
     */
    @Override
    public IVariants getVariant() {
        return mVariants;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of fields written here is the format the Parcel constructor expects. Any field
     * added must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSophoraId);
        dest.writeString(mRights);
        dest.writeString(mCaption);
        dest.writeString(mTitle);
        dest.writeString(mAltText);
        dest.writeString(m16x9BigImageUrl);
        dest.writeString(m16x9SmallImageUrl);
        dest.writeString(m1x1BigImageUrl);
        dest.writeString(m1x1SmallImageUrl);
        dest.writeString(mFallbackImagePath);
        // The variants are converted to a VariantsModel only when present. Otherwise null is
        // written, which the reader turns back into a null mVariants.
        dest.writeParcelable(mVariants != null ? new VariantsModel(mVariants) : null, flags);
    }
}
