/*
 * Builds NavControllerScreenUriHandler objects that pair a URI check with an action on a
 * NavController. The fixed-screen variant matches one exact URI. The template variants pass
 * extracted parameters to a caller's navigator or to a resolver that picks the screen and its
 * arguments. Resolver-driven and fixed-screen navigation only happens when the target differs from
 * the current destination, and then records a tracking action for known menu URIs.
 */
package de.cyvevia.framework.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import de.cyvevia.framework.modules.INavigationModule
import de.cyvevia.framework.modules.ITrackingModule
import de.cyvevia.framework.navigation.NavControllerScreenNavigator.NavControllerScreenUriHandler
import de.cyvevia.framework.tracking.TrackingEventType

fun buildUriHandler(
    screenUriString: String,
    screenId: Int,
    trackingModule: ITrackingModule
): NavControllerScreenUriHandler {
    // A path without a leading slash fails at build time with IllegalArgumentException, not later
    // when a URI is matched.
    require(screenUriString.startsWith('/')) { "screenUriString should begin with '/'" }

    return NavControllerScreenUriHandler(
        { it == Uri.parse(screenUriString) },
        { navController: NavController, _: Uri, _: INavigationModule.Mode ->
            if (navController.currentDestination?.id != screenId) {
                // Skipping navigation when already on screenId avoids stacking a second copy of
                // the same screen; tracking is skipped too.
                navController.navigate(screenId)
                trackNavigationEvent(screenUriString, trackingModule)
            }
        }
    )
}

fun buildUriHandler(
    uriTemplateString: String,
    navigator: (navController: NavController, uri: Uri, params: Map<String, String>, mode: INavigationModule.Mode) -> Unit
): NavControllerScreenUriHandler {
    require(uriTemplateString.startsWith('/')) { "screenUriString should begin with '/'" }

    // This handler exists only to reuse its uriValidator; its navigator does nothing.
    val uriHandler = buildUriHandler(
        uriTemplateString,
        { _: Uri, _: Map<String, String>, _: INavigationModule.Mode -> }
    )

    return NavControllerScreenUriHandler(
        uriHandler.uriValidator,
        { navController: NavController, uri: Uri, mode: INavigationModule.Mode ->
            val handler = buildUriHandler(
                uriTemplateString,
                { innerUri: Uri, params: Map<String, String>, _: INavigationModule.Mode ->
                    navigator(navController, innerUri, params, mode)
                }
            )

            // A fresh handler is built on every navigation so the inner lambda can capture this
            // call's navController and mode, which the inner navigator signature does not receive.
            handler.uriNavigator.invoke(uri, mode)
        }
    )
}

fun buildUriHandler(
    uriTemplateString: String,
    trackingModule: ITrackingModule,
    screenResolver: (Map<String, String>) -> Pair<Int, Bundle>
): NavControllerScreenUriHandler {
    return buildUriHandler(
        uriTemplateString = uriTemplateString,
        navigator = { navController: NavController, _: Uri, params: Map<String, String>, _: INavigationModule.Mode ->
            val (screenId, bundle) = screenResolver(params)
            if (navController.currentDestination?.id != screenId) {
                navController.navigate(screenId, bundle)
                // Tracking is keyed by the template string, so it fires only when the template
                // equals a NavigationDestinations URI exactly.
                trackNavigationEvent(uriTemplateString, trackingModule)
            }
        }
    )
}

private fun trackNavigationEvent(screenUriString: String, trackingModule: ITrackingModule) {
    // Any URI not listed here is silently untracked.
    when (screenUriString) {
        NavigationDestinations.Contact.destinationUri -> trackingModule.trackAction(TrackingEventType.MENU_CONTACT_CALL)
        NavigationDestinations.Info.destinationUri -> trackingModule.trackAction(TrackingEventType.MENU_APP_INFORMATION_CALL)
        NavigationDestinations.Settings.destinationUri -> trackingModule.trackAction(
            TrackingEventType.MENU_SETTINGS_CALL
        )
        // My comments navigation is not tracked
        NavigationDestinations.MyComments.destinationUri -> {
        }
    }
}
