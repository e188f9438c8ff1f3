/*
 * Gson-mapped image variant holding big and small URL templates; both getters put the requested
 * width in place of every **width** marker and return null when that template is absent.
 */
package de.cyvevia.framework.networking.model.media

import com.google.gson.annotations.SerializedName

import de.cyvevia.framework.models.media.image.IXVariant

class ApiImageVariant(
        @SerializedName("big") override val bigUrl: String?,
        @SerializedName("small") override val smallUrl: String?
) : IXVariant {
    companion object {
        private const val WIDTH_PLACEHOLDER = "**width**"
    }

    override fun getSmall(width: Int): String? {
        return smallUrl?.replace(WIDTH_PLACEHOLDER, width.toString())
    }

    override fun getBig(width: Int): String? {
        return bigUrl?.replace(WIDTH_PLACEHOLDER, width.toString())
    }
}
