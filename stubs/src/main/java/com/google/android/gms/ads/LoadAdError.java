// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public @NonNull String getMessage() {
        return message;
    }
}
