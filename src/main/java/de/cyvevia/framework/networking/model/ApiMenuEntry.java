/*
 * Gson model for a menu entry with nested sub entries. It can be copied from any IDynamicMenuEntry
 * and is checked by isValid before ApiConfig keeps it.
 */
package de.cyvevia.framework.networking.model;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.models.IDynamicMenuEntry;

import java.util.ArrayList;
import java.util.List;

public class ApiMenuEntry implements IDynamicMenuEntry {
	@SerializedName("title")
	private String mTitle;

	@SerializedName("titleAlt")
	private String mTitleAlt;

	@SerializedName("target")
	private int mTarget;

	@SerializedName("order")
	private float mOrder;

	@SerializedName("url")
	private String mUrl;

	@SerializedName("textColor")
	private String mTextColor;

	@SerializedName("icon")
	private String mIcon;

	@SerializedName("subs")
	private List<ApiMenuEntry> mSubEntries = new ArrayList<>();

	/**
	 * Copies sub entries recursively, so the whole tree becomes ApiMenuEntry objects.
	 */
	public ApiMenuEntry(final IDynamicMenuEntry entry) {
		mTitle = entry.getTitle();
		mTitleAlt = entry.getTitleAlt();
		mTarget = entry.getTarget();
		mOrder = entry.getOrder();
		mUrl = entry.getUrl();
		mTextColor = entry.getTextColor();
		mIcon = entry.getIconName();
		if (entry.getSubEntries() != null) {
			Stream.of(entry.getSubEntries()).forEach(dynamicMenuEntry -> mSubEntries.add(new ApiMenuEntry(dynamicMenuEntry)));
		}
	}

	@Override
	public String getTitle() {
		return mTitle;
	}

	@Override
	public String getTitleAlt() {
		return mTitleAlt;
	}

	@Override
	public int getTarget() {
		return mTarget;
	}

	@Override
	public float getOrder() {
		return mOrder;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public String getTextColor() {
		return mTextColor;
	}

	@Override
	public String getIconName() {
		return mIcon;
	}

	@Override
	public List<? extends IDynamicMenuEntry> getSubEntries() {
		return mSubEntries;
	}

	/**
	 * Valid when the title is non-empty and the entry either has sub entries or has a target that
	 * MenuTarget accepts. Example: title News with an out-of-range target and no subs is invalid,
	 * and adding one sub entry makes it valid.
	 */
	public boolean isValid() {
		return !(TextUtils.isEmpty(mTitle) || !hasValidTarget());
	}

	private boolean hasValidTarget() {
		// && binds before ||. mSubEntries can be null on parsed entries, because Gson skips the
		// field initializer when there is no no-argument constructor.
		return mSubEntries != null && !mSubEntries.isEmpty() || MenuTarget.isInRange(mTarget);
	}
}
