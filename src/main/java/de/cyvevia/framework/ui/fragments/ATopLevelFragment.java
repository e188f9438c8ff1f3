/*
 * Base for container fragments that host a child back stack inside the view given by
 * getContentContainerId. navigateTo pushes a child with fixed animations and a named back-stack
 * entry, navigateBack pops one, and clearStack empties the stack. Each change updates mChildCount
 * and notifies an ABaseActivity host through onChildFragmentStackChanged. The title is kept in a
 * field and copied into arguments and saved state so it survives recreation. One listener is
 * handed to every pushed child, while a separate one-shot listener fires when this fragment's own
 * animation ends.
 */
package de.cyvevia.framework.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;

import de.cyvevia.framework.presenter.BaseFragmentPresenter;
import de.cyvevia.framework.sharedinterfaces.R;
import de.cyvevia.framework.ui.activities.ABaseActivity;
import de.cyvevia.framework.util.AAnimationEndListener;
import de.cyvevia.framework.util.IFragmentNavigationHandler;
import de.cyvevia.framework.util.INavigationHandler;
import de.cyvevia.framework.util.IOnAnimationEndListener;

public abstract class ATopLevelFragment<T extends BaseFragmentPresenter> extends AGeneralLevelFragment<T> implements INavigationHandler, IFragmentNavigationHandler {

    /* constants */
    private static final String TAG = ATopLevelFragment.class.getSimpleName();
    private static final String BUNDLE_EXTRA_TITLE = TAG + ".top.level.title";

