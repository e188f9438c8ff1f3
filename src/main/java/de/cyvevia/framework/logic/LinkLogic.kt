/*
 * Opens links through the navigation module. Construction injects the modules, takes the white and
 * black lists from the cached config, and builds scheme patterns from regex resources, falling
 * back to platform patterns. For string links, an explicit "internal" or "external" type decides;
 * otherwise the lists decide. ILink handling first tries a framework weather URL and otherwise
 * falls back to the plain url.
 */
package de.cyvevia.framework.logic

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.Patterns
import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.injection.MVPInjector
import de.cyvevia.framework.core.R
import de.cyvevia.framework.models.IUrlException
import de.cyvevia.framework.models.article.ILink
import de.cyvevia.framework.modules.ANavigationModule
import de.cyvevia.framework.modules.IDataModule
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * This logic is a helper logic for link handling.
 */
class LinkLogic
/**
 * Initialise a new link logic instance.
 *
 * @param context    a app context for getting string resources
 */
(context: Context?) : ILinkLogic
{
    // These fields are filled only by MVPInjector in init; a null context skips injection, and the
    // config lookup below then throws UninitializedPropertyAccessException.
    @MVPInject
    private lateinit var mDataModule: IDataModule
    @MVPInject
    private lateinit var mNavigationModule: ANavigationModule<*>
    // Scheme-to-pattern pairs exposed only through the getter and setter; openLink dispatches on
    // uri.scheme and never reads them.
    private var linkPatterns: List<Pair<String, Pattern>>? = null
    private val mWhiteList: IUrlException?
    private val mBlackList: IUrlException?

    init
    {
        // only do injecting, if the param is not null
        if (context != null)
        {
            MVPInjector.inject(context, this)
        }

        // getConfig(false) returns the cached or stored config without a network call; if none
        // exists, !! throws NullPointerException.
        val config = mDataModule.getConfigLogic().getConfig(false)!!

        mWhiteList = config.getWhiteList()
        mBlackList = config.getBlackList()

        val webRegex = context!!.getString(R.string.web_link_regex)
        val phoneRegex = context.getString(R.string.phone_link_regex)
        // http and https share one pattern; an empty resource string selects Patterns.WEB_URL or
        // Patterns.PHONE instead.
        linkPatterns = listOf(
            Pair(SCHEME_HTTP, if (TextUtils.isEmpty(webRegex))
                Patterns.WEB_URL
            else
                Pattern.compile(webRegex)),
            Pair(SCHEME_HTTPS, if (TextUtils.isEmpty(webRegex))
                Patterns.WEB_URL
            else
                Pattern.compile(webRegex)),
            Pair(SCHEME_TEL, if (TextUtils.isEmpty(phoneRegex))
                Patterns.PHONE
            else
                Pattern.compile(phoneRegex))
        )
    }

    // region Getter/Setter
    override fun getLinkPatterns(): List<Pair<String, Pattern>>?
    {
        return linkPatterns
    }

    override fun setLinkPatterns(linkPatterns: List<Pair<String, Pattern>>?)
    {
        this.linkPatterns = linkPatterns
    }

    // endregion
    private fun isInternal(url: String, apiLinkType: String): Boolean
    {

        if (TYPE_INTERNAL == apiLinkType)
            return true
        if (TYPE_EXTERNAL == apiLinkType)
            return false

        // The exact-URL rule needs both lists to be present: a url listed in the white list and
        // absent from the black list's urls is internal. Otherwise the regex rules apply, so with
        // no black list only a white-list regex match makes a link internal.
        return if (mWhiteList != null && mWhiteList.getUrls().contains(url) && mBlackList != null && !mBlackList.getUrls().contains(
                url)) true else checkWhiteList(url) && checkBlackList(url)
    }

    // Regex.matches needs the whole url to match, not a substring; each expression is compiled
    // anew per call, and a missing list gives false.
    private fun checkWhiteList(url: String): Boolean
    {
        if (mWhiteList != null)
        {
            for (regularExpression in mWhiteList.getRegularExpressions())
            {
                if (Regex(regularExpression).matches(url))
                {
                    return true
                }
            }
        }
        return false
    }

    // A missing black list blocks nothing; the first whole-string match makes the url not
    // internal.
    private fun checkBlackList(url: String): Boolean
    {
        if (mBlackList != null)
        {
            for (regularExpression in mBlackList.getRegularExpressions())
            {
                if (Regex(regularExpression).matches(url))
                {
                    return false
                }
            }
        }
        return true
    }

    override fun openLink(context: Context?, link: String?, apiLinkType: String)
    {
        if (link != null)
        {
            // A null link is ignored without logging.
            openLink(context, link, isInternal(link, apiLinkType))
        }
    }

    override fun openLink(context: Context?, link: String?, isInternal: Boolean)
    {
        try
        {
            val uri = Uri.parse(link)
            // Schemes are compared case-sensitively; any scheme besides http, https and tel, and a
            // link without a scheme, is ignored, while parse errors are only logged at debug
            // level.
            if (uri?.scheme != null)
            {
                when (uri.scheme)
                {
                    SCHEME_HTTP, SCHEME_HTTPS -> mNavigationModule.openWebLink(context, uri, isInternal)
                    SCHEME_TEL -> mNavigationModule.openPhoneLink(context, uri)
                }
            }
        }
        catch (e: Exception)
        {
            Log.d(TAG, "could not parse link uri", e)
        }
    }

    override fun openLink(context: Context?, link: ILink?)
    {
        if (link == null)
        {
            return
        }

        val url = link.getUrl()
        val frameworkUrl = link.getFrameworkUrl()

        var handled = false
        if (frameworkUrl != null)
        {
            var m: Matcher? = null

            try
            {
                val uri = Uri.parse(link.getFrameworkUrl())
                val fullPath = uri.authority + uri.path
                if (SCHEME_FRAMEWORK == uri.scheme)
                {
                    if (fullPath.startsWith(PATH_WEATHER))
                    {
                        m = PATTERN_WEATHER.matcher(fullPath)
                    }
                }
            }
            catch (e: Exception)
            {
                Log.e(TAG, "could not parse framework URL", e)
            }

            // m stays null for other schemes, non-weather paths or parse failures, so the plain
            // url is tried next.
            if (m != null && m.find())
            {
                // Without the "/locations/..." part, group 2 is null and an empty location is
                // passed.
                if (m.group(2) != null)
                {
                    Log.d(TAG, "openLink: 1")
                    mNavigationModule.openWeatherLink(context, m.group(2))
                }
                else
                {
                    Log.d(TAG, "openLink: 2")
                    mNavigationModule.openWeatherLink(context, "")
                }
                handled = true
            }
        }

        if (!handled && url != null)
        {
            var type = link.getType()
            // A missing type becomes "", so the white and black lists decide.
            if (type == null) type = ""
            openLink(context, url, isInternal(url, type))
        }
        else if (!handled)
        {
            // Reached when no framework weather link matched and there is no plain url.
            Log.w(TAG, "cannot handle link $link")
        }
    }

    companion object
    {
        private val TAG = LinkLogic::class.java.name
        const val SCHEME_HTTPS: String = "https"
        const val SCHEME_HTTP: String = "http"
        const val SCHEME_TEL: String = "tel"
        // Scheme of in-app framework links, compared exactly against uri.scheme.
        const val SCHEME_FRAMEWORK: String = "mdrframework"
        // Anchored at the start; group 2 holds everything after "/locations/", so locations may
        // contain slashes.
        val PATTERN_WEATHER: Pattern = Pattern.compile("^weather(/locations/(.+))?")
        const val PATH_WEATHER = "weather"
        const val TYPE_INTERNAL = "internal"
        const val TYPE_EXTERNAL = "external"
    }
}
