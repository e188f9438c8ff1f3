/*
 * Runs a bottom navigation bar in which each tab keeps its own navigation graph. Setup links the
 * bar to the tab graphs and returns a live stream of NavControllers plus the matching graph ids.
 * While the host view is started, each NavController that is emitted replaces the current tab
 * navigator with a freshly registered one. Incoming URIs switch the selected tab, and back presses
 * go to the current tab's navigator.
 */
package de.cyvevia.framework.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.cyvevia.framework.modules.INavigationModule

/**
 * Management of a bottom navigation, keeping one navigation graph per tab.
 */
class BottomTabsScreenNavigator(
    private val bottomNavigationView: BottomNavigationView,
    tabNavGraphIdsByUri: Map<Uri, NavGraphIdBundleModel>,
    childUriHandlerProvider: (id: Int) -> Collection<NavControllerScreenNavigator.NavControllerScreenUriHandler>,
    private val hostFragment: Fragment,
    containerId: Int,
    navigationModule: INavigationModule
) : IScreenNavigator {

    /**
     * Handles top-level URIs and back, and holds no tab navigation of its own.
     */
    private val tabsNavigator: IScreenNavigator
    /**
     * Null until the first NavController arrives, and replaced on every later emission.
     */
    private var currentTabScreenNavigatorHolder: ScreenNavigatorHolder? = null

    init {
        // These ids follow the order of the values in the map, which is the same order passed to
        // the setup call, so zipping them with graphIds later pairs each tab with its graph.
        val tabIds = tabNavGraphIdsByUri.values.toList().map { it.id }
        val (navControllers, graphIds) = bottomNavigationView.setupWithNavController(
            tabNavGraphIdsByUri.values.toList(),
            hostFragment.childFragmentManager,
            containerId
        )

        // The old holder is destroyed before a new one is made, so at most one tab navigator stays
        // registered with a live lifecycle.
        val startDestinationChangedObserver =  Observer<NavController> {
                navController ->
            //The navigator of the previous tab is destroyed.
            currentTabScreenNavigatorHolder?.destroy()

            //Create navigator based on current graph.
            val navGraph = navController.graph
            // The graph id selects which child URI handlers this tab's navigator understands.
            val uriHandler = childUriHandlerProvider.invoke(navGraph.id)
            val navigator = NavControllerScreenNavigator(navController, uriHandler)
            val holder = ScreenNavigatorHolder(navigator)

            //now register the "current" navigator.
            navigationModule.registerScreenNavigator(holder.screenNavigator, holder)

            currentTabScreenNavigatorHolder = holder
        }

        //Listen for tab changes while the view is started.
        hostFragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // The host fragment is passed as the owner, so emissions are delivered only while
                // that fragment is at least started.
                navControllers.observe(hostFragment, startDestinationChangedObserver)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                navControllers.removeObserver(startDestinationChangedObserver)

                //Only the current tab's navigator stays registered, so release it when stopped.
                currentTabScreenNavigatorHolder?.destroy()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Removing itself here keeps this observer from lingering on a destroyed view
                // lifecycle.
                hostFragment.viewLifecycleOwner.lifecycle.removeObserver(this)
            }

        })

        //Convert Navigation Uris to Screen Uris.
        val screenUriHandler = tabNavGraphIdsByUri.entries.map {
            // Built by position: the second bundle id maps to the second graph id, for example. A
            // bundle id without a graph id makes the !! throw when that tab's URI is navigated.
            val graphIdByIdMapping = tabIds.zip(graphIds).toMap()

            val handler = BaseScreenNavigator.ScreenUriHandler(
                uriValidator = { uri -> it.key == uri },
                uriNavigator = { _, _ -> bottomNavigationView.selectedItemId = graphIdByIdMapping[it.value.id]!! }
            )
            handler
        }

        // The lambda's Boolean reports whether back was consumed, and it stays false while no tab
        // navigator exists.
        tabsNavigator = BaseScreenNavigator(screenUriHandler) {

            var result = false
            currentTabScreenNavigatorHolder?.let {
                result = it.screenNavigator.back()
            }

            //true means, use case was handled.
            result
        }
    }

    override fun navigate(uri: Uri, mode: INavigationModule.Mode): Uri? {
        return tabsNavigator.navigate(uri, mode)
    }

    override fun back(): Boolean {
        return tabsNavigator.back()
    }

    /**
     * Helper class. Holds a screen navigator bound to its own lifecycle.
     */
    private class ScreenNavigatorHolder(val screenNavigator: IScreenNavigator) : LifecycleOwner {
        /**
         * A new registry per holder is needed because a registry that has reached DESTROYED cannot
         * be brought back.
         */
        private val registry: LifecycleRegistry = LifecycleRegistry(this)

        init {
            registry.currentState = Lifecycle.State.RESUMED
        }

        fun destroy() {
            // Moving straight to DESTROYED sends the pause, stop and destroy events in turn to
            // anyone observing this lifecycle.
            registry.currentState = Lifecycle.State.DESTROYED
        }

        override fun getLifecycle(): Lifecycle {
            return registry
        }
    }
}
