/*
 * Selectable filter item that reads selected and unselected colors, backgrounds and icons plus two
 * text sizes from the CustomItem styleable, inflates its layout into itself and then redraws from
 * those fields. Every setter that changes the title, an icon, the show-text flag or the selection
 * calls updateView. updateView uses isSelected() to pick the selected or unselected text color,
 * leading icon and background. All constructors end in init, which must run before updateView can
 * find the text view.
 */
package de.cyvevia.framework.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import de.cyvevia.framework.traffic.R;

/**
 * Represents a filter in a filter list.
 */
public class CustomItemFilter extends RelativeLayout {

	public int mTextColorSelected;
	public int mTextColorUnselected;
	public int mTextSize1;
	public int mTextSize2;
	public Drawable mBackgroundSelected;
	public Drawable mBackgroundUnselected;
	public Drawable mIconSelected;
	public Drawable mIconUnselected;

	public String mTitle;
	/**
	 * Null until setShowText is called; while null, updateView still shows the title but
	 * isShowText reports false.
	 */
	public Boolean mShowText;

	public CustomItemFilter(Context context) {
		this(context, null);
	}

	public CustomItemFilter(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomItemFilter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public CustomItemFilter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs) {
		// construct from custom xml attributes
		TypedArray tArr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomItem, 0, 0);
		// Missing colors fall back to black, missing drawables to null and missing sizes to 0; the
		// title comes from the text_selected attribute.
		try {
			mTitle = tArr.getString(R.styleable.CustomItem_text_selected);

			mTextColorSelected = tArr.getColor(R.styleable.CustomItem_textColor_selected, Color.BLACK);
			mTextColorUnselected = tArr.getColor(R.styleable.CustomItem_textColor_unselected, Color.BLACK);
			mBackgroundSelected = tArr.getDrawable(R.styleable.CustomItem_background_selected);
			mBackgroundUnselected = tArr.getDrawable(R.styleable.CustomItem_background_unselected);
			mIconSelected = tArr.getDrawable(R.styleable.CustomItem_icon_selected);
			mIconUnselected = tArr.getDrawable(R.styleable.CustomItem_icon_unselected);

			mTextSize1 = tArr.getDimensionPixelSize(R.styleable.CustomItem_textSize1, 0);
			mTextSize2 = tArr.getDimensionPixelSize(R.styleable.CustomItem_textSize2, 0);
		} finally {
			tArr.recycle();
		}
		// Inflation must come before setSelected, because updateView looks up view_item_text
		// inside the inflated layout.
		inflate(context, getLayoutId(), this);
		setSelected(false);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		updateView();
	}

	public boolean isShowText() {
		return Boolean.TRUE.equals(mShowText);
	}

	public void setShowText(boolean showText) {
		mShowText = showText;
		updateView();
		invalidate();
		requestLayout();
	}

	/**
	 * Subclasses may return another layout, but it must contain a TextView with id view_item_text,
	 * since updateView calls methods on that view without a null check.
	 */
	protected int getLayoutId() {
		return R.layout.view_filter;
	}

	public void setTitleForFilter(String title) {
		mTitle = title;
		updateView();
	}

	public void setSelectedIcon(int iconId) {
		mIconSelected = AppCompatResources.getDrawable(getContext(), iconId);
		updateView();
	}

	public void setUnselectedIcon(int iconId) {
		mIconUnselected = AppCompatResources.getDrawable(getContext(), iconId);
		updateView();
	}

	public void updateView() {
		TextView textTV = findViewById(R.id.view_item_text);

		// Only an explicit false hides the text; null or true shows mTitle.
		textTV.setText(Boolean.FALSE.equals(mShowText) ? null : mTitle);
		textTV.setTextColor((isSelected()) ? mTextColorSelected : mTextColorUnselected);
		textTV.setCompoundDrawablesWithIntrinsicBounds((isSelected()) ? mIconSelected : mIconUnselected, null, null, null);

		setBackground(isSelected() ? mBackgroundSelected : mBackgroundUnselected);
	}
}
