/*
 * Attaches the player to a CoordinatorLayout as a bottom sheet and makes sure the player fragment
 * sits in it. inflatePlayerView reuses the container if the layout already has one, or else
 * inflates and adds it. It sets the peek height and callback on the sheet's behavior, then adds a
 * new fragment from the module or re-attaches the existing one found by tag. The behavior is
 * returned so the caller can drive the sheet.
 */
package de.cyvevia.framework.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.MDRBottomSheetBehavior;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.ui.fragments.PlayerFragment;

public class PlayerInflaterHelper {

    private static final String TAG_PLAYER_FRAGMENT = "playerFragment";

    private PlayerInflaterHelper() {
    }

    /**
     * Safe to call again for the same layout: an existing container and fragment are reused, not
     * duplicated. Fragments are handled only for AppCompatActivity hosts; other hosts get the
     * bottom sheet without a fragment.
     */
    public static MDRBottomSheetBehavior inflatePlayerView(final AudioPlayerModule audioPlayerModule,
                                                           final Activity hostingActivity,
                                                           final CoordinatorLayout coordinatorLayout,
                                                           final BottomSheetBehavior.BottomSheetCallback playerBottomSheetCallback,
                                                           final float headerHeight,
                                                           final boolean isVideo) {
        final int playerPeekHeight = coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.player_peek_height_expanded);
        final int seekBarThumbOffset = coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_size);
        View container = coordinatorLayout.findViewById(R.id.fragment_content_container);
        if (container == null) {
            container = LayoutInflater.from(hostingActivity).inflate(R.layout.view_player, coordinatorLayout, false);
            coordinatorLayout.addView(container);
        }
        // The cast requires the container's layout behavior to be the MDR subclass, or it throws
        // ClassCastException. Half the thumb is then added to the peek height, e.g. 80 px + 24 / 2
        // = 92 px.
        final MDRBottomSheetBehavior playerBottomSheetBehavior = (MDRBottomSheetBehavior) MDRBottomSheetBehavior.from(container);
        // Don't cut off draggable point of seekbar
        playerBottomSheetBehavior.setPeekHeight(playerPeekHeight + seekBarThumbOffset / 2);
        // setBottomSheetCallback replaces any callback set by an earlier call, so repeated
        // inflation does not stack callbacks.
        playerBottomSheetBehavior.setBottomSheetCallback(playerBottomSheetCallback);

        if (hostingActivity instanceof AppCompatActivity) {
            final FragmentManager fragmentManager = ((AppCompatActivity) hostingActivity).getSupportFragmentManager();
            final PlayerFragment playerFragment = (PlayerFragment) fragmentManager.findFragmentByTag(TAG_PLAYER_FRAGMENT);

            // No fragment with the tag yet, so the module creates one with the header height.
            if (playerFragment == null) {
                addPlayerFragment(fragmentManager, audioPlayerModule.createPlayerFragment(headerHeight), R.id.fragment_content_container);
            } else {
                // An existing fragment gets the new header height. For audio it is removed and,
                // once that removal commits, added to the container again, which rebuilds its
                // view; for video it stays in place.
                playerFragment.updateArguments(headerHeight);
                if (!isVideo) {
                    fragmentManager
                            .beginTransaction()
                            .remove(playerFragment)
                            .runOnCommit(() -> addPlayerFragment(fragmentManager, playerFragment, R.id.fragment_content_container))
                            .commit();
                }
            }
        }
        return playerBottomSheetBehavior;
    }

    /**
     * replace drops whatever fragment is in the container. commitAllowingStateLoss lets this run
     * even after the activity saved its state, though the change may then be lost on restore.
     */
    private static void addPlayerFragment(final FragmentManager fragmentManager,
                                          final PlayerFragment playerFragment,
                                          final int addToViewId) {
        final FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(addToViewId, playerFragment, TAG_PLAYER_FRAGMENT);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
