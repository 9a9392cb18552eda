// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public @NonNull List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static final class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public @NonNull Builder setTestDeviceIds(@NonNull List<String> ids) {
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            return this;
        }

        public @NonNull RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}
