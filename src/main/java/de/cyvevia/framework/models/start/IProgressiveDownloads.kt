/*
 * Lists the MP4 entries offered for progressive download of a video.
 */
package de.cyvevia.framework.models.start

interface IProgressiveDownloads {
    val MP4: List<IMP4>
}
