// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void setRequestConfiguration(@NonNull RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** No mediation adapters are present, so initialisation completes at once with an empty status map. */
    public static void initialize(@NonNull Context context, @NonNull OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
