/*
 * Turns a handler that expects a NavController into a plain screen handler by capturing the given
 * controller in a closure.
 */
package de.cyvevia.framework.navigation

import androidx.navigation.NavController

internal fun NavControllerScreenNavigator.NavControllerScreenUriHandler.toSimpleScreenHandler(
    navController: NavController
): BaseScreenNavigator.ScreenUriHandler {
    return BaseScreenNavigator.ScreenUriHandler(
        uriValidator = this.uriValidator,
        uriNavigator = { uri, mode -> this.uriNavigator(navController, uri, mode) }
    )
}
