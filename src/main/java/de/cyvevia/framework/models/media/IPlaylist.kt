/*
 * The playlist of a media, reached by an api link or a web url.
 */
package de.cyvevia.framework.models.media

interface IPlaylist {
    val apiLink: String?
    val htmlUrl: String?
}
