/*
 * A tracker that can also rebuild its own tracker list and tells whether the live endpoint is
 * used.
 */
package de.cyvevia.framework.modules;

import de.cyvevia.framework.tracking.ITracker;

public interface ITrackingModule extends ITracker {
    void updateTrackerList();
    boolean useLiveEndpoint();
}
