// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private final int adChoicesPlacement;

    private NativeAdOptions(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public static final class Builder {
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

        public @NonNull Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public @NonNull NativeAdOptions build() {
            return new NativeAdOptions(adChoicesPlacement);
        }
    }
}
