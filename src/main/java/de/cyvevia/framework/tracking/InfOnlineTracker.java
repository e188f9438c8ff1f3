/*
 * Tracker that reports screen views to the INFOnline SZM session. init sets up the session with
 * the offer id, the debug flag and the LIN privacy setting. Both trackAction overloads turn every
 * non-hidden event into an Appeared view event, with the fixed category and the event's enum name,
 * and send it at once. onTrackingEnabled starts or ends the session. Player and lifecycle
 * callbacks do nothing. Each method looks the session up through getSessionForType instead of
 * keeping a reference to it.
 */
package de.cyvevia.framework.tracking;

import android.content.Context;

import de.infonline.lib.IOLSession;
import de.infonline.lib.IOLSessionPrivacySetting;
import de.infonline.lib.IOLSessionType;
import de.infonline.lib.IOLViewEvent;
import de.cyvevia.framework.models.media.IAtiPixel;

import java.lang.ref.WeakReference;
import java.util.Map;

public class InfOnlineTracker implements ITracker {
    /**
     * The context is held through a WeakReference, so this tracker does not keep it alive itself.
     */
    private WeakReference<Context> mApplicationContext;
    private final String mOfferId;
    private final String mCategory;
    private final boolean mIsInDebugMode;

    public InfOnlineTracker(final String pOfferId, boolean pIsInDebugMode) {
        // Without a category, an empty string is sent as the category of every view event.
        this(pOfferId, "", pIsInDebugMode);
    }

    public InfOnlineTracker(final String pOfferId, final String pCategory, boolean pIsInDebugMode) {
        mOfferId = pOfferId;
        mCategory = pCategory;
        mIsInDebugMode = pIsInDebugMode;
    }

    @Override
    public void init(final Context pContext) {
        // The session is set up with the application context. The same context is stored
        // afterwards.
        IOLSession.getSessionForType(IOLSessionType.SZM).initIOLSession(pContext.getApplicationContext(), mOfferId, mIsInDebugMode, IOLSessionPrivacySetting.LIN);
        mApplicationContext = new WeakReference<>(pContext.getApplicationContext());
    }

    @Override
    public void trackAction(final TrackingEventType pTrackingEventId, final IAtiPixel pAtiPixel, final IAtiPixel pStandardPixelInfo, final Map<String, String> pTrackingInformation) {
        // Hidden event types are skipped completely. The other pixel and map arguments are not
        // used; only the enum name of the event type goes into the event.
        if (!pTrackingEventId.isHidden()) {
            //Convert all incoming event ids to InfOnline Simple View event.
            IOLSession.getSessionForType(IOLSessionType.SZM).logEvent(new IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared, mCategory, pTrackingEventId.name()));
            // Sending right after logging delivers every event on its own instead of waiting for a
            // later flush.
            IOLSession.getSessionForType(IOLSessionType.SZM).sendLoggedEvents();
        }
    }

    @Override
    public void trackAction(final TrackingInfo pTrackingInfo, final TrackingEventType pTrackingEventId) {
        // This overload behaves the same as the one above and ignores pTrackingInfo.
        if (!pTrackingEventId.isHidden()) {
            IOLSession.getSessionForType(IOLSessionType.SZM).logEvent(new IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared, mCategory, pTrackingEventId.name()));
            IOLSession.getSessionForType(IOLSessionType.SZM).sendLoggedEvents();
        }
    }

    @Override
    public void trackPlayerEvent(final TrackingInfo pTrackingInfo, final PlayerEventType pPlayerEvent, final PlayerSource pFunction) {
        //InfOnline tracker does not need to support this.
    }

    @Override
    public void onTrackingEnabled(final boolean pEnabled) {
        // Enabling starts the SZM session and disabling ends it, so events logged while disabled
        // depend on how the session handles being terminated.
        if (pEnabled) {
            IOLSession.getSessionForType(IOLSessionType.SZM).startSession();
        } else {
            IOLSession.getSessionForType(IOLSessionType.SZM).terminateSession();
        }
    }

    @Override
    public void onActivityResume() {
        //Nothing to do here
    }

    @Override
    public void onActivityPause() {
        //Nothing to do here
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