    /* members */
    private int mChildCount = 0;
    /**
     * Handed to each child pushed by navigateTo; the child calls it when its own transaction
     * animation ends.
     */
    private IOnAnimationEndListener mOnChildFragmentTransactionAnimationEndListener = null;
    /**
     * One-shot listener for this fragment's own transaction animation. It is cleared once it
     * fires.
     */
    private IOnAnimationEndListener mOnFragmentTransactionAnimationEndListener = null;
    private String mTitle;

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).onFragmentResumed(this);
        }

        // Re-applies a title stored in the arguments on every resume. setTitle then writes it back
        // into the same bundle.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString(BUNDLE_EXTRA_TITLE);
            if (title != null) {
                setTitle(title);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.mTitle != null) {
            outState.putString(BUNDLE_EXTRA_TITLE, this.mTitle);
        }
    }

    @Override
    public void onActivityCreated(final Bundle pSavedInstanceState) {
        super.onActivityCreated(pSavedInstanceState);

        if (pSavedInstanceState != null) {
            // After recreation the field starts at 0 again, so the counter is taken from the child
            // fragment manager's restored back stack.
            mChildCount = getChildFragmentManager().getBackStackEntryCount();
            String title = pSavedInstanceState.getString(BUNDLE_EXTRA_TITLE);
            if (title != null) {
                setTitle(title);
            }
        }
    }

    @Override
    public void setArguments(Bundle pArguments) {
        // A title that is already set is copied into new arguments before they are attached. An
        // empty or null title is not copied.
        if (pArguments != null && !TextUtils.isEmpty(mTitle)) {
            pArguments.putString(BUNDLE_EXTRA_TITLE, mTitle);
        }

        super.setArguments(pArguments);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        Animation animation = null;

        if (nextAnim > 0) {
            try {
                animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
                if (animation != null) {
                    animation.setAnimationListener(new AAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(final Animation pAnimation) {
                            if (mOnFragmentTransactionAnimationEndListener != null) {
                                mOnFragmentTransactionAnimationEndListener.onAnimationEnd(pAnimation);
                                mOnFragmentTransactionAnimationEndListener = null;
                            }
                        }
                    });
                }
            } catch (Resources.NotFoundException exception) {
                Log.e(TAG, "Error while loading fragment animation", exception);
            }
        }

        return animation;
    }

    /**
     * Writes the current title, which may be null, into a bundle supplied by the caller. Nothing
     * happens for a null bundle.
     */
    public void updateArguments(final Bundle pArguments) {
        if (pArguments != null) {
            pArguments.putString(BUNDLE_EXTRA_TITLE, this.mTitle);
        }
    }

    /* methods */

    /**
     * Determines if back navigation should happen within this fragment or if the argument should be passed to the parent
     *
     * @return true if back navigation happens within this fragment, false if it should be bubbled up to the parent.
     */
    public boolean canNavigateBack() {
        // Uses the counter rather than the fragment manager, so the result reflects pushes made
        // through navigateTo.
        return mChildCount > 0;
    }

    @Override
    public boolean navigateBack() {
        FragmentManager childFragmentManager = getChildFragmentManager();

        // The pop is tried only when entries exist and state is not saved. The short-circuit keeps
        // popBackStackImmediate from running after state saving, where it would throw.
        boolean popped = childFragmentManager.getBackStackEntryCount() > 0 && !childFragmentManager.isStateSaved() && getChildFragmentManager().popBackStackImmediate();

        if (popped) {
            // The counter drops only on a real pop, and the host is told only then.
            decrementChildCounter();
            notifyOnChildFragmentStackChanged();
        }

        return popped;
    }

    @Override
    public void navigateTo(ALowLevelFragment fragment) {
        FragmentManager manager = getChildFragmentManager();

        if (manager != null) {
            fragment.setOnChildFragmentTransactionAnimationEndListener(mOnChildFragmentTransactionAnimationEndListener);
            // replace swaps out the current child. The back-stack entry is named after the child's
            // class, so popping restores the previous child with the pop animations.
            // commitAllowingStateLoss lets the push go through even after state was saved.
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.low_level_fragment_enter, R.anim.low_level_fragment_exit, R.anim.low_level_fragment_pop_enter, R.anim.low_level_fragment_pop_exit)
                    .replace(getContentContainerId(), fragment)
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();

            // The counter rises as soon as the transaction is scheduled, before it has executed.
            mChildCount++;
            notifyOnChildFragmentStackChanged();
        }
    }

    public void navigateTo(final ATopLevelFragment pFragment) {
        FragmentManager manager = getChildFragmentManager();

        if (manager != null) {
            pFragment.setOnChildFragmentTransactionAnimationEndListener(mOnChildFragmentTransactionAnimationEndListener);
            // A top-level child is added over the current content instead of replacing it, so the
            // fragment underneath stays attached.
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.low_level_fragment_enter, R.anim.low_level_fragment_exit, R.anim.low_level_fragment_pop_enter, R.anim.low_level_fragment_pop_exit)
                    .add(getContentContainerId(), pFragment)
                    .addToBackStack(pFragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();

            mChildCount++;
            notifyOnChildFragmentStackChanged();
        }
    }

    @Override
    public void setOnChildFragmentTransactionAnimationEndListener(final IOnAnimationEndListener pListener) {
        this.mOnChildFragmentTransactionAnimationEndListener = pListener;
    }

    public void setOnFragmentTransactionAnimationEndListener(final IOnAnimationEndListener pListener) {
        this.mOnFragmentTransactionAnimationEndListener = pListener;
    }

    public void clearStack() {
        FragmentManager manager = getChildFragmentManager();

        if (manager != null) {
            // Pops one entry at a time until the stack is empty, then resets the counter to 0
            // whatever its previous value.
            while (manager.getBackStackEntryCount() > 0) {
                manager.popBackStackImmediate();
            }
            mChildCount = 0;
            notifyOnChildFragmentStackChanged();
        }
    }

    /**
     * define the container layout of this toplevel fragment
     *
     * @return layout id for the container of this toplevel fragment
     */
    protected abstract int getContentContainerId();

    /**
     * Gets the title of this fragment to display among others in the ActionBar of the activity.
     *
     * @return title of this fragment
     */
    public String getTitle() {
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
    public void setTitle(final String pTitle) {
        this.mTitle = pTitle;
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString(BUNDLE_EXTRA_TITLE, this.mTitle);
        }
    }

    private void notifyOnChildFragmentStackChanged() {
        if (getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).onChildFragmentStackChanged();
        }
    }

    private void decrementChildCounter() {
        // Example: a count of 1 becomes 0. At 0, the pre-decrement gives -1 and max clamps it back
        // to 0, so the count never goes negative.
        mChildCount = Math.max(0, --mChildCount);
    }
}
