/*
 * Turns a bottom navigation view into a tab switcher in which each tab owns a NavHostFragment.
 * Each fragment is created once per tag and kept in the fragment manager, and only the selected
 * one is attached. Setup walks the given graphs in order, registers each graph id against a tag
 * and its model, and attaches or detaches each fragment at once. The selection listener then swaps
 * the attached fragment and pushes the new controller into the returned LiveData. Reselecting a
 * tab hands its fragment and controller to the model's navigateBack callback.
 */
package de.cyvevia.framework.navigation

import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Keeps one [NavHostFragment] (with its own back stack) per tab of the bottom navigation.
 * The menu items of the view carry the ids of the navigation graphs.
 *
 * @return the nav controller of the selected tab, and the graph ids in the order of the given tabs
 */
fun BottomNavigationView.setupWithNavController(
    navGraphs: List<NavGraphIdBundleModel>,
    fragmentManager: FragmentManager,
    containerId: Int
): Pair<LiveData<NavController>, List<Int>> {

    val graphIdToTag = SparseArray<String>()
    val graphIdToModel = SparseArray<NavGraphIdBundleModel>()
    val graphIds = ArrayList<Int>()
    val selectedNavController = MutableLiveData<NavController>()

    // Holds the graph id of the first tab, which is used below to pick a default selection; it
    // stays 0 when navGraphs is empty.
    var firstGraphId = 0

    navGraphs.forEachIndexed { index, model ->
        val tag = getFragmentTag(index)
        val navHostFragment = obtainNavHostFragment(fragmentManager, tag, model, containerId)
        // The key is the graph's own id, read back from the controller, so a menu item id must
        // equal it for its tab to be found.
        val graphId = navHostFragment.navController.graph.id

        if (index == 0) {
            firstGraphId = graphId
        }
        graphIdToTag.put(graphId, tag)
        graphIdToModel.put(graphId, model)
        graphIds.add(graphId)

        // Only the fragment of the currently selected item stays attached, and it becomes the
        // primary navigation fragment only if it is also the first tab.
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            attachNavHostFragment(fragmentManager, navHostFragment, index == 0)
        } else {
            detachNavHostFragment(fragmentManager, navHostFragment)
        }
    }

    // This is null when the selected item matches no graph, and in that case the first tab is
    // selected below.
    var selectedTag = graphIdToTag[selectedItemId]
    val firstTag = graphIdToTag[firstGraphId]

    setOnNavigationItemSelectedListener { item ->
        if (fragmentManager.isStateSaved) {
            false
        } else {
            val newTag = graphIdToTag[item.itemId]
            if (newTag == null) {
                false
            } else {
                if (selectedTag != newTag) {
                    val selectedFragment = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
                    val transaction = fragmentManager.beginTransaction()
                        .attach(selectedFragment)
                        .setPrimaryNavigationFragment(selectedFragment)
                    // Every other tab's fragment is detached in the same transaction, so exactly
                    // one tab stays attached.
                    graphIdToTag.forEach { _, tag ->
                        if (tag != newTag) {
                            fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
                        }
                    }
                    transaction.setReorderingAllowed(true).commit()
                    selectedTag = newTag
                    selectedNavController.value = selectedFragment.navController
                }
                true
            }
        }
    }

    //Selecting the shown tab again navigates back inside it.
    setOnNavigationItemReselectedListener { item ->
        val tag = graphIdToTag[item.itemId] ?: return@setOnNavigationItemReselectedListener
        val fragment = fragmentManager.findFragmentByTag(tag) as? NavHostFragment
            ?: return@setOnNavigationItemReselectedListener
        // navigateBack is optional, and a model without it makes reselection do nothing.
        graphIdToModel[item.itemId]?.navigateBack?.invoke(fragment, fragment.navController)
    }

    if (selectedTag == null && firstTag != null) {
        // Setting selectedItemId fires the selection listener above, which attaches the first
        // tab's fragment and publishes its controller.
        selectedItemId = firstGraphId
    }

    return Pair(selectedNavController, graphIds)
}

private inline fun <T> SparseArray<T>.forEach(action: (key: Int, value: T) -> Unit) {
    // Visits the entries in ascending key order, since SparseArray keeps its keys sorted.
    for (i in 0 until size()) {
        action(keyAt(i), valueAt(i))
    }
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    model: NavGraphIdBundleModel,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as? NavHostFragment)?.let { return it }

    val navHostFragment = NavHostFragment.create(model.id, model.bundle)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, tag)
        .commitNow()
    return navHostFragment
}

private fun attachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isPrimary: Boolean) {
    val transaction = fragmentManager.beginTransaction().attach(navHostFragment)
    if (isPrimary) {
        transaction.setPrimaryNavigationFragment(navHostFragment)
    }
    transaction.commitNow()
}

private fun detachNavHostFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    // Detaching keeps the fragment and its state in the manager while its view is destroyed, so
    // the tab's back stack survives.
    fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
}

/**
 * Tags depend only on position, so a restored fragment is found again only if the tabs keep their
 * order.
 */
private fun getFragmentTag(index: Int) = "bottomNavigation#$index"
