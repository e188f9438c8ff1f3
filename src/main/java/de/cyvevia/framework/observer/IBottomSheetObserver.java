package de.cyvevia.framework.observer;

/**
 * Observer of the bottom sheet (player) slide offset.
 */
public interface IBottomSheetObserver {

    void onBottomSheetSlideOffsetChanged(float slideOffset, float slideTranslationOffset);
}
