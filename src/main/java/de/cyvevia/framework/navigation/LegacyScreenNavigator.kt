/*
 * Drives fragment navigation in the main activity. A menu item resolves either to a top level
 * fragment, which replaces the content container after the back stack is cleared, or to an
 * activity, which is started with the item's bundle. Low level fragments are handed to the top
 * level fragment currently in the container, or go onto the activity's back stack when there is
 * none. Back navigation asks that fragment first and only then pops the manager's stack. The
 * animation end listener is either passed to the fragment together with an animator or called at
 * once with null.
 */
package de.cyvevia.framework.navigation

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.cyvevia.framework.model.AMenuItem
import de.cyvevia.framework.presenter.ANavigationPresenter
import de.cyvevia.framework.ui.activities.ACoreModuleActivity
import de.cyvevia.framework.ui.activities.ASecondActivity
import de.cyvevia.framework.ui.fragments.ALowLevelFragment
import de.cyvevia.framework.ui.fragments.ATopLevelFragment
import de.cyvevia.framework.util.FragmentAnimator
import de.cyvevia.framework.util.IOnAnimationEndListener

/**
 * Fragment based navigation of the main activity: a menu item or top level fragment replaces the
 * content container, low level fragments open inside the current top level fragment.
 *
 * @param presenterProvider the menu presenter (gets the title and the opened screen)
 * @param containerIdProvider id of the content container
 */
class LegacyScreenNavigator(
    private val presenterProvider: () -> ANavigationPresenter?,
    private val containerIdProvider: () -> Int
) {

    fun navigateTo(
        activity: AppCompatActivity,
        menuItem: AMenuItem,
        fragmentAnimator: FragmentAnimator?,
        onAnimationEndListener: IOnAnimationEndListener?
    ) {
        val linkedClass = menuItem.linkedClass
        when {
            // The linked class is checked against ATopLevelFragment before Activity, and a class
            // that is neither falls through to the warning branch.
            linkedClass != null && ATopLevelFragment::class.java.isAssignableFrom(linkedClass) -> {
                val fragment = instantiate(linkedClass) as ATopLevelFragment<*>?
                if (fragment == null) {
                    onAnimationEndListener?.onAnimationEnd(null)
                    return
                }
                fragment.arguments = menuItem.createBundleForNavigation()
                fragment.title = menuItem.title
                presenterProvider()?.setToolbarTitle(menuItem.title)
                navigateTo(activity, fragment, fragmentAnimator, onAnimationEndListener)
            }
            linkedClass != null && Activity::class.java.isAssignableFrom(linkedClass) -> {
                val intent = Intent(activity, linkedClass)
                menuItem.createBundleForNavigation()?.let { intent.putExtras(it) }
                activity.startActivity(intent)
                onAnimationEndListener?.onAnimationEnd(null)
            }
            else -> {
                Log.w(TAG, "No screen for menu item " + menuItem.title)
                onAnimationEndListener?.onAnimationEnd(null)
            }
        }
    }

    fun navigateTo(activity: AppCompatActivity, fragment: ALowLevelFragment<*>) {
        val current = getCurrentFragment(activity.supportFragmentManager)
        // When a top level fragment is shown it owns the low level stack. Otherwise the fragment
        // replaces the container on the activity's back stack under its simple class name, and the
        // commit is allowed even after state is saved.
        if (current != null) {
            current.navigateTo(fragment)
        } else {
            activity.supportFragmentManager.beginTransaction()
                .replace(containerIdProvider(), fragment)
                .addToBackStack(fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }

    fun navigateTo(
        activity: AppCompatActivity,
        fragment: ATopLevelFragment<*>,
        fragmentAnimator: FragmentAnimator?,
        onAnimationEndListener: IOnAnimationEndListener?
    ) {
        val manager = activity.supportFragmentManager
        // No transaction runs after state is saved, but the listener still gets its callback.
        if (manager.isStateSaved) {
            onAnimationEndListener?.onAnimationEnd(null)
            return
        }
        // a top level screen starts a new stack
        while (manager.backStackEntryCount > 0) {
            // popBackStackImmediate runs synchronously, so the loop ends once the count reaches
            // zero.
            manager.popBackStackImmediate()
        }
        var transaction = manager.beginTransaction()
        if (fragmentAnimator != null) {
            // The animator returns the transaction to continue with, and the fragment itself
            // reports the end of its animation to the listener.
            transaction = fragmentAnimator.commitAnimations(transaction)
            fragment.setOnFragmentTransactionAnimationEndListener(onAnimationEndListener)
        }
        // commitNow makes the fragment current before the presenter hears of it, and the fixed tag
        // marks it as the top level fragment.
        transaction.replace(containerIdProvider(), fragment, TAG_TOP_LEVEL).commitNowAllowingStateLoss()
        presenterProvider()?.onFragmentOpen(fragment.javaClass)
        // Without an animator nothing else will call the listener, so it is called here.
        if (fragmentAnimator == null) {
            onAnimationEndListener?.onAnimationEnd(null)
        }
    }

    fun navigateToActivity(activity: ACoreModuleActivity, activityClass: Class<out ASecondActivity>) {
        activity.startActivity(Intent(activity, activityClass))
    }

    fun navigateToFragment(activity: ACoreModuleActivity, fragmentClass: Class<out Fragment>) {
        // Classes that are not top level fragments, or that fail to instantiate, lead to no
        // navigation.
        val fragment = instantiate(fragmentClass) as? ATopLevelFragment<*> ?: return
        navigateTo(activity, fragment, null, null)
    }

    fun navigateBack(activity: AppCompatActivity): Boolean {
        val current = getCurrentFragment(activity.supportFragmentManager)
        // The top level fragment gets the first chance to go back inside its own low level stack.
        if (current != null && current.navigateBack()) {
            return true
        }
        val manager = activity.supportFragmentManager
        // The short-circuit order keeps popBackStackImmediate from running on an empty stack or
        // after state is saved, where it would throw.
        return manager.backStackEntryCount > 0 && !manager.isStateSaved && manager.popBackStackImmediate()
    }

    fun canNavigateBack(activity: AppCompatActivity): Boolean {
        val current = getCurrentFragment(activity.supportFragmentManager)
        // Unlike navigateBack, this ignores saved state, so it can return true in a case where
        // navigateBack then returns false.
        return (current != null && current.canNavigateBack()) || activity.supportFragmentManager.backStackEntryCount > 0
    }

    fun getCurrentFragment(fragmentManager: FragmentManager): ATopLevelFragment<*>? {
        // Any fragment in the container that is not an ATopLevelFragment, such as a low level
        // fragment added without a top level parent, yields null.
        val fragment = fragmentManager.findFragmentById(containerIdProvider())
        return fragment as? ATopLevelFragment<*>
    }

    private fun instantiate(clazz: Class<*>): Fragment? {
        return try {
            // Needs a no-argument constructor; any reflection failure is logged and turns into
            // null.
            clazz.getDeclaredConstructor().newInstance() as Fragment
        } catch (e: ReflectiveOperationException) {
            Log.e(TAG, "Could not create " + clazz.name, e)
            null
        }
    }

    companion object {
        private val TAG = LegacyScreenNavigator::class.java.simpleName
        /**
         * The tag given to the fragment placed by the top level navigateTo.
         */
        private const val TAG_TOP_LEVEL = "top.level"
    }
}
