// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad; here no ad is ever loaded, so {@link #show} is never reached. */
public abstract class AdManagerInterstitialAd {

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(@NonNull Activity activity);

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdManagerAdRequest adRequest,
                            @NonNull AdManagerInterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show."));
    }
}
