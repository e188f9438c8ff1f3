/*
 * A Lottie view whose playback follows an active flag. setActive stores the flag and plays or
 * pauses at once. Attaching to a window replays the flag, and detaching clears the animation. The
 * static setter lets a caller set the flag on a given view.
 */
package de.cyvevia.framework.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View which extends LottieAnimationView to stop animation if view is detached from window
 */
public class AnimationView extends LottieAnimationView {

    /**
     * The flag starts false, so a newly attached view stays paused until setActive(true) is
     * called.
     */
    private boolean mIsActive = false;

    public AnimationView(Context context) {
        super(context);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This stops the animation while the view is off screen. onAttachedToWindow restores the
        // state from the flag.
        clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isActive()) {
            playAnimation();
        } else {
            pauseAnimation();
        }
    }

    public boolean isActive() {
        return mIsActive;
    }

    /**
     * Sets the view active flag and starts or stops animation
     *
     * @param isActive the new flag
     */
    public void setActive(boolean isActive) {
        mIsActive = isActive;

        if (isActive()) {
            playAnimation();
        } else {
            pauseAnimation();
        }
    }

    /**
     * Sets flag to an AnimationView instance.
     *
     * @param animationView The instance of the AnimationView to set the flag.
     * @param isActive      The flag
     */
    public static void setActiveView(AnimationView animationView, boolean isActive) {
        // animationView must not be null, because the call is made on it directly.
        animationView.setActive(isActive);
    }

}
