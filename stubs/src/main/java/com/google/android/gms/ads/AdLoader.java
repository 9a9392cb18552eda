// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads for one ad unit; here every request is answered with ERROR_CODE_NO_FILL. */
public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(@NonNull AdManagerAdRequest adRequest) {
        adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show."));
    }

    public static final class Builder {
        private AdListener adListener = new AdListener() {
        };

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        public @NonNull Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public @NonNull Builder withAdListener(@NonNull AdListener listener) {
            adListener = listener;
            return this;
        }

        public @NonNull Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            return this;
        }

        public @NonNull AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
