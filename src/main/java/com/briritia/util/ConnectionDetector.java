/*
 * Wraps a Context to answer two device questions: whether a Wi-Fi or mobile network is connected,
 * and whether the screen's physical diagonal is at least 7 inches. The stored context is the only
 * shared state. isTablet also needs that context to be an Activity.
 */
package com.briritia.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

public class ConnectionDetector {

    /**
     * Used by both methods; for isTablet it must be an Activity.
     */
    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    /**
     * Only Wi-Fi and mobile are checked; the result is true if either one reports connected, and
     * false otherwise.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // A device without a radio of a given type reports no info for it
        if ((wifiNetwork != null && wifiNetwork.isConnected())
                || (mobileNetwork != null && mobileNetwork.isConnected()))
            return true;

        return false;
    }
    
     /**
      * Casts the stored context to Activity, so calling this on an object built with any other
      * Context throws ClassCastException.
      */
     public boolean isTablet() {
	    DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) _context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    // Pixels divided by dots per inch gives inches. For example, 1080x1920 pixels at 480 dpi
	    // is 2.25 by 4 inches, a diagonal of about 4.59, so not a tablet. 1600x2560 pixels at 320
	    // dpi is 5 by 8 inches, a diagonal of about 9.43, so a tablet.
	    float yInches= metrics.heightPixels/metrics.ydpi;
	    float xInches= metrics.widthPixels/metrics.xdpi;
	    double diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);
	    // A screen diagonal of 7 inches or more counts as a tablet
	    return diagonalInches>=7.0;
	}
}
