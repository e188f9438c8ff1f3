package de.cyvevia.framework.modules;

import de.cyvevia.framework.models.media.IMediaTrackingPixel;

import java.util.Map;

public interface ISimpleAudioPlayerHelper {
    
    void prepare(String url,
                 IMediaTrackingPixel trackingPixel,
                 String title,
                 String subTitle,
                 IAudioPlayerCallbacks callbacks,
                 Map<String, String> simpleData,
                 Integer playerBackground,
                 int position);
    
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
