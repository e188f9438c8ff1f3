/*
 * Builds ScreenUriHandler instances for BaseScreenNavigator that either match one fixed path
 * exactly or match a template whose key=$ segments act as named parameters. A template handler
 * splits a candidate Uri into its plain segments and the values of expected keys. It accepts the
 * Uri when the plain part equals the template's and every key was found. It then passes the plain
 * Uri with the collected map to the navigator.
 */
package de.cyvevia.framework.navigation

import android.net.Uri
import de.cyvevia.framework.modules.INavigationModule

fun buildUriHandler(screenUriString: String, navigator: (uri: Uri, mode: INavigationModule.Mode) -> Unit)
        : BaseScreenNavigator.ScreenUriHandler {
    require( screenUriString.startsWith('/')) {
        "screenUriString should begin with '/'"
    }
    // Equality is checked against the whole parsed string, so a Uri with extra segments or a query
    // is not accepted.
    val uriValidator = { uri: Uri ->
        uri == Uri.parse(screenUriString)
    }
    return BaseScreenNavigator.ScreenUriHandler(uriValidator, navigator)
}

//TODO What about intermediate parameters, like 'param2' in the uri '/contacts/param1=$/param2/param3=$' ?
/** path segments like 'param1=$' are treated as parameters and should contain '=' with '$' as value
 * Uris with equal number of segments and of absolutely equal non-parameter segments are matched
 */
//Improvement for later: we might want to allow to pass non-parsed value until '/'
fun buildUriHandler(uriTemplateString: String, navigator: (uri: Uri, parameters: Map<String, String>, mode: INavigationModule.Mode) -> Unit)
        : BaseScreenNavigator.ScreenUriHandler {
    require( uriTemplateString.startsWith('/')) {
        "uriTemplateString should begin with '/'"
    }
    val uri = Uri.parse(uriTemplateString)
    // Duplicate keys in the template collapse into one entry of the set.
    val parameterKeys = uri.extractParameterKeys()
    // Running the template through its own keys removes the key=$ segments, leaving only the fixed
    // segments to compare against.
    val uriWithoutParameters = uri.extractParameters(parameterKeys).first
    // Positions of parameter segments are not compared, only the fixed segments and the number of
    // keys found. Example: template /contacts/id=$ accepts /contacts/id=42, giving the plain
    // segment contacts and id mapped to 42.
    val uriValidator = { uri: Uri ->
        val (uriWithoutParamsToTest, parametersToTest) = uri.extractParameters(parameterKeys)
        uriWithoutParameters == uriWithoutParamsToTest &&
                parameterKeys.size == parametersToTest.size
    }
    val internalNavigator = { uri: Uri, mode: INavigationModule.Mode ->
        val (uriWithoutParams, parameters) = uri.extractParameters(parameterKeys)
        navigator(uriWithoutParams, parameters, mode)
    }
    return BaseScreenNavigator.ScreenUriHandler(uriValidator, internalNavigator)
}

private fun Uri.extractParameterKeys() : Set<String> {
    // Only segments that split into exactly two parts with $ as the second count as keys, so a=b=$
    // is not one.
    return pathSegments.asSequence()
            .map { segment -> segment.split("=") }
            .filter { segmentTokens -> segmentTokens.size == 2 && segmentTokens[1] == "$" }
            .map { segmentTokens -> segmentTokens[0] }
            .toSet()
}

private fun Uri.extractParameters(keys: Set<String>) : Pair<Uri, Map<String, String>> {
    val uriBuilder = Uri.Builder()
    // Keys are removed as they are seen, so a repeated key keeps its first value and later copies
    // are dropped.
    val expectedParameterKeys = keys.toMutableSet()
    val parameters = mutableMapOf<String, String>()
    pathSegments.forEach { segment ->
        val splitterPosition = segment.indexOf("=")
        // Any segment containing '=' is left out of the rebuilt path, even when its key is not
        // expected and no value is stored.
        if (splitterPosition != -1) {
            val key = segment.substring(0, splitterPosition)
            // The value is everything after the first '=', so a=b=c gives key a and value b=c.
            val value = segment.substring(splitterPosition + 1, segment.length)
            if (expectedParameterKeys.remove(key)) {
                parameters[key] = value
            }
        } else {
            uriBuilder.appendPath(segment)
        }
    }
    return Pair(uriBuilder.build(), parameters)
}
