/*
 * One media item with its type, ids, web url and content; only commentTrackingModel can be set.
 */
package de.cyvevia.framework.models.media

interface IMediaModel {
    val type: String?
    val sophoraId: String?
    val htmlUrl: String?
    val mediaContent: IMediaContent?
    var commentTrackingModel: CommentTrackingModel?
}
