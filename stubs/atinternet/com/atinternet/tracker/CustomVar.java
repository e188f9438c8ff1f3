// Stand-in for the AT Internet tracker SDK, which no registry serves: one indexed custom variable.
package com.atinternet.tracker;

public class CustomVar {

    public enum CustomVarType {
        App("x"), Screen("f");

        private final String mPrefix;

        CustomVarType(final String prefix) {
            mPrefix = prefix;
        }

        public String getPrefix() {
            return mPrefix;
        }
    }

    private final int mIndex;
    private final String mValue;
    private final CustomVarType mType;

    CustomVar(final int index, final String value, final CustomVarType type) {
        mIndex = index;
        mValue = value;
        mType = type != null ? type : CustomVarType.App;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getValue() {
        return mValue;
    }

    public CustomVarType getType() {
        return mType;
    }

    String getKey() {
        return mType.getPrefix() + mIndex;
    }
}
