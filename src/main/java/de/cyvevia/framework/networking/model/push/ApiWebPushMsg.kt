/*
 * Plain holder for a web push message: the nested ApiPushMsg plus identifier, type, subtype and
 * webview URL, all nullable.
 */
package de.cyvevia.framework.networking.model.push

import de.cyvevia.framework.models.push.IWebPushMsg
import de.cyvevia.framework.networking.model.article.ApiPushMsg

class ApiWebPushMsg(
    override val pushMsg: ApiPushMsg?,
    override val sophoraId: String?,
    override val subType: Int?,
    override val type: String?,
    override val webviewUrl: String?
) : IWebPushMsg
