/*
 * Routes a Uri to a registered handler that accepts the longest leading run of its path segments,
 * passing the navigation mode through. It returns the unconsumed trailing segments so a caller can
 * continue with them, or null when no prefix is accepted. Back navigation is delegated to the
 * supplied function.
 */
package de.cyvevia.framework.navigation

import android.net.Uri
import de.cyvevia.framework.modules.INavigationModule

open class BaseScreenNavigator (
        private val uriHandlers: Collection<ScreenUriHandler>,
        private val backHandler: () -> Boolean
) : IScreenNavigator {

    class ScreenUriHandler(
            val uriValidator: (uri: Uri) -> Boolean,
            val uriNavigator: (uri: Uri, mode: INavigationModule.Mode) -> Unit
    )

    override fun navigate(uri: Uri, mode: INavigationModule.Mode) : Uri? {
        val handledUri = handleUri(uri)
        handledUri?.let {
            // handleUri only returns a prefix that some validator accepted, so a handler is found
            // here; when several accept it, the earliest in the collection wins.
            val handler = uriHandlers.first { it.uriValidator(handledUri.uriToNavigate) }
            handler.uriNavigator(handledUri.uriToNavigate, mode)
            // Example: for /a/b/c with a handler accepting /a/b, the result holds only the segment
            // c.
            return handledUri.uriLeft
        } ?: return null
    }

    override fun back(): Boolean {
        return backHandler.invoke()
    }

    private class UriHandleResult(val uriToNavigate: Uri, val uriLeft: Uri)

    //Check for the longest uri in this uri's path that can be handled by provided handlers
    private fun handleUri(uri: Uri) : UriHandleResult? {
        val uriPathSegments = uri.pathSegments
        /**
         * Prefixes are built from path segments alone, so validators never see scheme, authority
         * or query. The list starts with Uri.EMPTY and has one more entry than there are segments.
         */
        val tailParts = uriPathSegments.scan(Uri.EMPTY) { accumulator, pathPart ->
            accumulator.buildUpon().appendPath(pathPart).build()
        }
        /**
         * Reversing tries the longest prefix first; Uri.EMPTY comes last and matches only if some
         * validator accepts an empty Uri.
         */
        val uriToNavigate = tailParts.reversed().firstOrNull { canHandle ( it ) } ?: return null
        val uriLeftSegments = uriPathSegments.drop(uriToNavigate.pathSegments.size)
        val uriLeftBuilder = Uri.Builder()
        uriLeftSegments.forEach { uriLeftBuilder.appendPath(it) }
        val uriLeft = uriLeftBuilder.build()
        return UriHandleResult(uriToNavigate, uriLeft)
    }

    private fun canHandle(uri: Uri) : Boolean {
        return uriHandlers.any { it.uriValidator.invoke(uri) }
    }

    /**
     * Returns the initial value followed by each running result, so two elements give three
     * entries.
     */
    private inline fun <T, R> Iterable<T>.scan(initial: R, operation: (acc: R, T) -> R): List<R> {
        var accumulator = initial
        val destination = ArrayList<R>()
        destination.add(accumulator)
        for (element in this) {
            accumulator = operation(accumulator, element)
            destination.add(accumulator)
        }
        return destination
    }
}
