/*
 * Static helpers that send feed-call and screen-call events through a tracking module's
 * trackAction. Names and titles go into the extra-parameter map under dot-prefixed keys.
 * @JvmStatic lets Java call them directly on TrackingExtensions.
 */
package de.cyvevia.framework.tracking

import de.cyvevia.framework.modules.ITrackingModule

import java.util.HashMap

class TrackingExtensions {

    companion object {

        @JvmStatic
        fun trackFeedCall(name: String, title: String, trackingModule: ITrackingModule) {
            trackingModule.trackAction(TrackingEventType.FEED_CALL, extraTrackingParams = mapOf(".name" to name, ".title" to title))
        }

        @JvmStatic
        fun trackScreenCall(name: String, x6: String, subname: String, trackingModule: ITrackingModule, secondSubname: String? = null) {

            // The map holds three entries, or four when secondSubname is given. No pixels are
            // passed, only these parameters.
            var params = HashMap<String, String>()
            params[".screen.name"] = name
            params[".screen.name.x6"] = x6
            params[".screen.subname"] = subname

            if (secondSubname != null) {
                params[".screen.name.second.subname"] = secondSubname
            }

            trackingModule.trackAction(TrackingEventType.SCREEN_CALL, extraTrackingParams = params)
        }
    }
}
