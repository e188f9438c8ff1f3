package de.cyvevia.framework.observer;

/**
 * Passes the slide offset of the player's bottom sheet on to the registered observers.
 */
public class BottomSheetCallbackHandler extends AEventObserver<IBottomSheetObserver> {

    public void onBottomSheetSlideOffsetChanged(final float slideOffset, final float slideTranslationOffset) {
        notifyObservers(observer -> observer.onBottomSheetSlideOffsetChanged(slideOffset, slideTranslationOffset));
    }
}
