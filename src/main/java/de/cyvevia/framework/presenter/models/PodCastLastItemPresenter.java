/*
 * Marks the final row of a podcast list with its own layout, and keeps a reference to the player
 * presenter for that layout, bound under BR.item.
 */
package de.cyvevia.framework.presenter.models;

import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.PlayerPresenter;

public class PodCastLastItemPresenter extends APlayerContentItemPresenter
{
	public PlayerPresenter presenter;

	public PodCastLastItemPresenter(PlayerPresenter audioPlayerPresenter)
	{
		super();
		presenter = audioPlayerPresenter;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.item_pod_cast_last;
	}
	
	@Override
	public int getItemId()
	{
		return BR.item;
	}

}
