/*
 * Base for MVP fragments that hold an optional app bar fragment and a back-navigation flag.
 * attachFragmentToAppBar hands the app bar fragment to the hosting ABaseActivity.
 */
package de.cyvevia.framework.ui.fragments

import de.renvivex.mvplib.view.MVPFragment
import de.cyvevia.framework.presenter.BaseFragmentPresenter
import de.cyvevia.framework.ui.activities.ABaseActivity

/**
 * Basic class for fragments for both inner- and top level navigation
 */
abstract class AGeneralLevelFragment<T : BaseFragmentPresenter> : MVPFragment<T>() {

    var appBarFragment: AAppBarFragment? = null


    /**
     * Flag that decides to show an arrow for navigating back
     */
    var canNavigateBack = false

    open fun attachFragmentToAppBar() {
        // set app bar fragment only if hosted by an ABaseActivity
        val activity = activity
        // Nothing happens while detached or when the host is another activity type, and a null
        // appBarFragment is still passed on.
        if (activity != null && activity is ABaseActivity<*>) {
            activity.attachFragmentToAppBar(appBarFragment)
        }
    }
}
