/*
 * Gson model for page tracking data (level2, three chapters and a name), exposed read-only through
 * IAtiPage getters. Fields stay null when their keys are absent from the JSON.
 */
package de.cyvevia.framework.networking.model;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IAtiPage;

public class ApiAtiPage implements IAtiPage {

	@SerializedName("level2")
	private String mLevel2;

	@SerializedName("chapter1")
	private String chapter1;

	@SerializedName("chapter2")
	private String chapter2;

	@SerializedName("chapter3")
	private String chapter3;

	@SerializedName("name")
	private String name;

	@Override
	public String getLevel2() {
		return mLevel2;
	}

	@Override
	public String getChapter1() {
		return chapter1;
	}

	@Override
	public String getChapter2() {
		return chapter2;
	}

	@Override
	public String getChapter3() {
		return chapter3;
	}

	@Override
	public String getName() {
		return name;
	}
}
