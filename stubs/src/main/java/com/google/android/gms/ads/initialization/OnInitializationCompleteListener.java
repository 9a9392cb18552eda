// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(@NonNull InitializationStatus status);
}
