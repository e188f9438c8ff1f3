/*
 * Hands out VideoContainerViewPresenter instances through a static, replaceable ICreator. When no
 * creator has been set, or it was reset to null, create() falls back to the no-argument
 * constructor; the private constructor keeps the class from being instantiated.
 */
package de.cyvevia.framework.ui.views.presenter;

import de.cyvevia.framework.presenter.ICreator;

public class VideoContainerViewPresenterFactory {

    private static ICreator<VideoContainerViewPresenter> sPresenterCreator;

    private VideoContainerViewPresenterFactory() {
    }

    public static synchronized void setCreator(
            ICreator<VideoContainerViewPresenter> creator) {
        VideoContainerViewPresenterFactory.sPresenterCreator = creator;
    }

    public static VideoContainerViewPresenter create() {
        if (sPresenterCreator == null) {
            return new VideoContainerViewPresenter();
        }
        return sPresenterCreator.create();
    }
}
