/*
 * Static helpers for an audio background service: they start and bind the service, turn
 * notification intent actions and media key codes into IPlayerServiceActionCallback calls, and
 * build a MediaSessionCompat that sends media button presses to the service. Because the session
 * callback passes PlayerBackgroundService to handleMediaButtonAction, that service must implement
 * IPlayerServiceActionCallback. The helpers also manage one process-wide Wi-Fi lock, which
 * acquireWifiLock and releaseWifiLock share. A separate check decides whether a playback error
 * counts as a geo block.
 */
package de.cyvevia.framework.services;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.net.HttpURLConnection;

public class PlayerBackgroundServiceHelper {
	private static final String TAG = PlayerBackgroundServiceHelper.class.getSimpleName();

    /**
     * A single lock shared by every caller. It is read and written only inside the two
     * synchronized static methods, so both use the class monitor.
     */
    private static WifiManager.WifiLock mWifiLock;

	/**
	 * The private constructor allows no instances; every member is static.
	 */
	private PlayerBackgroundServiceHelper() {
	}

	/**
	 * Bind to the AudioPlayerService
	 * @param pContext Context needed
	 * @param pServiceConnection reference to the serviceConnection to be returned
	 */
	public static void bindAudioPlayerService(final Context pContext, final ServiceConnection pServiceConnection) {
		// The application context is used so the binding does not depend on the caller's
		// lifecycle. unbindAudioPlayerService unbinds through the same application context, which
		// Android needs to find the connection.
		final Intent intent = new Intent(pContext.getApplicationContext(), PlayerBackgroundService.class);
		// Starting the service before binding keeps it running after the last client unbinds; with
		// BIND_AUTO_CREATE alone it would be destroyed at that point.
		pContext.getApplicationContext().startService(intent);
		pContext.getApplicationContext().bindService(intent, pServiceConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Unbind to the AudioPlayerService
	 * @param pContext Context needed
	 * @param pServiceConnection connection to unbind
	 */
	public static void unbindAudioPlayerService(final Context pContext, final ServiceConnection pServiceConnection) {
		// Android throws IllegalArgumentException if this connection is not currently bound, so
		// calls must pair with an earlier bind.
		pContext.getApplicationContext().unbindService(pServiceConnection);
	}

	/**
	 * Maps the four known action strings to callback calls. A null action or any other string does
	 * nothing. Next and previous pass true as user interaction.
	 */
	static void determineAction(Intent pIntent, IPlayerServiceActionCallback pCallback){
		final String action = pIntent.getAction();
		if (action != null) {

			switch (action) {
				case "player.toggle":
					Log.i(TAG, "pressed play/pause");

					pCallback.onPlayPause();
					break;
				case "player.next":
					Log.i(TAG, "pressed next");

					pCallback.next(true);
					break;
				case "player.previous":
					Log.i(TAG, "pressed previous");

					pCallback.previous(true);
					break;
				case "player.dismiss":

					pCallback.onDismiss();
					break;
			}
		}
	}

	/**
	 * Process a key event that is usable by mediaSession
	 * @param pKeyCode Keycode identifying the key
	 * @param pCallback Callback to be called
	 */
	public static void handleMediaButtonAction(final int pKeyCode, IPlayerServiceActionCallback pCallback) {
		// PLAY and PAUSE are not told apart; all four codes go to the same toggle. Any key code
		// not listed is ignored.
		switch (pKeyCode) {
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_MEDIA_PLAY:
			case KeyEvent.KEYCODE_MEDIA_PAUSE:
                pCallback.onPlayPause();
				break;
			case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
			case KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD:
				pCallback.previous(true);
				break;
			case KeyEvent.KEYCODE_MEDIA_NEXT:
			case KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD:
				pCallback.next(true);
				break;
		}
	}

	public static MediaSessionCompat createMediaSession(final PlayerBackgroundService pService) {
		//Create the mediaSession
		final MediaSessionCompat mediaSessionCompat = new MediaSessionCompat(pService, TAG);
		mediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

		mediaSessionCompat.setCallback(new MediaSessionCompat.Callback() {
			@Override
			public boolean onMediaButtonEvent(final Intent mediaButtonEvent) {
				if (mediaButtonEvent != null) {
					final Bundle extras = mediaButtonEvent.getExtras();
					if (extras != null) {
						final Object extra = extras.get(Intent.EXTRA_KEY_EVENT);
						if (extra instanceof KeyEvent) {
							//Only handle keyDown events
							final KeyEvent keyEvent = (KeyEvent) extra;
							if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
								//Only handle the key while the mediaSessionCompat is active
								if (mediaSessionCompat.isActive()) {
									handleMediaButtonAction(keyEvent.getKeyCode(), pService);
								}
							}
						}
					}
				}
				// The base class still handles the event after the direct callback, and its result
				// is what gets returned.
				return super.onMediaButtonEvent(mediaButtonEvent);
			}
		});
		return mediaSessionCompat;
	}

    /**
     * Returns early while a lock is held, so each created lock is acquired at most once and a
     * single release frees it. If no WifiManager is available, no lock is taken and nothing
     * signals this.
     */
    public static synchronized void acquireWifiLock(final Context pApplicationContext) {
        if (mWifiLock != null && mWifiLock.isHeld()) {
            return;
        }
        final WifiManager wifiManager = (WifiManager) pApplicationContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, TAG);
            mWifiLock.acquire();
        }
    }

    public static synchronized void releaseWifiLock() {
        if (mWifiLock != null && mWifiLock.isHeld()) {
            mWifiLock.release();
            // Clearing the field lets the next acquire create a fresh lock.
            mWifiLock = null;
        }
    }

    /**
     * Checks the cause, not the throwable itself, and pThrowable must not be null. The result is
     * true only when the cause is an InvalidResponseCodeException with response code 403 and
     * pAllowedCountryCode equals "geo". A 403 with code "de", or a null cause, gives false.
     */
    public static boolean isGeoBlockedError(final Throwable pThrowable, final String pAllowedCountryCode) {
        final Throwable exceptionCause = pThrowable.getCause();
        return exceptionCause instanceof HttpDataSource.InvalidResponseCodeException
                && HttpURLConnection.HTTP_FORBIDDEN == ((HttpDataSource.InvalidResponseCodeException) exceptionCause).responseCode
                && "geo".equals(pAllowedCountryCode);
    }
}
