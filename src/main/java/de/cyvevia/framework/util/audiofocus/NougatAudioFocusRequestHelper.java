/*
 * Requests and releases audio focus through the stream-based AudioManager calls of the platform
 * versions before Oreo: a gain request on the music stream, released for the same listener.
 */
package de.cyvevia.framework.util.audiofocus;

import android.media.AudioManager;

public class NougatAudioFocusRequestHelper implements IAudioFocusRequestHelper {

    @Override
    @SuppressWarnings("deprecation")
    public int requestAudioFocus(AudioManager audioManager,
                                 AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        return audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void abandonAudioFocus(AudioManager audioManager,
                                  AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        audioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }
}
