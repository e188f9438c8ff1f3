/*
 * Parcelable copy of an image variant set with six aspect-ratio slots, each slot an XVariantModel.
 * It is filled either by wrapping every slot of any IVariants or by reading six nested parcelables
 * back in a fixed order.
 */
package de.cyvevia.framework.parcerableModels.media.image

import android.os.Parcel
import android.os.Parcelable

import de.cyvevia.framework.models.media.image.IVariants

class VariantsModel(
        override val v3x4: XVariantModel?,
        override val v16x9: XVariantModel?,
        override val v1x1: XVariantModel?,
        override val v1xN: XVariantModel?,
        override val v24x9: XVariantModel?,
        override val vTeaser1xN: XVariantModel?
) : IVariants, Parcelable {

    /**
     * The slot order v3x4, v16x9, v1x1, v1xN, v24x9, vTeaser1xN must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(XVariantModel::class.java.classLoader),
            parcel.readParcelable(XVariantModel::class.java.classLoader),
            parcel.readParcelable(XVariantModel::class.java.classLoader),
            parcel.readParcelable(XVariantModel::class.java.classLoader),
            parcel.readParcelable(XVariantModel::class.java.classLoader),
            parcel.readParcelable(XVariantModel::class.java.classLoader)
    ) {
    }

    /**
     * Every slot is wrapped even when the source or that slot is null, so all six slots end up
     * non-null with null URLs inside.
     */
    constructor(variants: IVariants?) : this(
            XVariantModel(variants?.v3x4),
            XVariantModel(variants?.v16x9),
            XVariantModel(variants?.v1x1),
            XVariantModel(variants?.v1xN),
            XVariantModel(variants?.v24x9),
            XVariantModel(variants?.vTeaser1xN)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(v3x4, flags)
        parcel.writeParcelable(v16x9, flags)
        parcel.writeParcelable(v1x1, flags)
        parcel.writeParcelable(v1xN, flags)
        parcel.writeParcelable(v24x9, flags)
        parcel.writeParcelable(vTeaser1xN, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<VariantsModel> {
        override fun createFromParcel(parcel: Parcel): VariantsModel {
            return VariantsModel(parcel)
        }

        override fun newArray(size: Int): Array<VariantsModel?> {
            return arrayOfNulls(size)
        }
    }
}
