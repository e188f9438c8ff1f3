/*
 * Horizontal bar that builds one clickable tab view per TrafficTab, hides the soft keyboard on a
 * click and then forwards the tab to a registered listener. Selection is matched by child index
 * against the enum ordinal, so setTabs is expected to receive the constants in declaration order
 * before setSelectedTab is called.
 */
package de.cyvevia.framework.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.cyvevia.framework.enums.TrafficTab;
import de.cyvevia.framework.traffic.R;

public class CustomTabBar extends LinearLayout {

	public interface OnTabClickListener {
		void onTabClicked(TrafficTab trafficTab);
	}

	private OnTabClickListener mOnTabClickListener;

	public CustomTabBar(Context context) {
		this(context, null);
	}

	public CustomTabBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public CustomTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
	}

	public void setTabs(TrafficTab[] tabs) {
		removeAllViews();

		// The weight sum equals the tab count, so tabs whose layout weight is 1 each take an equal
		// share, e.g. one third each for three tabs.
		setWeightSum(tabs.length);

		for (TrafficTab tab : tabs) { //same order as TrafficTab was defined
			addTab(tab);
		}
	}

	private void addTab(TrafficTab tab) {
		// Inflated without attaching so the view gets this LinearLayout's layout params, then
		// added explicitly; text is set only if the layout's root is a TextView.
		View tabView = LayoutInflater.from(getContext()).inflate(R.layout.view_tab, this, false);

		if (tabView instanceof TextView) {
			((TextView) tabView).setText(tab.getNameResourceId());
		}

		tabView.setOnClickListener(v -> onTabClicked(tab));

		addView(tabView);
	}

	private void onTabClicked(TrafficTab tab) {
		hideKeyboard();
		if (mOnTabClickListener != null) {
			mOnTabClickListener.onTabClicked(tab);
		}
	}

	private void hideKeyboard() {
		//if getContext() is an activity, get the currentFocus and use its window token to hide the keyboard
		Context context = getContext();
		// Runs only when the context is an Activity with a focused view, since the window token
		// comes from that view.
		if (context instanceof Activity) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			View currentView = ((Activity) context).getCurrentFocus();
			if (imm != null && currentView != null) {
				imm.hideSoftInputFromWindow(currentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public void setOnTabClickListener(OnTabClickListener listener) {
		mOnTabClickListener = listener;
	}

	public void setSelectedTab(TrafficTab trafficTab) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);

			// Child i is selected only when i equals the tab's ordinal; a null tab skips every
			// child and leaves the selection untouched.
			if (child == null || trafficTab == null) {
				continue;
			}

			child.setSelected(i == trafficTab.ordinal());
		}
	}
}
