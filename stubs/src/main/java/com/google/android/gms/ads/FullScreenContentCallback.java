// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so no full-screen ad is ever shown.
package com.google.android.gms.ads;

/** Told about a full-screen ad's content: here only that the user dismissed it. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
