/*
 * Adapts URI handlers that need a NavController into plain screen handlers by binding them to one
 * controller. It uses NavController.popBackStack as the back action, so back succeeds only while
 * there is an entry to pop.
 */
package de.cyvevia.framework.navigation

import android.net.Uri
import androidx.navigation.NavController
import de.cyvevia.framework.modules.INavigationModule

/**
 * Implements [BaseScreenNavigator] while using [NavController]'s backstack handling.
 */
class NavControllerScreenNavigator(
    navController: NavController,
    uriHandlers: Collection<NavControllerScreenUriHandler>
) : BaseScreenNavigator(uriHandlers.map { it.toSimpleScreenHandler(navController) }, navController::popBackStack) {

    // The navigator also receives the controller, so handlers can be defined before any controller
    // exists.
    class NavControllerScreenUriHandler(
        val uriValidator: (uri: Uri) -> Boolean,
        val uriNavigator: (navController: NavController, uri: Uri, mode: INavigationModule.Mode) -> Unit
    )
}
