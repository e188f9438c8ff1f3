package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IMP4

/**
 * Immutable data class for IMP4 that pairs a quality string with a url.
 */
data class MP4(
    override val quality: String,
    override val url: String
): IMP4
