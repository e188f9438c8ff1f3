/*
 * Parcelable image model that lets image metadata and its variant URL templates travel between
 * Android components. It is built either from any IMediaImageModel, copying every value, or from a
 * Parcel. The URL getters delegate to the variant set and return null when the set or the wanted
 * variant is missing.
 */
package de.cyvevia.framework.parcerableModels.media.image

import android.os.Parcel
import android.os.Parcelable

import de.cyvevia.framework.models.media.IMediaImageModel
import de.cyvevia.framework.models.media.image.IVariants

class MediaImageModel(
        private var mSophoraId: String?,
        private var mRights: String?,
        private var mCaption: String?,
        private var mTitle: String?,
        private var mAltText: String?,
        private var mVariants: VariantsModel?,
        private var mFallbackImagePath: String? = null
) : IMediaImageModel, Parcelable {

    /**
     * Copies the source field by field; a VariantsModel is always created, even for a null source,
     * so variant is non-null here while its URLs may all be null.
     */
    constructor(mediaImageModel: IMediaImageModel?) : this(
            mediaImageModel?.sophoraId,
            mediaImageModel?.rights,
            mediaImageModel?.caption,
            mediaImageModel?.title,
            mediaImageModel?.altText,
            VariantsModel(mediaImageModel?.variant),
            mediaImageModel?.fallbackImagePath
    )

    override val sophoraId: String?
        get() = mSophoraId
    override val rights: String?
        get() = mRights
    override val caption: String?
        get() = mCaption
    override val altText: String?
        get() = mAltText
    override val variant: IVariants?
        get() = mVariants
    override val title: String?
        get() = mTitle
    override val fallbackImagePath: String?
        get() = mFallbackImagePath

    private val WIDTH_PLACEHOLDER = "**width**"

    /**
     * Both 1xN getters read the vTeaser1xN slot, not v1xN.
     */
    override fun get1xNSmallImageUrl(width: Int): String? {
        return mVariants?.vTeaser1xN?.getSmall(width)
    }

    override fun get1xNBigImageUrl(width: Int): String? {
        return mVariants?.vTeaser1xN?.getBig(width)
    }

    override fun get16x9BigImageUrl(width: Int): String? {
        return mVariants?.v16x9?.getBig(width)
    }

    override fun get16x9SmallImageUrl(width: Int): String? {
        return mVariants?.v16x9?.getSmall(width)
    }

    override fun get1x1BigImageUrl(width: Int): String? {
        return mVariants?.v1x1?.getBig(width)
    }

    override fun get1x1SmallImageUrl(width: Int): String? {
        return mVariants?.v1x1?.getSmall(width)
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then the variants parcelable,
     * then the fallback path; reordering either side shifts every later value.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(MediaImageModel::class.java.classLoader),
            parcel.readString()
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mSophoraId)
        parcel.writeString(mRights)
        parcel.writeString(mCaption)
        parcel.writeString(mTitle)
        parcel.writeString(mAltText)
        parcel.writeParcelable(mVariants, flags)
        parcel.writeString(mFallbackImagePath)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaImageModel> = object : Parcelable.Creator<MediaImageModel> {
            override fun createFromParcel(parcel: Parcel): MediaImageModel {
                return MediaImageModel(parcel)
            }

            // Returns a null-filled array of the requested size for Parcel array reads.
            override fun newArray(size: Int): Array<MediaImageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
