/*
 * The content of one media item as the players read it, with texts, duration, counts of audio and
 * video documents, image, broadcast and tracking pixels. It also holds the ways to reach the
 * media: av documents, stream urls, live streams or a playlist. Every av document is itself an
 * IMediaModel that may carry its own content, so this structure can nest.
 */
package de.cyvevia.framework.models.media

interface IMediaContent {
    val topLine: String?
    val title: String?
    val shortTitle: String?
    val text: String?
    val rights: String?
    val transmissionType: String?
    val duration: Int
    val documentsAudioCount: Int
    val documentsVideoCount: Int
    val mediaImage: IMediaImageModel?
    val mediaBroadcast: IMediaBroadcast?
    val mediaTracking: IMediaTrackingPixel?
    val subTitles: List<@JvmWildcard IMediaSubTitle>?
    val aspectRatio: String?
    val avDocuments: List<@JvmWildcard IMediaModel>?
    val mediaStreams: IMediaStreams?
    val streams: List<@JvmWildcard ILiveStream>?
    val playList: IPlaylist?
}
