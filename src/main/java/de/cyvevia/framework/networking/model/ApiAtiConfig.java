/*
 * Gson model for the tracking configuration block, mapping JSON keys such as level2id to fields.
 * Its constructor copies any IAtiConfig into this form so that the data can be serialized.
 */
package de.cyvevia.framework.networking.model;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.IAtiConfig;

public class ApiAtiConfig implements IAtiConfig {
	/**
	 * Copies every getter value field by field, and a null config throws. Because there is no
	 * no-argument constructor, Gson creates parsed instances without calling this one.
	 */
	public ApiAtiConfig(final IAtiConfig config) {
		mLvl2Id = config.getLvl2Id();
		mLvl2Name = config.getLvl2Name();
		mChapter1 = config.getChapter1();
		mChapter2 = config.getChapter2();
		mChapter3 = config.getChapter3();
		mDomain = config.getAtiDomain();
		mLogSsl = config.getLogSSL();
		mPixelPath = config.getPixelPath();
	}

	@SerializedName("level2id")
	private int mLvl2Id;

	@SerializedName("level2name")
	private String mLvl2Name;

	@SerializedName("chapter1")
	private String mChapter1;

	@SerializedName("chapter2")
	private String mChapter2;

	@SerializedName("chapter3")
	private String mChapter3;

	@SerializedName("domain")
	private String mDomain;

	@SerializedName("logSSL")
	private String mLogSsl;

	@SerializedName("pixelPath")
	private String mPixelPath;

	@Override
	public int getLvl2Id() {
		return mLvl2Id;
	}

	@Override
	public String getLvl2Name() {
		return mLvl2Name;
	}

	@Override
	public String getChapter1() {
		return mChapter1;
	}

	@Override
	public String getChapter2() {
		return mChapter2;
	}

	@Override
	public String getChapter3() {
		return mChapter3;
	}

	@Override
	public String getAtiDomain() {
		return mDomain;
	}

	@Override
	public String getLogSSL() {
		return mLogSsl;
	}

	@Override
	public String getPixelPath() {
		return mPixelPath;
	}
}
