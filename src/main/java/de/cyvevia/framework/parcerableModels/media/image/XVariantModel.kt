/*
 * Parcelable pair of big and small image URL templates that either copies any IXVariant or is
 * restored from a Parcel, and fills in the width on request.
 */
package de.cyvevia.framework.parcerableModels.media.image

import android.os.Parcel
import android.os.Parcelable

import de.cyvevia.framework.models.media.image.IXVariant

class XVariantModel(
        override val bigUrl: String?,
        override val smallUrl: String?
) : IXVariant, Parcelable {
    private val WIDTH_PLACEHOLDER = "**width**"

    /**
     * Reads bigUrl then smallUrl, matching the order of writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    /**
     * A null source gives both URLs null.
     */
    constructor(xVariant: IXVariant?) : this(xVariant?.bigUrl, xVariant?.smallUrl)

    /**
     * Replaces every **width** marker; width 320 turns img?w=**width** into img?w=320, and a null
     * template yields null.
     */
    override fun getSmall(width: Int): String? {
        return smallUrl?.replace(WIDTH_PLACEHOLDER, width.toString())
    }

    override fun getBig(width: Int): String? {
        return bigUrl?.replace(WIDTH_PLACEHOLDER, width.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bigUrl)
        parcel.writeString(smallUrl)
    }

    companion object CREATOR : Parcelable.Creator<XVariantModel> {
        override fun createFromParcel(parcel: Parcel): XVariantModel {
            return XVariantModel(parcel)
        }

        override fun newArray(size: Int): Array<XVariantModel?> {
            return arrayOfNulls(size)
        }
    }
}
