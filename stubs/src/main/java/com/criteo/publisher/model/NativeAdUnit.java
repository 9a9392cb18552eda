// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher.model;

import androidx.annotation.NonNull;

public final class NativeAdUnit {
    private final String adUnitId;

    public NativeAdUnit(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public @NonNull String getAdUnitId() {
        return adUnitId;
    }
}
