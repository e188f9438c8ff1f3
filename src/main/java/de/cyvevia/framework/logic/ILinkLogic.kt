/*
 * Declares link handling: scheme patterns with getter and setter, three openLink variants that
 * take an API link type, an explicit internal flag or an ILink, and the shared scheme names.
 */
package de.cyvevia.framework.logic

import android.content.Context
import android.util.Pair
import de.cyvevia.framework.models.article.ILink
import java.util.regex.Pattern

interface ILinkLogic
{
    fun getLinkPatterns(): List<Pair<String, Pattern>>?

    fun setLinkPatterns(linkPatterns: List<Pair<String, Pattern>>?)

    // The empty default means no API type is given, so the implementation decides internal or
    // external from its lists.
    fun openLink(context: Context?, link: String?, apiLinkType: String = "")

    fun openLink(context: Context?, link: String?, isInternal: Boolean)

    fun openLink(context: Context?, link: ILink?)

    companion object {
        const val SCHEME_HTTPS = "https"
        const val SCHEME_HTTP = "http"
        const val SCHEME_TEL = "tel"
    }
}
