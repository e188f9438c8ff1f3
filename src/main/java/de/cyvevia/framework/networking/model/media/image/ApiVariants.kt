/*
 * Gson-mapped variant set built from ApiXVariant; the 3x4 slot is read from either a "3x4" or a
 * "4x2" key, and any absent key leaves its slot null.
 */
package de.cyvevia.framework.networking.model.media.image

import com.google.gson.annotations.SerializedName

import de.cyvevia.framework.models.media.image.IVariants

class ApiVariants(
        @SerializedName("16x9") override val v16x9: ApiXVariant?,
        @SerializedName("1x1") override val v1x1: ApiXVariant?,
        @SerializedName("1xN") override val v1xN: ApiXVariant?,
        @SerializedName("24x9") override val v24x9: ApiXVariant?,
        @SerializedName(value = "3x4", alternate = ["4x2"]) override val v3x4: ApiXVariant?,
        @SerializedName("Teaser1xN") override val vTeaser1xN: ApiXVariant?
) : IVariants
