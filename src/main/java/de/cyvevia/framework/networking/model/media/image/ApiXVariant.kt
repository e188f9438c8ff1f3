/*
 * Gson-mapped big and small URL templates; the getters put the given width in place of each
 * **width** marker, so a small URL ending in w=**width** with width 640 becomes w=640.
 */
package de.cyvevia.framework.networking.model.media.image

import com.google.gson.annotations.SerializedName

import de.cyvevia.framework.models.media.image.IXVariant

class ApiXVariant(
        @SerializedName("big") override var bigUrl: String?,
        @SerializedName("small") override val smallUrl: String?
) : IXVariant {
    override fun getSmall(width: Int): String? {
        return smallUrl?.replace(WIDTH_PLACEHOLDER, width.toString())
    }

    override fun getBig(width: Int): String? {
        return bigUrl?.replace(WIDTH_PLACEHOLDER, width.toString())
    }

    companion object {
        private var WIDTH_PLACEHOLDER = "**width**"
    }
}
