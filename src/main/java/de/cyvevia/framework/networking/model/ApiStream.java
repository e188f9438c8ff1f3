/*
 * Gson model of a stream with an id and a title, built by copying both values from any IStream.
 */
package de.cyvevia.framework.networking.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.IStream;

public class ApiStream implements IStream {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    /**
     * Reads the source's getters once, so later changes to what the source returns are not
     * reflected.
     */
    public ApiStream(final IStream stream) {
        mId = stream.getId();
        mTitle = stream.getTitle();
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * True only when both id and title are non-null and non-empty, because TextUtils.isEmpty
     * treats null as empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mId) && !TextUtils.isEmpty(mTitle);
    }
}
