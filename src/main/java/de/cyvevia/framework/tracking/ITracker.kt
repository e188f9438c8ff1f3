/*
 * Contract for a tracker: an init with a context, hooks for activity start, resume, pause and
 * stop, and a switch that turns tracking on or off. There are also calls that record player events
 * and actions.
 */
package de.cyvevia.framework.tracking

import android.content.Context

import de.cyvevia.framework.models.media.IAtiPixel

interface ITracker {

    fun init(context: Context)

    fun onActivityResume()

    fun onActivityStart()

    fun onActivityStop()

    fun onTrackingEnabled(enabled: Boolean)

    fun onActivityPause()

    @Deprecated("")
    fun trackAction(trackingInfo: TrackingInfo?, eventType: TrackingEventType)

    fun trackPlayerEvent(trackingInfo: TrackingInfo?, type: PlayerEventType, source: PlayerSource)

    /**
     * With the defaults, callers can pass only the event type plus any extra parameters.
     */
    fun trackAction(eventType: TrackingEventType, documentPixel: IAtiPixel? = null, mediaPixel: IAtiPixel? = null, extraTrackingParams: Map<String, String>? = null)

}
