/*
 * Gson model of related content: a title plus a nested ApiLink parsed from the "link" object.
 */
package de.cyvevia.framework.networking.model.article;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IRelatedContent;

public class ApiRelatedContent implements IRelatedContent {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("link")
    private ApiLink mLink;

    @Nullable
    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the concrete ApiLink type, or null when the JSON has no link.
     */
    @Nullable
    @Override
    public ApiLink getLink() {
        return mLink;
    }
}
