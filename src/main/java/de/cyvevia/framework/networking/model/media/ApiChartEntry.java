/*
 * Gson model of one chart entry: position index, interpret and title, a current flag and a trend
 * number. Missing numbers read as 0 and a missing current flag as false, because the fields are
 * primitives.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IChartEntry;

public class ApiChartEntry implements IChartEntry {

    @SerializedName("index")
    private int mIndex;

    /**
     * The JSON member is named "interpret", but the getter exposes it as getInterpreter.
     */
    @SerializedName("interpret")
    private String mInterpreter;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("current")
    private boolean mCurrent;

    @SerializedName("trend")
    private int mTrend;

    @Override
    public int getIndex() {
        return mIndex;
    }

    @Override
    public String getInterpreter() {
        return mInterpreter;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean isCurrent() {
        return mCurrent;
    }

    @Override
    public int getTrend() {
        return mTrend;
    }
}
