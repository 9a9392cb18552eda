// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.ads.mediation.admob;

/** Names the AdMob mediation adapter whose network extras a request carries. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
