/*
 * Tracker that only sets up the Adjust SDK and passes it the enabled state and the activity resume
 * and pause calls. The action, player-event, start and stop callbacks do nothing, so Adjust
 * receives no per-event data from it.
 */
package de.cyvevia.framework.tracking;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import de.cyvevia.framework.core.R;
import de.cyvevia.framework.models.media.IAtiPixel;

import java.util.Map;

public class AdjustTracker implements ITracker {

    @Override
    public void init(final Context pContext) {
        // The app token comes from a string resource, so each app build provides its own value.
        final String appToken = pContext.getString(R.string.adjustAppToken);
        // The FLAG_DEBUGGABLE bit picks the environment: a debuggable build reports to the
        // sandbox, and any other build reports to production.
        final boolean debugMode = Boolean.valueOf((pContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        final String environment = debugMode ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        final AdjustConfig config = new AdjustConfig(pContext, appToken, environment);
        Adjust.onCreate(config);
    }

    @Override
    public void trackAction(final TrackingEventType pTrackingEventId, final IAtiPixel pAtiPixel, final IAtiPixel pStandardPixelInfo, final Map<String, String> pTrackingInformation) {
        //Nothing to do here
    }

    @Override
    public void trackAction(final TrackingInfo pTrackingInfo, final TrackingEventType pTrackingEventId) {
        //Nothing to do here
    }

    @Override
    public void trackPlayerEvent(final TrackingInfo pTrackingInfo, final PlayerEventType pPlayerEvent, final PlayerSource pFunction) {
        //Nothing to do on player events
    }

    @Override
    public void onTrackingEnabled(final boolean pEnabled) {
        // Turns Adjust tracking on or off together with the app-wide tracking setting.
        Adjust.setEnabled(pEnabled);
    }

    @Override
    public void onActivityResume() {
        // Resume and pause are passed to Adjust so it can tell when the app is in the foreground;
        // calls need to arrive as pairs.
        Adjust.onResume();
    }

    @Override
    public void onActivityPause() {
        Adjust.onPause();
    }

    @Override
    public void onActivityStart() {
        //Nothing to do here
    }

    @Override
    public void onActivityStop() {
        //Nothing to do here
    }
}
