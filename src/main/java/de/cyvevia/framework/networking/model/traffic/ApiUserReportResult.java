/*
 * Gson model of the answer to a user report: a success flag, false when absent, and an optional
 * message.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IUserReportResult;

public class ApiUserReportResult implements IUserReportResult {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
