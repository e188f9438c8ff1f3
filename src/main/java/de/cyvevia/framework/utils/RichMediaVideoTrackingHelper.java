package de.cyvevia.framework.utils;

import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;

import java.util.HashMap;
import java.util.Map;

public class RichMediaVideoTrackingHelper {

    /**
     * Send rich media event to server with additional params via tracking module
     *
     * @param trackingModule trackingModule
     * @param label          tablet or smartphone
     * @param video          video to track
     * @param cardNumber     current container card number
     * @param trackingEvent  rich media tracking event
     * @param atiPageName    ati page name
     * @param addParams      additional tracking params, nullable
     */
    public static void trackRichMediaEvent(final ITrackingModule trackingModule,
                                           final String label,
                                           final IMediaTrackingPixel video,
                                           final Integer cardNumber, // nullable
                                           final TrackingEventType trackingEvent,
                                           final String atiPageName,
                                           final Map<String, String> addParams /* nullable */) {
        final Map<String, String> params = getParams(label, null, cardNumber, atiPageName, addParams);
        final TrackingInfo trackingInfo = new TrackingInfo(video, params);
        trackingModule.trackAction(trackingInfo, trackingEvent);
    }

    /**
     * Send rich media event to server with additional params via tracking module
     *
     * @param trackingModule trackingModule
     * @param label          tablet or smartphone
     * @param video          video to track
     * @param cardNumber     current container card number
     * @param trackingEvent  rich media tracking event
     * @param isBuffering    determines whenever player is in buffering state
     * @param atiPageName    ati page name
     * @param addParams      additional tracking params, nullable
     */
    public static void trackRichMediaEvent(final ITrackingModule trackingModule,
                                           final String label,
                                           final IMediaTrackingPixel video,
                                           final Integer cardNumber, // nullable
                                           final TrackingEventType trackingEvent,
                                           final Boolean isBuffering,
                                           final String atiPageName,
                                           final Map<String, String> addParams /* nullable*/ ) {
        final Map<String, String> params = getParams(label, isBuffering, cardNumber, atiPageName, addParams);
        final TrackingInfo trackingInfo = new TrackingInfo(video, params);
        trackingModule.trackAction(trackingInfo, trackingEvent);
    }

    /**
     * Get map of rich media params: buffering, tablet/smartphone, card number, ati page name and
     * optional additional params
     *
     * @param label        tablet or smartphone
     * @param isBuffering  determines whenever player is in buffering state
     * @param cardNumber   current container card number
     * @param atiPageName  ati page name
     * @param addParams    additional tracking params, nullable
     *
     * @return tracking params as map
     */
    private static Map<String, String> getParams(final String label,
                                                 final Boolean isBuffering,
                                                 final Integer cardNumber, // nullable
                                                 final String atiPageName,
                                                 final Map<String, String> addParams // nullable
    ) {
        final Map<String, String> params = (addParams == null) ? new HashMap<>() : addParams;
        final Map<String, String> resultParams = new HashMap<>(params);
        resultParams.put("rm.isbuffering", String.valueOf(isBuffering));
        resultParams.put("rm.label", label);
        resultParams.put("rm.card.number", String.valueOf(cardNumber));
        resultParams.put("ati.page.name", atiPageName);
        return resultParams;
    }
}
