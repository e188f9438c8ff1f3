/*
 * Holds two X9 image variants, one per aspect ratio.
 */
package de.cyvevia.framework.networking.model.start

import com.google.gson.annotations.SerializedName
import de.cyvevia.framework.models.start.IVariants

data class Variants(
    @SerializedName("16x9")
    override val x16x9: X9,
    @SerializedName("24x9")
    override val x24x9: X9
): IVariants
