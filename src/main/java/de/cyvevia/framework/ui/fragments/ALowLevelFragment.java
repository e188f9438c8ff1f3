/*
 * Base for child fragments placed inside a top-level container. It loads the transaction animation
 * and fires a one-shot listener when that animation ends. Navigation requests are forwarded to the
 * hosting activity when it implements INavigationHandler. A title is kept in a field and mirrored
 * into the arguments bundle and the saved state.
 */
package de.cyvevia.framework.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import de.cyvevia.framework.presenter.BaseFragmentPresenter;
import de.cyvevia.framework.util.AAnimationEndListener;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.framework.util.IOnAnimationEndListener;

public abstract class ALowLevelFragment<T extends BaseFragmentPresenter> extends AGeneralLevelFragment<T> implements INavigationHandler, IFragmentNavigationHandler {

    /* constants */
    private static final String TAG = ALowLevelFragment.class.getSimpleName();
    private static final String BUNDLE_EXTRA_TITLE = TAG + ".top.level.title";

    /* members */
    private String mTitle;
    /**
     * The parent sets this before the transaction. It is called at most once per assignment and
     * then cleared in onAnimationEnd.
     */
    private IOnAnimationEndListener mOnFragmentTransactionAnimationEndListener = null;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;

        // A nextAnim of 0 means no animation resource was given, so null is returned and no
        // listener is attached.
        if (nextAnim > 0) {
            try {
                animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
                if (animation != null) {
                    animation.setAnimationListener(new AAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(final Animation animation) {
                            if (mOnFragmentTransactionAnimationEndListener != null) {
                                mOnFragmentTransactionAnimationEndListener.onAnimationEnd(animation);
                                // Cleared after the call so a later animation does not fire the
                                // same listener again.
                                mOnFragmentTransactionAnimationEndListener = null;
                            }
                        }
                    });
                }
            } catch (Resources.NotFoundException exception) {
                // A missing animation resource is only logged, and null is returned so the
                // transaction still proceeds.
                Log.e(TAG, "Error while loading fragment animation", exception);
            }
        }

        return animation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved title is restored only if none was set before onCreate, so a title already
        // given through setTitle is kept.
        if (savedInstanceState != null && this.mTitle == null) {
            this.mTitle = savedInstanceState.getString(BUNDLE_EXTRA_TITLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.mTitle != null) {
            outState.putString(BUNDLE_EXTRA_TITLE, this.mTitle);
        }
    }

    /* methods */

    @Override
    public void navigateTo(ALowLevelFragment fragment) {
        FragmentActivity activity = getActivity();

        if (activity instanceof INavigationHandler) {
            ((INavigationHandler) activity).navigateTo(fragment);
        }
    }

    @Override
    public boolean navigateBack() {
        FragmentActivity activity = getActivity();

        // Returns false when the activity is not an INavigationHandler, so the caller treats back
        // as unhandled.
        return activity instanceof INavigationHandler && ((INavigationHandler) activity).navigateBack();

    }

    @Override
    public void setOnChildFragmentTransactionAnimationEndListener(final IOnAnimationEndListener pListener) {
        this.mOnFragmentTransactionAnimationEndListener = pListener;
    }

    /**
     * Gets the title of this fragment to display among others in the ActionBar of the activity.
     *
     * @return title of this fragment
     */
    public String getTitle() {
        // Lookup order is the field, then the arguments bundle, then an empty string. The
        // arguments entry itself may be null.
        if (this.mTitle != null) {
            return this.mTitle;
        } else {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                return arguments.getString(BUNDLE_EXTRA_TITLE);
            }
        }
        return "";
    }

    /**
     * Sets the title of this fragment to display among others in the ActionBar of the activity.
     *
     * @param pTitle new title for this fragment
     */
    public void setTitle(String pTitle) {
        this.mTitle = pTitle;
        // Without arguments, the title lives only in the field and in the saved state.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString(BUNDLE_EXTRA_TITLE, this.mTitle);
        }
    }
}
