/*
 * Gson model of a vote result: a success flag, a description and the chart entries returned with
 * it.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IChartEntry;
import de.cyvevia.framework.models.media.IVoteResult;

import java.util.ArrayList;
import java.util.List;

public class ApiVoteResponse implements IVoteResult {

    @SerializedName("success")
    private boolean mSuccess;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("charts")
    private List<ApiChartEntry> mCharts = new ArrayList<>();

    @Override
    public boolean isSuccess() {
        return mSuccess;
    }

    @Override
    public String getResultDescription() {
        return mDescription;
    }

    @Override
    public List<IChartEntry> getCharts() {
        // Copies into a new list because List<ApiChartEntry> is not assignable to
        // List<IChartEntry>. As a result, changes to the returned list never reach mCharts.
        return mCharts != null ? new ArrayList<>(mCharts) : new ArrayList<>();
    }
}
