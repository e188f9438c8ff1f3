/*
 * Playback sources for a video: a streaming URL and progressive downloads.
 */
package de.cyvevia.framework.models.start

interface IStreams {
    val ahttpStreamingUrl: String
    val progressiveDownloads: IProgressiveDownloads
}
