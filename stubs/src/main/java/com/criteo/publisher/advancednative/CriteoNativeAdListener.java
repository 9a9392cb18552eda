// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher.advancednative;

import androidx.annotation.NonNull;
import com.criteo.publisher.CriteoErrorCode;

public interface CriteoNativeAdListener {
    void onAdReceived(@NonNull CriteoNativeAd nativeAd);

    default void onAdFailedToReceive(@NonNull CriteoErrorCode errorCode) {
    }

    default void onAdClicked() {
    }
}
