/*
 * Gson model for a list of URLs plus a list of regular-expression strings. With the implicit
 * no-argument constructor Gson runs the initializers, so keys missing from the JSON yield empty
 * lists rather than null.
 */
package de.cyvevia.framework.networking.model;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.IUrlException;

import java.util.ArrayList;
import java.util.List;

public class ApiUrlExemption implements IUrlException {

    @SerializedName("urls")
    private List<String> mUrls = new ArrayList<>();
    @SerializedName("regex")
    private List<String> mRegularExpressions = new ArrayList<>();

    @Override
    public List<String> getUrls() {
        return mUrls;
    }

    @Override
    public List<String> getRegularExpressions() {
        return mRegularExpressions;
    }
}
