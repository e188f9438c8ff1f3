package de.cyvevia.framework.logic.interfaces;

import de.renvivex.mvplib.presenter.MVPEvents;

public interface IScreenOnEvents extends MVPEvents {
    /**
     * Set a FLAG_KEEP_SCREEN_ON in Android to prevent the screen from locking
     *
     * @param keepOn if true, set the flag {@link android.view.WindowManager.LayoutParams#FLAG_KEEP_SCREEN_ON}.
     */
    void keepScreenOn(boolean keepOn);
}
