/*
 * Static checks on the device's active network through ConnectivityManager. A null context, a
 * missing service or no active network all make both methods return false rather than throw.
 */
package de.cyvevia.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper
{
    //----------------------------------------------------------------------------------------------
    //region Constructor
    //----------------------------------------------------------------------------------------------
    private ConnectivityHelper()
    {
        //Remove default constructor
    }
    //endregion

    //----------------------------------------------------------------------------------------------
    //region Static Methods
    //----------------------------------------------------------------------------------------------
    public static boolean isOnline(Context context)
    {
        NetworkInfo networkInfo = null;

        ConnectivityManager connectivityManager = null;
        if(context != null)
        {
            // Gets the system service through the application context.
            connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        if(connectivityManager != null)
        {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        // True only when an active network exists and reports itself connected; a network still
        // connecting counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean hasWifi(Context context)
    {
        // -1 matches no network type constant, so no active network yields false.
        int type = -1;
        NetworkInfo networkInfo = null;
        if(context != null && context.getApplicationContext() != null)
        {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null)
            {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
        }
        if(networkInfo != null)
        {
            type = networkInfo.getType();
        }

        // Ethernet counts the same as Wi-Fi. Only the type is checked here, not whether the
        // network is connected.
        return type == ConnectivityManager.TYPE_WIFI
                || type == ConnectivityManager.TYPE_ETHERNET;
    }
    //endregion
}
