/*
 * Report button that draws a ReportItemType in a selected or unselected style: the title view gets
 * text, a tint background color, a text color and a top icon, and the whole view gets a rounded
 * background built on each call. init reads the two tint colors and inflates the layout; nothing
 * is drawn until setReportItem supplies a type. Both setReportItem and setSelected route through
 * setItemSelected.
 */
package de.cyvevia.framework.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.cyvevia.framework.enums.ReportItemType;
import de.cyvevia.framework.traffic.R;

/**
 * A view showing a report item.
 */
public class ReportItemView extends FrameLayout {
	public int mTintColorSelected;
	public int mTintColorUnselected;

	private ReportItemType mReportItem;

	public ReportItemView(Context context) {
		this(context, null);
	}

	public ReportItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ReportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// Redraws with the state just stored, keeping the visuals in step with the View's
		// selection.
		setItemSelected(isSelected());
	}

	public void setReportItem(ReportItemType reportItem) {
		mReportItem = reportItem;
		// Draws the unselected style without changing the View's own selected flag, so
		// isSelected() may still return true.
		setItemSelected(false);
	}

	private void init(Context context, AttributeSet attrs) {
		// construct from custom xml attributes
		TypedArray tArr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomItem, 0, 0);
		try {
			// When the attribute is absent, the color resource is the default.
			mTintColorSelected = tArr.getColor(R.styleable.CustomItem_background_tint_selected, getResources().getColor(R.color.button_location_background_tint_color_selected));
			mTintColorUnselected = tArr.getColor(R.styleable.CustomItem_background_tint_unselected, getResources().getColor(R.color.button_location_background_tint_color_unselected));
		} finally {
			tArr.recycle();
		}
		inflate(getContext(), R.layout.view_report_item, this);
	}

	private void setItemSelected(boolean selected) {
		// With no report item set, nothing is drawn; if itemReportTV is missing, the outer
		// background is still updated.
		if (mReportItem != null) {
			TextView itemTitleTV = findViewById(R.id.itemReportTV);
			if (itemTitleTV != null) {
				itemTitleTV.setText(mReportItem.getDescriptionText(getContext()));

				itemTitleTV.setBackgroundColor(selected ? mTintColorSelected : mTintColorUnselected);
				itemTitleTV.setTextColor(selected ? mReportItem.getActiveMainColor(getContext()) : ContextCompat.getColor(getContext(), R.color.report_default_text_color));
				itemTitleTV.setCompoundDrawablesWithIntrinsicBounds(null, mReportItem.getIcon(getContext(), selected), null, null);
			}
			setBackground(getBackgroundDrawable(selected));
		}
	}

	private GradientDrawable getBackgroundDrawable(boolean selected) {
		float cornerRadius = getResources().getDimension(R.dimen.report_item_corner_radius);
		int strokeWidth = getResources().getDimensionPixelSize(R.dimen.report_item_stroke_width);

		// A new drawable on each call keeps the selected and unselected backgrounds from sharing
		// state.
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(cornerRadius);

		drawable.setColor(selected ? mReportItem.getActiveBackgroundColor(getContext()) : ContextCompat.getColor(getContext(), R.color.report_buttons_background_unselected));

		// Only the selected state gets a stroke, report_item_stroke_width pixels wide, in the
		// item's main color.
		if (selected) {
			drawable.setStroke(strokeWidth, mReportItem.getActiveMainColor(getContext()));
		}
		return drawable;
	}
}
