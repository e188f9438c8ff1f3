/*
 * Gson model of a broadcast hint with a title and a text. Either one is null when the JSON omits
 * it.
 */
package de.cyvevia.framework.networking.model.article;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IBroadcastHint;

public class ApiBroadcastHint implements IBroadcastHint {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("text")
    private String mText;

    @Nullable
    @Override
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    @Override
    public String getText() {
        return mText;
    }
}
