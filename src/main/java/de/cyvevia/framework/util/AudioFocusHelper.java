/*
 * Process-wide singleton that shares audio focus among several callers. Each non-null caller is
 * recorded when it requests focus and removed when it abandons it. Focus is given up through the
 * system only once no recorded callers remain. The actual request and abandon calls go to a helper
 * chosen once by API level: one for Android O and later, another for older versions.
 */
package de.cyvevia.framework.util;

import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.Nullable;

import de.cyvevia.framework.util.audiofocus.IAudioFocusRequestHelper;
import de.cyvevia.framework.util.audiofocus.NougatAudioFocusRequestHelper;
import de.cyvevia.framework.util.audiofocus.OreoAudioFocusRequestHelper;

import java.util.HashSet;
import java.util.Set;

public class AudioFocusHelper
{
    //----------------------------------------------------------------------------------------------
    //region Private Constants
    //----------------------------------------------------------------------------------------------
    private static final String TAG = AudioFocusHelper.class.getSimpleName();
    //endregion

    //----------------------------------------------------------------------------------------------
    //region Private Members
    //----------------------------------------------------------------------------------------------
    private IAudioFocusRequestHelper mAudioFocusRequestHelper;
    /**
     * Callers that currently hold focus. Because it is a set, a caller that requests twice is
     * stored once and a single abandon removes it.
     */
    private Set<Object> mCallers = new HashSet<>();
    //endregion

    //----------------------------------------------------------------------------------------------
    //region Singleton
    //----------------------------------------------------------------------------------------------
    private AudioFocusHelper()
    {
    }

    private static AudioFocusHelper sInstance = null;

    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized AudioFocusHelper getInstance()
    {
        if(sInstance == null)
        {
            sInstance = new AudioFocusHelper();
        }
        return sInstance;
    }
    //endregion

    //----------------------------------------------------------------------------------------------
    //region Public Methods
    //----------------------------------------------------------------------------------------------
    public int requestAudioFocus(@Nullable Object caller, AudioManager audioManager,
                                 @Nullable AudioManager.OnAudioFocusChangeListener listener)
    {
        // A null caller is not tracked, so it cannot keep focus held for others.
        if(caller != null)
        {
            mCallers.add(caller);
        }
        // Focus is requested from the system on every call, even when another caller already holds
        // it; the result code comes straight from the helper.
        return getAudioFocusRequestHelper().requestAudioFocus(audioManager, listener);
    }

    public void abandonAudioFocus(@Nullable Object caller, AudioManager audioManager,
                                  @Nullable AudioManager.OnAudioFocusChangeListener listener)
    {
        if(caller != null)
        {
            mCallers.remove(caller);
        }

        // Example: A and B request; A abandons, B remains, and nothing is released; B abandons,
        // the set is empty, and focus is abandoned with B's listener. A null caller abandoning
        // while no callers are tracked releases focus at once.
        if(mCallers.isEmpty())
        {
            getAudioFocusRequestHelper().abandonAudioFocus(audioManager, listener);
        }
    }
    //endregion

    //----------------------------------------------------------------------------------------------
    //region Private Helper Methods
    //----------------------------------------------------------------------------------------------
    private synchronized IAudioFocusRequestHelper getAudioFocusRequestHelper()
    {
        // Created lazily under the instance lock and kept for the life of the singleton.
        if(mAudioFocusRequestHelper == null)
        {
            // O is API 26; from that level on the Oreo helper is used.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                mAudioFocusRequestHelper = new OreoAudioFocusRequestHelper();
            }
            else
            {
                mAudioFocusRequestHelper = new NougatAudioFocusRequestHelper();
            }
        }

        return mAudioFocusRequestHelper;
    }
    //endregion
}
