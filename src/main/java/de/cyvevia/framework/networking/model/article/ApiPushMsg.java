/*
 * Gson model of a push message that carries only a text, which stays null when the JSON has no
 * text member.
 */
package de.cyvevia.framework.networking.model.article;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IPushMsg;

public class ApiPushMsg implements IPushMsg {

    @SerializedName("text")
    private String mText;

    @Nullable
    @Override
    public String getText() {
        return mText;
    }
}
