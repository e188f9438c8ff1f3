/*
 * Holds a single text block inside a content card, read by Gson: a type, optional text and CSS
 * class, and the style names and list items, which default to empty lists when their keys are
 * absent.
 */
package de.cyvevia.framework.networking.model.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.IContentText;

import java.util.ArrayList;
import java.util.List;

public class ApiContentText implements IContentText {

    @SerializedName("type")
    private String mType;
    @SerializedName("text")
    private String mText;
    @SerializedName("styling")
    private List<String> mStyles = new ArrayList<>();
    @SerializedName("cssClass")
    private String mCssClass;
    /**
     * Items come from the "list" key. getList returns this list directly, so callers share it.
     */
    @SerializedName("list")
    private List<String> mList = new ArrayList<>();

    @NonNull
    @Override
    public String getType() {
        return mType;
    }

    @Nullable
    @Override
    public String getText() {
        return mText;
    }

    @Nullable
    @Override
    public String getCssClass() {
        return mCssClass;
    }

    @NonNull
    @Override
    public List<String> getStyles() {
        return mStyles;
    }

    @NonNull
    @Override
    public List<String> getList() {
        return mList;
    }
}
