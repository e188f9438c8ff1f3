package de.cyvevia.framework.tracking;

import java.util.Map;

/**
 * Builds the parameter maps of the tracking events of an app
 */
public interface IAppTrackingHelper {

    Map<String, String> getTrackingMap(TrackingInfo trackingInfo, TrackingEventType trackingEventType);

    String getAppTrackingTitle();
}
