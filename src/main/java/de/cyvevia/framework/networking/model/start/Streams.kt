/*
 * Pairs one streaming URL with the progressive download list, read through IStreams.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IStreams

data class Streams(
    override val ahttpStreamingUrl: String,
    override val progressiveDownloads: ProgressiveDownloads
): IStreams
