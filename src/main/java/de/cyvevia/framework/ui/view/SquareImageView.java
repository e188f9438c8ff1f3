/*
 * Image view whose height is forced to equal its measured width, whatever height the parent
 * allowed.
 */
package de.cyvevia.framework.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Set a square layout.
		int size = getMeasuredWidth();
		// E.g. a measured width of 200 px gives a 200 by 200 view.
		setMeasuredDimension(size, size);
	}
}
