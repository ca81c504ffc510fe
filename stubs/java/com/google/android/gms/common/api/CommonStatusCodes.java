// Stand-in for Google Play services' CommonStatusCodes: only the members this app calls. Not the original library.
package com.google.android.gms.common.api;

/** Status codes used as activity result codes. */
public class CommonStatusCodes {

    /** The operation succeeded. Note: equal to Activity.RESULT_CANCELED (0). */
    public static final int SUCCESS = 0;

    private CommonStatusCodes() {
    }
}
