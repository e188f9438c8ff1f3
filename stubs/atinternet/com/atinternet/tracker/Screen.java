// Stand-in for the AT Internet tracker SDK, which no registry serves: a screen with name, chapters,
// level 2 and custom variables; sendView() sends it as one hit.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class Screen {

    private final Tracker mTracker;
    private final CustomVars mCustomVars = new CustomVars();
    private String mName = "";
    private String mChapter1;
    private String mChapter2;
    private String mChapter3;
    private int mLevel2 = -1;

    Screen(final Tracker tracker) {
        mTracker = tracker;
    }

    public Screen setName(final String name) {
        mName = name;
        return this;
    }

    public String getName() {
        return mName;
    }

    public Screen setChapter1(final String chapter1) {
        mChapter1 = chapter1;
        return this;
    }

    public Screen setChapter2(final String chapter2) {
        mChapter2 = chapter2;
        return this;
    }

    public Screen setChapter3(final String chapter3) {
        mChapter3 = chapter3;
        return this;
    }

    public Screen setLevel2(final int level2) {
        mLevel2 = level2;
        return this;
    }

    public CustomVars CustomVars() {
        return mCustomVars;
    }

    public void sendView() {
        final Map<String, Object> params = new LinkedHashMap<>();
        params.put("name", mName);
        params.put("chapter1", mChapter1);
        params.put("chapter2", mChapter2);
        params.put("chapter3", mChapter3);
        if (mLevel2 >= 0) {
            params.put("level2", mLevel2);
        }
        params.putAll(mCustomVars.asParams());
        // Tracker.send makes one text line for ATInternet.recordHit and leaves out null chapters,
        // whereas the real SDK sends screen hits to its collection server.
        mTracker.send("screen", params);
    }
}
