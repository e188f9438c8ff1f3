/*
 * Backs a fragment that shows a web page. On creation it injects its modules and then one of two
 * media backends, picked by the web_view_use_old_players boolean resource, records the network
 * state and starts the config load in the background. The connectivity flag set by networkState
 * decides what happens next: a loaded config goes to the registered callback only when connected,
 * and a failed load raises the no-connection or server error flag. The public observable booleans
 * drive what the view shows, and mLoadingEvents reports each failed page load. Playback, tracking
 * and sharing calls are forwarded to the injected modules, with loadMedia using the same resource
 * flag to pick a backend.
 */
package de.cyvevia.framework.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import com.annimon.stream.function.Consumer;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.logic.IMediaLogic;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ISharingModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.modules.media.IMediaModule;
import de.cyvevia.framework.modules.models.DefaultVideoPlayerProperties;
import de.cyvevia.framework.presenter.events.IJavaScriptBridgeEvents;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingExtensions;
import de.cyvevia.framework.ui.fragments.events.IWebViewLoadingEvents;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.framework.webview.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class WebViewPresenter extends BaseFragmentPresenter implements IJavaScriptBridgeEvents {
    private static final String TAG = WebViewPresenter.class.getSimpleName();
    /**
     * Loader id passed to doInBackground for the single config request.
     */
    private static final int LOADER_ID_CONFIG = 0;

    /**
     * injected
     **/
    @MVPInject
    private ITrackingModule mTrackingModule;
    @MVPInject
    private ISharingModule mSharingModule;
    @MVPInject
    private IMediaLogic mMediaLogic;
    @MVPInject
    private ISettingsModule mSettingsModule;

    /**
     * Must be set before the config load succeeds; if it is still null then, the config is dropped
     * and mIsWebView is left unchanged.
     */
    private Consumer<IConfig> mConfigLoadedCallback;
    public final ObservableBoolean mLoading = new ObservableBoolean(false);
    public ObservableBoolean mIsServerError = new ObservableBoolean(false);
    public ObservableBoolean mHasNoConnectionError = new ObservableBoolean(false);
    /**
     * Starts true; set false on each error path or by the dialog's negative button, and true again
     * once a config reaches the callback.
     */
    public ObservableBoolean mIsWebView = new ObservableBoolean(true);
    /**
     * Disposed in onDestroy only when non-null.
     */
    private Disposable subscribe = null;
    /**
     * Event proxy; onWebPageLoaded(false) is fired on every failure path in this class.
     */
    public IWebViewLoadingEvents mLoadingEvents = MVPEventEmitter.create(IWebViewLoadingEvents.class)
            .getEvents();
    /**
     * Stays false until networkState finds an active network, including when there is no context
     * or ConnectivityManager, so those cases take the offline branches.
     */
    private boolean mIsConnected;
    /**
     * Each delegate is injected on its own against the application context, so a failed injection
     * leaves only that delegate's fields null.
     */
    private InjectDelegate mInjectDelegate;
    private MediaInjectDelegate mMediaInjectDelegate;
    private MediaModuleInjectionDelegate mMediaModuleInjectionDelegate;

    /**
     * Delegates are created here so their getters can be called at any time; the modules inside
     * stay null until onPresenterCreated injects them.
     */
    public WebViewPresenter(INavigationHandler navigationHandler) {
        super(navigationHandler);
        mInjectDelegate = new InjectDelegate();
        mMediaInjectDelegate = new MediaInjectDelegate();
        mMediaModuleInjectionDelegate  = new MediaModuleInjectionDelegate();
    }

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        final Context context = this.getContext();
        if (context != null) {
            // Fills this presenter's own @MVPInject fields: tracking, sharing, media logic and
            // settings.
            MVPInjector.inject(this.getContext(), this);
            mInjectDelegate.inject(context);
            // Only one media delegate is injected, so the other one's getters keep returning null;
            // loadMedia and stopAllPlayers rely on this through their null checks.
            if (context.getResources().getBoolean(R.bool.web_view_use_old_players)) {
                mMediaInjectDelegate.inject(context);
            } else {
                mMediaModuleInjectionDelegate.inject(context);
            }
            // Runs before loadConfig so mIsConnected is known by the time the config result
            // arrives.
            networkState();
        }
        // Called even without a context, in which case mIsConnected is still false and a
        // successful load ends in the no-connection state.
        loadConfig();
    }

    public void setConfigLoadedCallback(final Consumer<IConfig> callback) {
        this.mConfigLoadedCallback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * @return if tracking is enabled by the preferences
     */
    public boolean isTrackingEnabled() {
        return mSettingsModule.isTrackingEnabled();
    }

    public boolean getUseLiveTrackingEndpoint() {
        return mTrackingModule.useLiveEndpoint();
    }

    @Deprecated
    public IAudioPlayerModule getAudioPlayer() {
        // Returns null unless the old-player resource flag is true and injection succeeded.
        return mMediaInjectDelegate.getAudioPlayer();
    }

    @Deprecated
    public IVideoPlayerModule getVideoPlayerModule() {
        return mMediaInjectDelegate.getVideoPlayerModule();
    }

    public IMediaModule getMediaModule() {
        // Returns null when the old-player resource flag is true, because this delegate is then
        // never injected.
        return mMediaModuleInjectionDelegate.getMediaModule();
    }

    public void trackStartAudioPlayerByUser() {
        mTrackingModule.trackAction(null, TrackingEventType.AUDIO_PLAYER_USER_START);
    }

    public void trackStartVideoPlayerByUser() {
        mTrackingModule.trackAction(null, TrackingEventType.VIDEO_PLAYER_USER_START);
    }

    public void trackUrlChanged(final String url) {
        // Sends the URL as the single entry of the extra tracking map, keyed ".web.view.url".
        final Map<String, String> map = new HashMap<>();
        map.put(".web.view.url", url);
        this.mTrackingModule.trackAction(TrackingEventType.WEB_VIEW_LOAD, null, null, map);
    }

    private void loadConfig() {

        // Success hands the config to sendConfigToCallback and failure goes to onRequestError.
        this.doInBackground(LOADER_ID_CONFIG, () -> {
            return mInjectDelegate.getDataModule().getConfigLogic().getConfig(true);
        }).addOnSuccess(config -> {
            this.sendConfigToCallback(config);
        }).addOnError(e -> {
            this.onRequestError(e);
        }).execute();
    }

    private void sendConfigToCallback(final IConfig config) {

        // When offline the config is discarded and the same no-connection state as in networkState
        // is set, but no error screen is tracked here.
        if (!mIsConnected) {
            mHasNoConnectionError.set(true);
            mIsWebView.set(false);
            mLoadingEvents.onWebPageLoaded(false);
        } else {
            if (mConfigLoadedCallback != null) {
                mConfigLoadedCallback.accept(config);
                mIsWebView.set(true);
            }

        }
    }

    /**
     * On the old-player path isAudio is unboxed, so it must not be null; position is only
     * forwarded to the media module.
     */
    public void loadMedia(final Boolean isAudio, final MediaScheme scheme, final Integer position) {
        final Context context = getContext();
        if (context != null) {
            if (context.getResources().getBoolean(R.bool.web_view_use_old_players)) {
                if (isAudio) {
                    final IAudioPlayerModule loadedAudioModule = getAudioPlayer();
                    if (loadedAudioModule != null) {
                        loadedAudioModule.play(scheme, true, new HashMap<>());
                    }
                } else {
                    // video
                    final IVideoPlayerModule loadedVideoModule = getVideoPlayerModule();
                    if (loadedVideoModule != null) {
                        final Map<String, String> trackingMap = new HashMap<>();
                        // The video tracking map carries "no.user.start" with value "1", while the
                        // audio path passes an empty map.
                        trackingMap.put("no.user.start", "1");
                        loadedVideoModule.play(this.getContext(), scheme, new DefaultVideoPlayerProperties(), null, trackingMap);
                    }
                }
            } else {
                // Uses only the scheme's content id, so scheme must not be null on this path
                // either.
                getMediaModule().loadMedia(scheme.getContentId(), position, this.getContext(), this.mMediaLogic, true);
            }
        }
    }

    public void shareData(final String url, final String subject) {
        // Reads a string from getContext() without a null check, so this needs an attached
        // context.
        final String message = getContext().getString(R.string.sharing_web_view_prefix);

        // A null subject is passed as-is in the first argument and replaced by an empty string in
        // the third.
        this.mSharingModule.shareWebViewContent(subject, message, subject != null ? subject : "", url);
    }

    /**
     * sets the error state depending on the connection and tracks the error screen
     *
     * @param e the error of the config request
     */
    private void onRequestError(Exception e) {

        // The exception is not inspected; the branch is chosen only by mIsConnected from the last
        // networkState call, e.g. a timeout while online sets mIsServerError.
        if (!mIsConnected) {
            mHasNoConnectionError.set(true);
            TrackingExtensions.trackScreenCall("Fehler", "error", "Internetverbindung", mTrackingModule, null);
            mIsWebView.set(false);
        } else {
            mIsServerError.set(true);
            TrackingExtensions.trackScreenCall("Fehler", "error", "Server", mTrackingModule, null);
            mIsWebView.set(false);
        }
        mLoadingEvents.onWebPageLoaded(false);
    }

    /**
     * updates the connection state and sets the error state if not connected to network
     */
    public void networkState() {
        if (getContext() != null) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // isConnectedOrConnecting counts a network that is still connecting as connected.
                mIsConnected = (activeNetwork != null) && activeNetwork.isConnectedOrConnecting();

                // Alert Dialog for Wifi if no connection
                if (!mIsConnected) {
                    mHasNoConnectionError.set(true);
                    TrackingExtensions.trackScreenCall("Fehler", "error", "Internetverbindung", mTrackingModule, null);
                    mLoadingEvents.onWebPageLoaded(false);

                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(true);
                    builder.setTitle(getContext().getString(R.string.error_no_internet_connection_webview));
                    builder.setMessage(getContext().getString(R.string.error_no_internet_connection_webview));
                    builder.setPositiveButton(android.R.string.yes, (dialog, which) -> WebViewPresenter.class.getClass());
                    // Choosing no hides the web view; the positive button changes no state.
                    builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
                        mIsWebView.set(false);
                    });
                    builder.create();
                } else {
                    // Only the no-connection flag is cleared here; mIsServerError is left as it
                    // is.
                    mHasNoConnectionError.set(false);
                }
            }
        }
    }

    @Override
    public void stopAllPlayers() {
        final IAudioPlayerModule loadedAudioModule = getAudioPlayer();
        if (loadedAudioModule != null) {
            loadedAudioModule.pause();
        }

        final IVideoPlayerModule loadedVideoModule = getVideoPlayerModule();
        if (loadedVideoModule != null) {
            loadedVideoModule.pause();
        }
    }

    /**
     * Holds the data module used by loadConfig; a RuntimeException from the injector is logged and
     * swallowed, leaving mDataModule null.
     */
    private static class InjectDelegate {
        @MVPInject
        private IDataModule mDataModule;

        private void inject(final Context context) {
            try {
                MVPInjector.inject(context.getApplicationContext(), this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error while inject", e);
            }
        }


        private IDataModule getDataModule() {
            return mDataModule;
        }
    }

    /**
     * Same injection pattern for the old audio and video players, injected only when the
     * old-player resource flag is true.
     */
    private static class MediaInjectDelegate {
        @MVPInject
        private IAudioPlayerModule mAudioModule;
        @MVPInject
        private IVideoPlayerModule mVideoModule;

        private void inject(final Context context) {
            try {
                MVPInjector.inject(context.getApplicationContext(), this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error while inject", e);
            }
        }


        @Deprecated
        private IAudioPlayerModule getAudioPlayer() {
            return mAudioModule;
        }

        @Deprecated
        private IVideoPlayerModule getVideoPlayerModule() {
            return mVideoModule;
        }
    }

    /**
     * Same injection pattern for the media module used when the old-player resource flag is false.
     */
    private static class MediaModuleInjectionDelegate {
        @MVPInject
        private IMediaModule mMediaModule;

        private void inject(final Context context) {
            try {
                MVPInjector.inject(context.getApplicationContext(), this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error while inject", e);
            }
        }


        private IMediaModule getMediaModule() {
            return mMediaModule;
        }
    }
}
