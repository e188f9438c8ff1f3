/*
 * Counts started activities through the application's lifecycle callbacks and reports a cold app
 * start to the tracking module. The count goes up on each start and down on each stop, so it is
 * zero whenever no activity is started. A cold start is tracked when an activity is created while
 * the count is zero and the first-start flag is still set. The flag is cleared by the first start,
 * so the event fires for the first created activity and not after any activity has started.
 */
package de.cyvevia.framework.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.tracking.TrackingEventType;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks
{
    //----------------------------------------------------------------------------------------------
    //region Private Members
    //----------------------------------------------------------------------------------------------
    private int mActivitiesStarted = 0;
    /**
     * Cleared by the first onActivityStarted, so later creations at count zero, such as coming
     * back from the background, are not tracked as cold starts.
     */
    private boolean mFirstStart = true;
    private ITrackingModule mTrackingModule;
    //endregion

    //----------------------------------------------------------------------------------------------
    //region Constructor
    //----------------------------------------------------------------------------------------------
    public AppLifecycleTracker(ITrackingModule trackingModule)
    {
        // May be null; both tracking steps check it before use.
        mTrackingModule = trackingModule;
    }
    //endregion

    //----------------------------------------------------------------------------------------------
    //region ActivityLifecycleCallbacks
    //----------------------------------------------------------------------------------------------
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
    {
        // Zero means no activity has been started yet, or every started one has been stopped.
        if(mActivitiesStarted == 0)
        {
            //cold start
            if(mTrackingModule != null)
            {
                if(mFirstStart)
                {
                    mTrackingModule.trackAction(null, TrackingEventType.APP_START_COLD);
                }
            }
        }

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity)
    {
        if(mTrackingModule != null)
        {
            if(mFirstStart)
            {
                mFirstStart = false;
            }
        }
        // Incremented whether or not a tracking module exists, so the count stays in step with
        // onActivityStopped.
        mActivitiesStarted++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity)
    {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity)
    {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity)
    {
        // Pairs with the increment in onActivityStarted and returns to zero once every started
        // activity has stopped.
        mActivitiesStarted--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
                                            @NonNull Bundle outState)
    {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity)
    {

    }
    //endregion
}
