/*
 * Presenter of the web view overlay that forwards the bar's back and close actions to the view
 * interaction given in the constructor; mCanNavigateBack starts false and is not changed in this
 * class.
 */
package de.cyvevia.framework.presenter;

import androidx.databinding.ObservableBoolean;

import de.renvivex.mvplib.presenter.MVPPresenter;

/**
 * Presenter of the web view overlay with its back and close bar
 */
public class WebViewActivityPresenter extends MVPPresenter {

    public final ObservableBoolean mCanNavigateBack = new ObservableBoolean(false);

    private final IViewInteraction mViewInteraction;

    public WebViewActivityPresenter(IViewInteraction viewInteraction) {
        mViewInteraction = viewInteraction;
    }

    public void onNavigateBack() {
        // No null check, so the interaction passed to the constructor must not be null.
        mViewInteraction.onNavigateBack();
    }

    public void onClose() {
        mViewInteraction.onClose();
    }

    public interface IViewInteraction {
        void onNavigateBack();

        void onClose();
    }
}
