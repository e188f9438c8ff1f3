/*
 * RecyclerView with a LinearSnapHelper attached that tracks whether the current scroll began with
 * a user touch and can snap an item into place on request. The touch listener sets mUserScroll on
 * any intercepted touch, and the scroll listener clears it once scrolling goes idle; isUserScroll
 * reports this flag. snapToPosition scrolls by the snap distance when the target is laid out,
 * otherwise jumps to the target and retries in a posted call.
 */
package de.cyvevia.framework.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * RecyclerView that snaps its items using a LinearSnapHelper.
 */
public class SnappyRecyclerView extends RecyclerView {
	/**
	 * Indices into the [x, y] distance array returned by calculateDistanceToFinalSnap.
	 */
	private static final int X_INDEX = 0;
	private static final int Y_INDEX = 1;

	private SnapHelper mSnapHelper = new LinearSnapHelper();

	// set when the user touches the list, reset when scrolling becomes idle
	private boolean mUserScroll = false;

	public SnappyRecyclerView(@NonNull Context context) {
		this(context, null);
	}

	public SnappyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SnappyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mSnapHelper.attachToRecyclerView(this);
		addOnScrollListener(new SnappyRecyclerView.ScrollListener());
		addOnItemTouchListener(new SnappyRecyclerView.ItemTouchListener());
	}

	private class ScrollListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				mUserScroll = false;
			}
		}
	}

	private class ItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
		@Override
		public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
			mUserScroll = true;
			// Returning false leaves the touch to normal scrolling; the listener only records it.
			return false;
		}
	}

	public int getCurrentPosition() {
		LayoutManager layoutManager = getLayoutManager();
		// Stays 0 when there is no layout manager or no view to snap to.
		int curPosition = 0;
		if (layoutManager != null) {
			View snapView = mSnapHelper.findSnapView(getLayoutManager());
			if (snapView != null) {
				curPosition = layoutManager.getPosition(snapView);
			}
		}
		return curPosition;
	}

	public void snapToPosition(int targetIndex) {
		// Stopping any fling first keeps it from moving the list after the snap distance is
		// measured.
		stopScroll();
		LayoutManager layoutManager = getLayoutManager();
		View targetView = null;
		if (layoutManager != null) {
			//targetView can be null if targetIndex is out of the screen
			targetView = layoutManager.findViewByPosition(targetIndex);
		}

		// Needs a LinearLayoutManager and a targetIndex below the item count; e.g. with 10 items,
		// index 10 returns without scrolling.
		if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getItemCount() <= 0
				|| targetIndex >= layoutManager.getItemCount()) {
			return;
		}

		if (targetView != null) {
			int snapDistances[] = mSnapHelper.calculateDistanceToFinalSnap(layoutManager, targetView);
			// Both distances must exist; scrollBy moves by them so the target lands on the snap
			// point.
			if (snapDistances != null && snapDistances.length > 1) {
				scrollBy(snapDistances[X_INDEX], snapDistances[Y_INDEX]);
				return;
			}
		}

		// scroll to target position and then snap to it
		scrollToPosition(targetIndex);
		post(() -> {
			//calculate again because the targetView may only be laid out after scrollToPosition()
			snapToPosition(targetIndex);
		});
	}

	public boolean isUserScroll() {
		return mUserScroll;
	}
}
