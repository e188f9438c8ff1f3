/*
 * Creates a platform MediaSession that receives hardware and headset media buttons and forwards
 * play or pause presses to one callback. createMediaSession wires a session callback that unpacks
 * the key event and passes its code to handleMediaButtonAction. That method maps every
 * play/pause-like key to a single toggle.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Helper class for media things
 */
public class MediaHelper {

    private static final String TAG = MediaHelper.class.getSimpleName();

    private MediaHelper() {
    }

    /**
     * Creates a MediaSession instance
     *
     * @param context  context
     * @param callback callback
     * @return the media session instance or {@code null} if it could not be created
     */
    public static MediaSession createMediaSession(Context context, final IMediaActionCallback callback) {
            // The MediaSession constructor can throw IllegalArgumentException; it is logged and
            // null is returned, so callers must check the result.
            try {
                final MediaSession mediaSessionCompat = new MediaSession(context, TAG);
                // Both flags are requested so the session receives media button and transport
                // control events.
                mediaSessionCompat.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
                mediaSessionCompat.setCallback(new MediaSession.Callback() {
                    @Override
                    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                        if (mediaButtonIntent != null) {
                            final Bundle extras = mediaButtonIntent.getExtras();
                            if (extras != null) {
                                final Object object = extras.get(Intent.EXTRA_KEY_EVENT);
                                if (object instanceof KeyEvent) {
                                    final KeyEvent keyEvent = (KeyEvent) object;
                                    // Only ACTION_DOWN is handled, so one press triggers one
                                    // toggle instead of one for down and one for up. Events are
                                    // also ignored while the session is inactive.
                                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                                        if (mediaSessionCompat.isActive()) {
                                            final int keyCode = keyEvent.getKeyCode();
                                            handleMediaButtonAction(keyCode, callback);
                                        }
                                    }
                                }
                            }
                        }
                        // The base implementation still runs for every event, including those
                        // already forwarded, and its result is returned.
                        return super.onMediaButtonEvent(mediaButtonIntent);
                    }
                });
                return mediaSessionCompat;
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "error creating media session", e);
                return null;
            }

        }

    /**
     * Handle multimedia key buttons
     *
     * @param keyCode the keycode to check
     */
    public static void handleMediaButtonAction(final int keyCode, IMediaActionCallback callback) {
        // Play, pause, play/pause and headset hook all lead to the same toggle; any other key code
        // is ignored.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK: // yes, the "hook" key is the "play/pause" key
                callback.onMediaButtonPlayPause();
                break;
        }
    }

    /**
     * Callback when media player button was pressed *
     */
    public interface IMediaActionCallback {
        void onMediaButtonPlayPause();
    }

}
