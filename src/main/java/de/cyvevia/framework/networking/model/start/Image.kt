/*
 * Concrete image model; variants narrows to the concrete Variants class to satisfy IImage.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IImage

data class Image(
    override val alttext: String,
    override val caption: String,
    override val rights: String,
    override val sophoraId: String,
    override val title: String,
    override val variants: Variants
) : IImage
