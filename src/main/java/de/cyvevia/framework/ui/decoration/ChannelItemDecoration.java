/*
 * Centers the first and last items of a RecyclerView by changing the RecyclerView's own left and
 * right padding; the item offsets stay as the base class sets them. Each call works out a center
 * point: half the screen width in portrait, or in landscape half of computeCenterX plus an extra
 * dimension. The first item's padding is kept in a field, so the later call for the last item can
 * set both sides at once.
 */
package de.cyvevia.framework.ui.decoration;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import de.cyvevia.framework.audioplayer.R;

/**
 * Adds padding to the RecyclerView so that the first and the last item can be centered.
 */
public class ChannelItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Left padding worked out for item 0. It stays 0 until that item has been offset, and the last
     * item's call reuses it.
     */
    private int mLeftPadding = 0;

    public ChannelItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        int startSpace;
        DisplayMetrics displayMetrics = recyclerView.getContext().getResources().getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;
        if (recyclerView.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            startSpace = screenWidth / 2;
        } else {

            int extraSpace =
                    (int) recyclerView.getContext().getResources().getDimension(R.dimen.extra_snapped_space_for_tablets);

            startSpace = (computeCenterX(recyclerView.getContext().getResources()) + extraSpace) / 2;
        }

        int itemPosition = recyclerView.getChildAdapterPosition(view);

        if (layoutManager == null) {
            return;
        }

        int itemCount = layoutManager.getItemCount();

        if (itemPosition >= itemCount) {
            return;
        }

        // A measure spec of 0 means UNSPECIFIED, so the child reports its natural width.
        view.measure(0, 0);

        if (itemPosition == 0) {
            // Example: center 540 and item width 200 give 540 - 100 = 440, which puts the item's
            // middle at 540. With a single item only this branch runs, so no right padding is set.
            mLeftPadding = startSpace - view.getMeasuredWidth() / 2;

            recyclerView.setPadding(startSpace - view.getMeasuredWidth() / 2, 0, 0, 0);
        } else if (itemPosition == itemCount - 1) {
            recyclerView.setPadding(mLeftPadding, 0, startSpace - view.getMeasuredWidth() / 2, 0);
        }
    }

    /**
     * Width of the 16:9 area left of the right panel in landscape, limited by the panel's minimum width.
     */
    private int computeCenterX(Resources resources) {
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int screenHeight = resources.getDisplayMetrics().heightPixels;
        float playerPeekHeight = resources.getDimension(R.dimen.player_peek_height_expanded);
        float recyclerHeight = resources.getDimension(R.dimen.landscape_snapped_recycler);

        // Example: height 1080, peek 200 and recycler 160 give 720 * 16 / 9 = 1280. On a 1920 px
        // screen with a 500 px panel minimum the limit is 1420, so 1280 is returned.
        float tempWidth = (screenHeight - playerPeekHeight - recyclerHeight) * 16 / 9;
        float minAudioRightPanel = resources.getDimension(R.dimen.landscape_audio_right_panel_min_width);

        if (tempWidth < screenWidth - minAudioRightPanel) {
            return (int) tempWidth;
        }

        return (int) (screenWidth - minAudioRightPanel);
    }
}
