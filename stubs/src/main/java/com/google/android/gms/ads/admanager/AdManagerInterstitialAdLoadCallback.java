// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads.admanager;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.LoadAdError;

/** Told whether an interstitial could be loaded. */
public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
