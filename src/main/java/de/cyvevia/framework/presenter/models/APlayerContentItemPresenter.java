/*
 * Base for podcast list rows that shares two observable flags with its subclasses: whether this
 * row is the item playing now (starts false) and its playback state (starts PAUSED).
 */
package de.cyvevia.framework.presenter.models;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.renvivex.mvplib.presenter.MVPEventRecyclerItem;
import de.cyvevia.framework.modules.models.PlayingStates;
import de.cyvevia.framework.presenter.events.IPodCastItemEvents;

public abstract class APlayerContentItemPresenter extends MVPEventRecyclerItem<IPodCastItemEvents>
{
	 final public ObservableBoolean mIsCurrentlyPlaying = new ObservableBoolean(false);
	 final public ObservableField<PlayingStates> mCurrentState = new ObservableField<>(PlayingStates.PAUSED);
}
