/*
 * Gson model for rich-media tracking data. It has an empty constructor for Gson and a copy
 * constructor that turns any IAtiRichMedia into this serializable form.
 */
package de.cyvevia.framework.networking.model;

import android.util.SparseIntArray;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IAtiRichMedia;

public class ApiAtiRichMedia implements IAtiRichMedia {

	@SerializedName("mediaType")
	private String mMediaType;

	@SerializedName("mediaLevel2")
	private String mMediaLevel2;

	@SerializedName("mediaLabel")
	private String mMediaLabel;

	@SerializedName("mediaTheme1")
	private String mMediaTheme1;

	@SerializedName("mediaTheme2")
	private String mMediaTheme2;

	@SerializedName("mediaTheme3")
	private String mMediaTheme3;

	@SerializedName("broadcastMode")
	private String mBroadCastMode;

	/**
	 * Stays 0 when the key is missing from the JSON.
	 */
	@SerializedName("duration")
	private int mDuration;

	@SerializedName("refreshDuration")
	private SparseIntArray mRefreshDuration;

	/**
	 * Lets Gson construct instances; every field starts as null or 0.
	 */
	public ApiAtiRichMedia() {

	}

	public ApiAtiRichMedia(IAtiRichMedia richMedia) {
		mMediaType = richMedia.getMediaType();
		mMediaLevel2 = richMedia.getMediaLevel2();
		mMediaLabel = richMedia.getMediaLabel();
		mMediaTheme1 = richMedia.getMediaTheme1();
		mMediaTheme2 = richMedia.getMediaTheme2();
		mMediaTheme3 = richMedia.getMediaTheme3();
		mBroadCastMode = richMedia.getBroadCastMode();
		mDuration = richMedia.getDuration();
		// The array is assigned, not copied, so changes made through either object show in both.
		mRefreshDuration = richMedia.getRefreshDuration();
	}

	@Override
	public String getMediaType() {
		return mMediaType;
	}

	@Override
	public String getMediaLevel2() {
		return mMediaLevel2;
	}

	@Override
	public String getMediaLabel() {
		return mMediaLabel;
	}

	@Override
	public String getMediaTheme1() {
		return mMediaTheme1;
	}

	@Override
	public String getMediaTheme2() {
		return mMediaTheme2;
	}

	@Override
	public String getMediaTheme3() {
		return mMediaTheme3;
	}

	@Override
	public String getBroadCastMode() {
		return mBroadCastMode;
	}

	@Override
	public SparseIntArray getRefreshDuration() {
		return mRefreshDuration;
	}

	@Override
	public int getDuration() {
		return mDuration;
	}
}
