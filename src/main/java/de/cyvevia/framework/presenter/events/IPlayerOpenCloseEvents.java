package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

/**
 * Told when the audio player is filled with a media (opened) and when it is closed.
 */
public interface IPlayerOpenCloseEvents extends MVPEvents {

    void onPlayerOpen();

    void onPlayerClose();
}
