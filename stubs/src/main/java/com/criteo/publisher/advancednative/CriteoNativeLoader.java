// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher.advancednative;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.criteo.publisher.Bid;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.model.NativeAdUnit;

/** Requests a native ad for one ad unit; here every request is answered with ERROR_CODE_NO_FILL. */
public final class CriteoNativeLoader {
    private static ImageLoader imageLoader;

    private final CriteoNativeAdListener listener;

    /** The loader of the ads' images, for all native ads of the process. */
    public static void setImageLoader(@NonNull ImageLoader loader) {
        imageLoader = loader;
    }

    public CriteoNativeLoader(@NonNull NativeAdUnit adUnit, @NonNull CriteoNativeAdListener listener,
            @NonNull CriteoNativeRenderer renderer) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL);
    }

    public void loadAd(@Nullable Bid bid) {
        loadAd();
    }
}
