package de.cyvevia.framework.util;

import android.view.animation.Animation;

/**
 * {@link Animation.AnimationListener} that only needs the end of the animation.
 */
public abstract class AAnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(final Animation animation) {
        // not needed
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // not needed
    }
}
