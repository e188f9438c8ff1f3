package de.cyvevia.framework.models.push

import de.cyvevia.framework.models.article.IPushMsg

/**
 * The content of a push message: a web page to open or a message to show
 */
interface IWebPushMsg {
    val pushMsg: IPushMsg?
    val sophoraId: String?
    val subType: Int?
    val type: String?
    val webviewUrl: String?
}
