/*
 * Forwards the system's audio-becoming-noisy broadcast, sent for example when headphones are
 * unplugged, to a callback.
 */
package de.cyvevia.framework.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class HeadphoneJackEventReceiver extends BroadcastReceiver {
    private IHeadphoneEventCallback mCallback;

    public HeadphoneJackEventReceiver(IHeadphoneEventCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no callback set, broadcasts are ignored.
        if (mCallback == null) return;

        // The action is checked for null first, and any other action is ignored.
        if (intent.getAction() != null && intent.getAction(). equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            mCallback.onHeadphoneUnplugged();
        }
    }

	public interface IHeadphoneEventCallback	{
    	void onHeadphoneUnplugged();
	}
}
