/*
 * Wraps the video play-speed listener so that several sources can share one handler. Each instance
 * holds a target listener and an integer source id, and forwards every speed change to the target
 * along with that id.
 */
package de.cyvevia.framework.videoplayer.generated.callback;

public final class IOnVideoPlaySpeedChangedListener implements de.cyvevia.framework.ui.views.listener.IOnVideoPlaySpeedChangedListener {
    final Listener mListener;
    final int mSourceId;
    public IOnVideoPlaySpeedChangedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onVideoPlaySpeedChanged(de.cyvevia.framework.enums.VideoPlaybackSpeed callbackArg_0) {
        mListener._internalCallbackOnVideoPlaySpeedChanged(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnVideoPlaySpeedChanged(int sourceId , de.cyvevia.framework.enums.VideoPlaybackSpeed callbackArg_0);
    }
}
