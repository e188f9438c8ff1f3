/*
 * Gson model of a link with a type, a display text, a url and a separate frameworkUrl. Each value
 * is read from the JSON member of the same name and is null when that member is absent.
 */
package de.cyvevia.framework.networking.model.article;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.article.ILink;

public class ApiLink implements ILink {

    @SerializedName("type")
    private String mType;
    @SerializedName("text")
    private String mText;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("frameworkUrl")
    private String mFrameworkUrl;

    @Nullable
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
    public String getUrl() {
        return mUrl;
    }

    @Nullable
    @Override
    public String getFrameworkUrl() {
        return mFrameworkUrl;
    }
}
