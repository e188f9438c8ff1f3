/*
 * Single event telling listeners to enter or leave full-screen mode.
 */
package de.cyvevia.framework.presenter.events;

import de.renvivex.mvplib.presenter.MVPEvents;

public interface IVideoControlEvents extends MVPEvents {

    void onChangeFullScreen(boolean fullScreen);
}
