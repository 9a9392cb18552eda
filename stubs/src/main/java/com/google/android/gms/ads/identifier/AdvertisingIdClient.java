// Stand-in for the Google advertising id client (com.google.android.gms:play-services-ads-identifier), not served by any registry here.
// A plain stand-in: there is no Google Play services app to ask, so every request fails as on such a device.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services are not available");
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
