/*
 * Builds the analytics trackers, picking each provider from the config's provider list. It also
 * reports that the live endpoint is in use.
 */
package de.cyvevia.smartphone.android.mdr.modules;

import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.modules.ATrackingModule;
import de.cyvevia.framework.tracking.AtiTracker;
import de.cyvevia.framework.tracking.ITracker;
import de.cyvevia.framework.tracking.InfOnlineTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TrackingModule extends ATrackingModule {

    private static final String INF_ONLINE_OFFER_ID = "YOUR_INF_ONLINE_OFFER_ID";
    private static final String INF_ONLINE_CP_PARAM = "YOUR_INF_ONLINE_CP_PARAM";

    // site id at AT Internet
    private static final int ATI_SITE_ID = 0;

    @Override
    protected Collection<? extends ITracker> createTracker(IConfig config) {
        List<ITracker> trackers = new ArrayList<>();

        // A null config or null provider list enables this tracker by default, but an empty list
        // disables it. useLiveEndpoint returns true, so the last argument is false.
        if(config == null || config.getTrackingProviders() == null || config.getTrackingProviders().contains("ivw")){
            trackers.add(new InfOnlineTracker(INF_ONLINE_OFFER_ID, INF_ONLINE_CP_PARAM, !this.useLiveEndpoint()));
        }
        // This tracker needs a non-null config that carries its own ATI settings. For example,
        // providers ["ati"] with those settings yield only this tracker, while a null config
        // yields only the first.
        if(config != null
                && (config.getTrackingProviders() == null || config.getTrackingProviders().contains("ati"))
                && config.getAtiConfig() != null) {
            trackers.add(new AtiTracker(config, String.valueOf(2021030401), ATI_SITE_ID));
        }
        return trackers;
    }

    @Override
    public boolean useLiveEndpoint() {
        return true;
    }
}
