package de.cyvevia.framework.models.sharing

/**
 * The content a shared link points to
 */
interface IWebShareModel {
    val docType: String?
    val htmlUrl: String?
    val sophoraId: String?
    val title: String?
    val type: String?
}
