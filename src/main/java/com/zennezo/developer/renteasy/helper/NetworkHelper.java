/*
 * Reports whether the device has an active network that is connected or still connecting, by
 * asking the platform connectivity service.
 */
package com.zennezo.developer.renteasy.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper
{


    /**
     * Returns false when the connectivity service is unavailable, when no network is active, or
     * when querying throws any exception.
     */
    public static boolean hasNetworkAccess(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean hasData = false;

        try
        {
            NetworkInfo ni = null;

            if(cm != null)
            {
                ni = cm.getActiveNetworkInfo();
            }
            if (ni != null && ni.isConnectedOrConnecting())
                hasData = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return hasData;
    }
}
