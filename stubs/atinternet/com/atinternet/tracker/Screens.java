// Stand-in for the AT Internet tracker SDK, which no registry serves: creates the screens a tracker
// sends.
package com.atinternet.tracker;

public class Screens {

    private final Tracker mTracker;

    Screens(final Tracker tracker) {
        mTracker = tracker;
    }

    public Screen add() {
        return new Screen(mTracker);
    }

    public Screen add(final String name, final String chapter1, final String chapter2, final String chapter3) {
        return new Screen(mTracker)
                .setName(name)
                .setChapter1(chapter1)
                .setChapter2(chapter2)
                .setChapter3(chapter3);
    }
}
