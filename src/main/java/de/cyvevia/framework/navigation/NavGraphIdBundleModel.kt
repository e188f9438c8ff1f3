/*
 * Bundles a graph id and optional arguments with a back action that, by default, scrolls the first
 * child fragment to the top when already at the graph's start destination.
 */
package de.cyvevia.framework.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import de.cyvevia.framework.util.IScrollToTheTopHandler

class NavGraphIdBundleModel(
    val id: Int,
    val bundle: Bundle? = null,
    val navigateBack: (navHostFragment: NavHostFragment, navController: NavController) -> Unit = { navHostFragment, navController ->
        if (navController.currentDestination?.id == navController.graph.startDestination) {
            val childFragment = navHostFragment.childFragmentManager.fragments.firstOrNull()
            (childFragment as? IScrollToTheTopHandler)?.scrollToTheTop()
        } else {
            // Not at the start destination, so back pops one level.
            navController.navigateUp()
        }
    }
)
