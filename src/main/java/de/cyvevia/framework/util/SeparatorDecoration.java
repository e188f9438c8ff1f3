/*
 * Works in two passes. getItemOffsets reserves a gap below each qualifying row, and onDraw paints
 * the line into that gap for the children currently laid out. Both passes decide through
 * hasSeparator, so reserved space and drawn lines stay in step.
 */
package de.cyvevia.framework.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a horizontal line of the given color and height below each row of a list, inset by the
 * given margin on both sides. Rows whose view type (with the MVP adapters: the row's layout id)
 * is in the excluded list, and the last row, get no line.
 */
public class SeparatorDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final float mHeight;
    private final float mMargin;
    private final List<Integer> mExcludedViewTypes;

    public SeparatorDecoration(@NonNull Context context, int color, float height, float margin, List<Integer> excludedViewTypes) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mHeight = height;
        mMargin = margin;
        // A null list means no view type is excluded.
        mExcludedViewTypes = excludedViewTypes != null ? excludedViewTypes : new ArrayList<>();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasSeparator(view, parent, state)) {
            // Rounded up so the gap covers the fractional line, e.g. height 1.5 reserves 2 pixels.
            outRect.set(0, 0, 0, (int) Math.ceil(mHeight));
        } else {
            // Rows without a separator get no extra space.
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Inside the list padding and inset by the margin. For example, width 400, padding 16 on
        // each side and margin 8 give left 24 and right 376.
        final float left = parent.getPaddingLeft() + mMargin;
        final float right = parent.getWidth() - parent.getPaddingRight() - mMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (!hasSeparator(child, parent, state)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY makes the line follow the row while it is being animated.
            final float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
            canvas.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    private boolean hasSeparator(View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views the adapter no longer backs. With 5 items, only positions 0 to
        // 3 get a line.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            return false;
        }
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter the view type cannot be checked, so the row keeps its line.
        return adapter == null || !mExcludedViewTypes.contains(adapter.getItemViewType(position));
    }
}
