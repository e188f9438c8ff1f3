package de.cyvevia.framework.ui;

import android.content.Context;

import de.cyvevia.framework.ui.views.AVideoContainerView;

/**
 * Creates the container views of embedded video players.
 */
public abstract class AVideoViewContainerFactory {

    /**
     * @param viewClass the class of the container view wanted
     * @param context   the context of the new view
     * @return a new container view
     */
    public abstract AVideoContainerView createViewContainer(Class<? extends AVideoContainerView> viewClass, Context context);
}
