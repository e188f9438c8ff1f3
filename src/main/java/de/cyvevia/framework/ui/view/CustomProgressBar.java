/*
 * Progress bar whose indeterminate drawable, when one exists, is tinted with the
 * default_progress_bar_color resource by every constructor.
 */
package de.cyvevia.framework.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import de.cyvevia.framework.audioplayer.R;

public class CustomProgressBar extends ProgressBar {

	public CustomProgressBar(Context context) {
		super(context);
		init();
	}

	public CustomProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		Drawable indeterminateDrawable = getIndeterminateDrawable();
		if (indeterminateDrawable != null) {
			// SRC_IN keeps the drawable's shape and alpha but replaces its colors with the given
			// one.
			indeterminateDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.default_progress_bar_color), PorterDuff.Mode.SRC_IN);
		}
	}
}
