/*
 * Sends rich media tracking actions. Each overload puts the label, buffering state and card number
 * into a parameter map and passes it, with the tracking pixel and event type, to the tracking
 * module. The overload without isBuffering sends the buffering value as null.
 */
package de.cyvevia.framework.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;

import java.util.HashMap;
import java.util.Map;

public class RichMediaAudioTrackingHelper {
    /**
     * Writes into the caller's extraParams map when one is given, so that map gains the three keys
     * and later calls overwrite them; otherwise a new HashMap is used. String.valueOf turns a null
     * Boolean or Integer into the text "null".
     */
    private static Map<String, String> getParams(String label, Boolean isBuffering, Integer cardNumber, Map<String, String> extraParams) {
        Map<String, String> params;
        if(extraParams == null) {
             params = new HashMap<>();
        } else {
            params = extraParams;
        }

        params.put("rm.isbuffering",String.valueOf(isBuffering));
        params.put("rm.label",label);
        params.put("rm.card.number", String.valueOf(cardNumber));

        return params;
    }

    public static void trackRichMediaEvent(
            ITrackingModule trackingModule,
            String label,
            @NonNull IMediaTrackingPixel trackingPixel,
            @NonNull Integer cardNumber,
            @NonNull TrackingEventType eventType,
            @Nullable Map<String, String> extraParams) {
        // Passing null for buffering makes rm.isbuffering the string "null" instead of leaving the
        // key out.
        trackingModule.trackAction(new TrackingInfo(trackingPixel,
                        getParams(label, null,cardNumber,extraParams)),
                eventType);
    }

    public static void trackRichMediaEvent(ITrackingModule trackingModule,
                                           String label,
                                           @NonNull IMediaTrackingPixel trackingPixel,
                                           @NonNull Integer cardNumber,
                                           @NonNull TrackingEventType eventType,
                                           @NonNull Boolean isBuffering,
                                           @Nullable Map<String, String> extraParams) {
        trackingModule.trackAction(new TrackingInfo(trackingPixel,
                getParams(label, isBuffering, cardNumber, extraParams)),
                eventType);
    }
}
