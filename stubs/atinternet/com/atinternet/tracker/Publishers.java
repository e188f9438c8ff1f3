// Stand-in for the AT Internet tracker SDK, which no registry serves: creates publisher
// (on-site ad) impressions.
package com.atinternet.tracker;

public class Publishers {

    private final Tracker mTracker;

    Publishers(final Tracker tracker) {
        mTracker = tracker;
    }

    public Publisher add(final String campaignId) {
        return new Publisher(mTracker, campaignId);
    }
}
