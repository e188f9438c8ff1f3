/*
 * Holds one video's values in an immutable object that implements IVideo, so it can be passed
 * wherever that interface is expected.
 */
package de.cyvevia.framework.networking.model.start

import de.cyvevia.framework.models.start.IVideo

/**
 * Equality, hashCode and copy cover all thirteen constructor properties; subtitles and topline are
 * typed Any, so they accept values of any type.
 */
data class Video(
        override val aspectRatio: String,
        override val broadcast: Broadcast,
        override val duration: Int,
        override val image: Image,
        override val measure: Measure,
        override val rights: String,
        override val shortTitle: String,
        override val streams: Streams,
        override val subtitles: Any,
        override val text: String,
        override val title: String,
        override val topline: Any,
        override val transmissionType: String
) : IVideo
