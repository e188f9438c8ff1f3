/*
 * Gson-mapped set of image variants keyed in the JSON by aspect-ratio names, each slot holding an
 * optional ApiImageVariant; any key missing from the payload leaves its slot null.
 */
package de.cyvevia.framework.networking.model.media

import com.google.gson.annotations.SerializedName

import de.cyvevia.framework.models.media.image.IVariants

class ApiImageVariants(
        @SerializedName("16x9") override val v16x9: ApiImageVariant?,
        @SerializedName("1x1") override val v1x1: ApiImageVariant?,
        @SerializedName("3x4") override val v3x4: ApiImageVariant?,
        @SerializedName("24x9") override val v24x9: ApiImageVariant?,
        @SerializedName("teaser1xN") override val vTeaser1xN: ApiImageVariant?,
		@SerializedName("teaser1x1") override val v1xN: ApiImageVariant?
) : IVariants
