/*
 * Holds a tracking pixel read by Gson, made of a URL and string parameters from the "parameter"
 * key, and exposes it as IComScorePixel.
 */
package de.cyvevia.framework.networking.model.media;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IComScorePixel;

import java.util.HashMap;
import java.util.Map;

public class ApiComScorePixel implements IComScorePixel {

    @SerializedName("url")
    private String mUrl;
    /**
     * Starts as an empty HashMap, so an absent "parameter" key still gives getParameters a map.
     * The map is returned directly, not copied.
     */
    @SerializedName("parameter")
    private Map<String, String> mParameters = new HashMap<>();

    @NonNull
    @Override
    public Map<String, String> getParameters() {
        return mParameters;
    }

    @NonNull
    @Override
    public String getUrl() {
        return mUrl;
    }
}
