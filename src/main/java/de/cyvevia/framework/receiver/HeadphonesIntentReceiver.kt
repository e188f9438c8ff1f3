package de.cyvevia.framework.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * Calls [onAudioBecomingNoisy] when the audio output is about to become noisy, e.g. when the
 * headphones are unplugged. Register it for [AudioManager.ACTION_AUDIO_BECOMING_NOISY].
 */
class HeadphonesIntentReceiver(private val onAudioBecomingNoisy: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent?.action) {
            onAudioBecomingNoisy()
        }
    }
}
