package de.cyvevia.framework.navigation

import android.net.Uri
import de.cyvevia.framework.modules.INavigationModule

/**
 * Navigates to the screens it knows by their uri.
 */
interface IScreenNavigator {

    /**
     * @return the part of the uri left to navigate by other navigators, or null if this navigator can't handle the uri
     */
    fun navigate(uri: Uri, mode: INavigationModule.Mode): Uri?

    /**
     * @return true if this navigator navigated back
     */
    fun back(): Boolean
}
