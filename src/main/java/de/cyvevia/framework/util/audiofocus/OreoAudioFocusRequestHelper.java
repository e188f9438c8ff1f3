/*
 * Requests and releases audio focus through the AudioFocusRequest API. requestAudioFocus builds a
 * gain request for media playback and stores it in a field before submitting it, and
 * abandonAudioFocus later releases that stored request. The listener argument to abandonAudioFocus
 * plays no part in the release, so a request must come first for a release to have any effect.
 */
package de.cyvevia.framework.util.audiofocus;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public class OreoAudioFocusRequestHelper implements IAudioFocusRequestHelper {

    private AudioFocusRequest mAudioFocusRequest;

    @Override
    public int requestAudioFocus(AudioManager audioManager,
                                 AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build();

        mAudioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .build();

        return audioManager.requestAudioFocus(mAudioFocusRequest);
    }

    @Override
    public void abandonAudioFocus(AudioManager audioManager,
                                  AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {

        // If focus was never requested, the field is still null and the call does nothing.
        if (mAudioFocusRequest != null) {
            audioManager.abandonAudioFocusRequest(mAudioFocusRequest);
        }
    }
}
