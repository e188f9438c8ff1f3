/*
 * One start page entry that pairs its teaser display data with a video.
 */
package de.cyvevia.framework.models.start

interface ITeaser {
    val sophoraId: String
    val teaser: ITeaserX
    val type: String
    val video: IVideo
}
