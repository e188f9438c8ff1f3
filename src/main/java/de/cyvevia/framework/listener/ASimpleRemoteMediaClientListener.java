package de.cyvevia.framework.listener;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Remote media client listener with empty callbacks, so that subclasses override only what they need.
 */
public abstract class ASimpleRemoteMediaClientListener implements RemoteMediaClient.Listener {

    @Override
    public void onStatusUpdated() {
    }

    @Override
    public void onMetadataUpdated() {
    }

    @Override
    public void onQueueStatusUpdated() {
    }

    @Override
    public void onPreloadStatusUpdated() {
    }
}
