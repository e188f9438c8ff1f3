package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.models.media.ITrackInfo;

/**
 * Told of each new track list of the live stream: once cleanTrackList, then onTrackListChanged
 * for each track in order, then onListChangedFinish.
 */
public interface ITrackListChangedEvent extends MVPEvents {

    void cleanTrackList();

    void onTrackListChanged(ITrackInfo trackInfo);

    void onListChangedFinish();
}
