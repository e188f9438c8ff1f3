// Stand-in for the AT Internet tracker SDK, which no registry serves: a publisher impression built
// with chained setters; sendImpression() sends it as one hit.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class Publisher {

    private final Tracker mTracker;
    private final String mCampaignId;
    private String mCreation;
    private String mVariant;
    private String mFormat;
    private String mGeneralPlacement;
    private String mDetailedPlacement;
    private String mAdvertiserId;
    private String mUrl;

    Publisher(final Tracker tracker, final String campaignId) {
        mTracker = tracker;
        mCampaignId = campaignId;
    }

    public String getCampaignId() {
        return mCampaignId;
    }

    public Publisher setCreation(final String creation) {
        mCreation = creation;
        return this;
    }

    public Publisher setVariant(final String variant) {
        mVariant = variant;
        return this;
    }

    public Publisher setFormat(final String format) {
        mFormat = format;
        return this;
    }

    public Publisher setGeneralPlacement(final String generalPlacement) {
        mGeneralPlacement = generalPlacement;
        return this;
    }

    public Publisher setDetailedPlacement(final String detailedPlacement) {
        mDetailedPlacement = detailedPlacement;
        return this;
    }

    public Publisher setAdvertiserId(final String advertiserId) {
        mAdvertiserId = advertiserId;
        return this;
    }

    public Publisher setUrl(final String url) {
        mUrl = url;
        return this;
    }

    public void sendImpression() {
        final Map<String, Object> params = new LinkedHashMap<>();
        params.put("campaignId", mCampaignId);
        params.put("creation", mCreation);
        params.put("variant", mVariant);
        params.put("format", mFormat);
        params.put("generalPlacement", mGeneralPlacement);
        params.put("detailedPlacement", mDetailedPlacement);
        params.put("advertiserId", mAdvertiserId);
        params.put("url", mUrl);
        // The real SDK sends the impression to its collection server. Here Tracker.send only joins
        // the non-null fields into one text line for ATInternet.recordHit, so any field whose
        // setter was never called is left out.
        mTracker.send("publisher", params);
    }
}
