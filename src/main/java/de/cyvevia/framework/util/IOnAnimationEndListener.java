package de.cyvevia.framework.util;

import android.view.animation.Animation;

/**
 * Called when a (fragment transaction) animation has ended.
 */
public interface IOnAnimationEndListener {

    /**
     * @param animation the animation that ended, null if the transaction had no animation
     */
    void onAnimationEnd(Animation animation);
}
