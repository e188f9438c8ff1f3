// Stand-in for the AT Internet tracker SDK, which no registry serves: the custom variables of a
// screen; a later value for the same index and type replaces the earlier one.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class CustomVars {

    private final Map<CustomVar.CustomVarType, TreeMap<Integer, CustomVar>> mVars = new TreeMap<>();

    CustomVars() {
    }

    public CustomVar add(final int index, final String value, final CustomVar.CustomVarType type) {
        final CustomVar customVar = new CustomVar(index, value, type);
        TreeMap<Integer, CustomVar> byIndex = mVars.get(type);
        if (byIndex == null) {
            byIndex = new TreeMap<>();
            mVars.put(type, byIndex);
        }
        byIndex.put(index, customVar);
        return customVar;
    }

    Map<String, String> asParams() {
        final Map<String, String> params = new LinkedHashMap<>();
        for (final TreeMap<Integer, CustomVar> byIndex : mVars.values()) {
            for (final CustomVar customVar : byIndex.values()) {
                params.put(customVar.getKey(), customVar.getValue());
            }
        }
        return params;
    }
}
