package de.cyvevia.framework.util.audiofocus;

import android.media.AudioManager;

/**
 * Requests and releases the audio focus in the way the platform version offers.
 */
public interface IAudioFocusRequestHelper {

    /**
     * @return one of AudioManager.AUDIOFOCUS_REQUEST_FAILED, _GRANTED or _DELAYED
     */
    int requestAudioFocus(AudioManager audioManager,
                          AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener);

    void abandonAudioFocus(AudioManager audioManager,
                           AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener);
}
