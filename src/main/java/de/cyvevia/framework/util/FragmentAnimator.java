/*
 * Holds fragment transition animation resource ids and applies them to a FragmentTransaction. The
 * default constructor uses the library's four low-level animations. The two-argument form leaves
 * the pop animations unset, and commitAnimations then sets only enter and exit.
 */
package de.cyvevia.framework.util;

import androidx.fragment.app.FragmentTransaction;

import de.cyvevia.framework.core.R;

public class FragmentAnimator
{
    private int mEnterAnimationResId;
    private int mExitAnimationResId;
    /**
     * -1 marks a pop animation as unset.
     */
    private int mPopEnterAnimationResId = -1;
    private int mPopExitAnimationResId = -1;

    public FragmentAnimator()
    {
        mEnterAnimationResId = R.anim.low_level_fragment_enter;
        mExitAnimationResId = R.anim.low_level_fragment_exit;
        mPopEnterAnimationResId = R.anim.low_level_fragment_pop_enter;
        mPopExitAnimationResId = R.anim.low_level_fragment_pop_exit;
    }

    public FragmentAnimator(int enterResId, int exitResId)
    {
        mEnterAnimationResId = enterResId;
        mExitAnimationResId = exitResId;
    }

    public FragmentAnimator(int enterResId, int exitResId, int popEnterResId, int popExitResId)
    {
        mEnterAnimationResId = enterResId;
        mExitAnimationResId = exitResId;
        mPopEnterAnimationResId = popEnterResId;
        mPopExitAnimationResId = popExitResId;
    }

    public FragmentTransaction commitAnimations(FragmentTransaction transaction)
    {
        // Both pop ids must be set; if only one is, neither is used. Passing -1 to the
        // four-argument constructor also drops them.
        if(mPopEnterAnimationResId != -1 && mPopExitAnimationResId != -1)
        {
            return transaction.setCustomAnimations(mEnterAnimationResId, mExitAnimationResId,
                    mPopEnterAnimationResId, mPopExitAnimationResId);
        }
        else
        {
            // Only sets animations and returns the same transaction; the caller still has to
            // commit it.
            return transaction.setCustomAnimations(mEnterAnimationResId, mExitAnimationResId);
        }
    }
}
