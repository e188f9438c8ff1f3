/*
 * Declares the contract for push handling: creating notifications, registering and unregistering
 * breaking push, and tracking subscriptions keyed by a content type and content id. Subscriptions
 * are exposed as an Observable stream, while fetching them from the API returns a Single.
 * Listeners can be added and removed and notified with a success flag and a string map.
 */
package de.cyvevia.framework.modules

import android.app.Activity
import android.content.Context

import de.cyvevia.framework.models.push.INotificationModel
import de.cyvevia.framework.models.push.IPushEventListener
import de.cyvevia.framework.models.push.IPushNotifications
import de.cyvevia.framework.models.push.IPushSubscription

import io.reactivex.Observable
import io.reactivex.Single

interface IPushModule {
    val subscriptions: Observable<List<IPushSubscription>>
    val activityClass: Class<*>?
    val maxActionsUntilShowAlert: Int

    fun createNotification(context: Context, notification: INotificationModel)
    fun updatePushRegistration(context: Activity, settingsModule: ISettingsModule)
    fun showBreakingPushAlert(context: Activity, settingsModule: ISettingsModule)
    fun checkShowBreakingPush(context: Activity, settingsModule: ISettingsModule)
    fun getCountUntilBreakingPushAlertShow(settingsModule: ISettingsModule): Int

    fun onPause()
    fun inactivateSubscription(context: Context, contentType: String, contentId: String, token: String)
    fun getSubscriptionsFromAPI(context: Context, refresh: Boolean): Single<List<IPushSubscription>>
    /**
     * Register and unregister each have two overloads: one takes the settings module, the other a
     * content type and id pair.
     */
    fun registerBreakingPushAsync(context: Context, settingsModule: ISettingsModule)
    fun unRegisterBreakingPushAsync(context: Context, settingsModule: ISettingsModule)
    fun registerBreakingPushAsync(context: Context, contentType: String, contentId: String)
    fun unRegisterBreakingPushAsync(context: Context, contentType: String, contentId: String)
    /**
     * Uses the same contentType and contentId pair as contains, addSubscription and
     * removeSubscription; its return type is non-null.
     */
    fun getSubscription(contentType: String, contentId: String): IPushSubscription
    fun contains(contentType: String, contentId: String): Boolean
    fun removeSubscription(contentType: String, contentId: String)
    fun addSubscription(contentType: String, contentId: String)
    fun addFailUnsubscribeRequest(pushNotifications: IPushNotifications)
    fun saveListOfFailedSubscriptions(context: Context)

    fun addListener(pushEventListener: IPushEventListener)
    fun removeListener(pushEventListener: IPushEventListener)
    fun notifyAllListeners(success: Boolean, map: Map<String, String>)

    /**
     * Plain Int vals, 1 and 0, rather than compile-time constants.
     */
    companion object {
        val SUCCESS =  1
        val FAILURE =  0
    }
}
