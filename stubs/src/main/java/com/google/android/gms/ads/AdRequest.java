// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads;

/** An ad request; carries the error codes the app compares against. */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }
}
