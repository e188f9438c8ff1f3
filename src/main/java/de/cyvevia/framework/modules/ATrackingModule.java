/*
 * Sends lifecycle, action and player events to a list of trackers that a subclass builds from the
 * current config, and checks the injected settings' tracking switch before most events. init must
 * run first: it keeps a weak reference to the application context, injects the data, settings and
 * web-view modules, and creates the empty list. updateTrackerList rebuilds and initializes that
 * list, sends a cold app start that arrived while the list was empty, and refreshes the web-view
 * cookies. The cookie refresh chains two async identifier requests, then passes both ids and the
 * tracking flag to the web-view module.
 */
package de.cyvevia.framework.modules;

import android.content.Context;

import com.annimon.stream.Stream;
import com.atinternet.tracker.ATInternet;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.infonline.lib.IOLSession;
import de.infonline.lib.IOLSessionType;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.media.IAtiPixel;
import de.cyvevia.framework.tracking.ITracker;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.PlayerSource;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ATrackingModule implements ITrackingModule {
    
    public static final String TRACKING_PROVIDER_IVW            = "ivw";
    public static final String TRACKING_PROVIDER_ATI            = "ati";
    public static final String TRACKING_PROVIDER_COM_SCORE      = "comscore";
    public static final String TRACKING_PROVIDER_AGF_NIELSEN    = "agf";
    public static final String TRACKING_PROVIDER_ADJUST         = "adjust";
    
    private static final String TAG = ATrackingModule.class.getSimpleName();
    
    private ArrayList<ITracker> mTrackers;
    
    private InjectorDelegate mInjectorDelegate;
    private WeakReference<Context> applicationContextRef;
    /**
     * Set when a cold app start is reported while no tracker exists yet, so updateTrackerList can
     * send it once trackers are built.
     */
    private boolean mAppStartToTrack = false;
    
    @Override
    public void init(Context context) {
        
        // Only the application context is kept, and only weakly, so no Activity is held alive;
        // updateTrackerList checks that it is still there before use.
        applicationContextRef = new WeakReference<>(context.getApplicationContext());
        mInjectorDelegate = new InjectorDelegate();
        // Injection fills the delegate's fields; isTrackingEnabled, updateTrackerList and
        // updateCookies read them, so they need init to have run first.
        mInjectorDelegate.inject(context);
        
        mTrackers = new ArrayList<>();
    }
    
    @Override
    public void onActivityStart() {
        if (isTrackingEnabled()) {
            Stream.of(mTrackers).forEach(ITracker::onActivityStart);
        }
    }
    
    @Override
    public void onActivityResume() {
        if (isTrackingEnabled()) {
            Stream.of(mTrackers).forEach(ITracker::onActivityResume);
        }
    }
    
    @Override
    public void onActivityPause() {
        if (isTrackingEnabled()) {
            Stream.of(mTrackers).forEach(ITracker::onActivityPause);
        }
    }
    
    @Override
    public void onActivityStop() {
        if (isTrackingEnabled()) {
            Stream.of(mTrackers).forEach(ITracker::onActivityStop);
        }
    }
    
    @Override
    public void trackAction(TrackingEventType type, IAtiPixel atiPixel, IAtiPixel atiApplicationPixel, Map<String, String> simpleData) {
        // These two event types pass even when tracking is off, so trackers still receive the
        // switch-off and the player teardown.
        if (isTrackingEnabled() ||
                type == TrackingEventType.SETTINGS_TRACKING_OFF ||
                type == TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER) {
            
            // Example: with tracking on and no trackers yet, APP_START_COLD only sets the flag and
            // is sent later from updateTrackerList; any other type with an empty list reaches no
            // tracker.
            if (type == TrackingEventType.APP_START_COLD && mTrackers.size() == 0) {
                mAppStartToTrack = true;
            } else {
                Stream.of(mTrackers).forEach(tracker -> tracker.trackAction(type, atiPixel, atiApplicationPixel, simpleData));
            }
        }
    }
    
    @Override
    public void trackAction(TrackingInfo trackInfo, TrackingEventType trackType) {
        if (isTrackingEnabled() ||
                trackType == TrackingEventType.SETTINGS_TRACKING_OFF ||
                trackType == TrackingEventType.AV_STOP_AND_REMOVE_ALL_PLAYER) {
            
            // Same gating and deferred cold start as the pixel-based overload above.
            if (trackType == TrackingEventType.APP_START_COLD && mTrackers.size() == 0) {
                mAppStartToTrack = true;
            } else {
                Stream.of(mTrackers).forEach(tracker -> tracker.trackAction(trackInfo, trackType));
            }
        }
    }
    
    @Override
    public void trackPlayerEvent(TrackingInfo trackInfo, PlayerEventType eventType, PlayerSource playerSource) {
        if (isTrackingEnabled()) {
            Stream.of(mTrackers).forEach(tracker -> tracker.trackPlayerEvent(trackInfo, eventType, playerSource));
        }
    }
    
    @Override
    public void updateTrackerList() {
        if (applicationContextRef != null && applicationContextRef.get() != null) {
            
            // Clearing first replaces the trackers from the previous config rather than adding to
            // them; a null result from createTracker leaves the list empty.
            mTrackers.clear();
            Collection<? extends ITracker> trackers = createTracker(mInjectorDelegate.mDataModule.getConfigLogic().getConfig(false));
            if (trackers != null) {
                mTrackers.addAll(trackers);
            }
            
            // Trackers are initialized before the deferred start is sent, so they can handle it.
            Stream.of(mTrackers).forEach(tracker -> tracker.init(applicationContextRef.get()));
            // The flag is cleared before the call; if createTracker returned no trackers, the call
            // sets it again, and if tracking is off by now, the event is not sent.
            if (mAppStartToTrack) {
                mAppStartToTrack = false;
                trackAction(TrackingEventType.APP_START_COLD, null, null, null);
            }
            
            updateCookies();
        }
    }
    
    /**
     * Builds the trackers for the given config; returning null counts as no trackers.
     */
    protected abstract Collection<? extends ITracker> createTracker(IConfig config);
    
    /**
     * Read from settings on every call, so a changed setting applies from the next event on.
     */
    private boolean isTrackingEnabled() {
        return mInjectorDelegate.mSettingsModule.isTrackingEnabled();
    }
    
    @Override
    public void onTrackingEnabled(boolean trackingEnabled) {
        // Passed on whatever the current setting is, so each tracker learns of both enabling and
        // disabling.
        Stream.of(mTrackers).forEach(tracker -> tracker.onTrackingEnabled(trackingEnabled));
        updateCookies();
    }
    
    private void updateCookies() {
        // The web-view update runs only after both async callbacks return; the tracking flag is
        // read at that moment, not when the request starts.
        IOLSession.getSessionForType(IOLSessionType.SZM).requestMultiIdentifier(ivwMultiIdentifier -> {
            ATInternet.getInstance().getDefaultTracker().getUserId(atiUserId -> {
                mInjectorDelegate.mWebViewModule.updateCookies(
                        applicationContextRef.get(),
                        isTrackingEnabled(),
                        ivwMultiIdentifier,
                        atiUserId);
            });
        });
    }
    
    /**
     * Target for MVPInjector, which sets the annotated module fields below.
     */
    private static class InjectorDelegate {
        
        @MVPInject
        private IDataModule mDataModule;
        
        @MVPInject
        private ISettingsModule mSettingsModule;
        
        @MVPInject
        private IWebViewModule mWebViewModule;
        
        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }
    }
}
