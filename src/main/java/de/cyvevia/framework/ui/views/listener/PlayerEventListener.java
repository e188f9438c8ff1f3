package de.cyvevia.framework.ui.views.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Player listener that passes the state changes and errors of the player on to a
 * {@link IPlayerEventListenerLite}.
 */
public class PlayerEventListener implements Player.EventListener {

    private final IPlayerEventListenerLite mListener;

    public PlayerEventListener(IPlayerEventListenerLite listener) {
        mListener = listener;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (mListener != null) {
            mListener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (mListener != null) {
            mListener.onPlayerError(error);
        }
    }

    /**
     * The two player events the video player reacts to.
     */
    public interface IPlayerEventListenerLite {

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);
    }
}
