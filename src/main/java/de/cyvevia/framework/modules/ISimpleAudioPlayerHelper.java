/*
 * Controls one audio stream: prepare supplies the URL, tracking pixel and extra parameters, media
 * and transmission types, callbacks and a starting progress, and the other calls drive playback.
 * The player reports time, buffering, progress, pause and end through IAudioPlayerCallbacks.
 */
package de.cyvevia.framework.modules;

import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.Map;

public interface ISimpleAudioPlayerHelper {
    
    void prepare(String url,
                 IMediaTrackingPixel trackingPixel,
                 String mediaType,
                 String transmissionType,
                 IAudioPlayerCallbacks callbacks,
                 Map<String, String> extraTrackingParams,
                 Integer currentCard,
                 int progress);
    
    void setPosition(int position);
    
    void play(int position);
    
    void play();
    
    void replay();
    
    void pause();
    
    void stop();
    
    void trackStopAllPlayers();
    
    interface IAudioPlayerCallbacks {
        void onCurrentTimeChanged(long currentTime);
        
        void isBuffering(boolean isBuffering);
        
        void onProgressChanged(int position);
        
        void onPlayerPause();
        
        void onAudioEnd();
    }
}
