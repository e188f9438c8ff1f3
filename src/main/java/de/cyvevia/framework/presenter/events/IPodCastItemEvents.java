package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;
import de.cyvevia.framework.presenter.models.PodCastItemPresenter;

/**
 * Told when the play control of a podcast episode row is clicked.
 */
public interface IPodCastItemEvents extends MVPEvents {

    void onPodCastItemPlay(PodCastItemPresenter podCastItemPresenter);
}
