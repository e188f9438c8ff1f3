package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.presenter.models.ChannelPresenter;

/**
 * Told when a channel of the channel chooser is clicked.
 */
public interface IChannelItemEvents extends MVPEvents {

    void onChannelClicked(ChannelPresenter channelPresenter);
}
