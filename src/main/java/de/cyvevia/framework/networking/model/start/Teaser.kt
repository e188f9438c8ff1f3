/*
 * Ties a teaser's Sophora id and type string to its display content and video.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.ITeaser

data class Teaser(
    override val sophoraId: String,
    override val teaser: TeaserX,
    override val type: String,
    override val video: Video
): ITeaser
