/*
 * Full description of a playable video: streams, broadcast data, measurement data, image, rights
 * and display text shared by teasers.
 */
package de.cyvevia.framework.models.start

interface IVideo {
    val aspectRatio: String
    val broadcast: IBroadcast
    val duration: Int
    val image: IImage
    val measure: IMeasure
    val rights: String
    val shortTitle: String
    val streams: IStreams
    val subtitles: Any
    val text: String
    val title: String
    val topline: Any
    val transmissionType: String
}
