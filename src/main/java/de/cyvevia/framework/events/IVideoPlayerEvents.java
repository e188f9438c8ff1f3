package de.cyvevia.framework.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Events a video player sends to the presenters when it is opened and closed.
 */
public interface IVideoPlayerEvents extends MVPEvents {

    void onVideoOpen();

    void onVideoClose();
}
