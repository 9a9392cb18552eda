// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), not served by any registry here.
// A plain stand-in: there is no ad server, so every load ends as "no fill".
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdRequest;
import java.util.HashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest {
    private final String publisherProvidedId;
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(String publisherProvidedId, Map<String, String> customTargeting) {
        this.publisherProvidedId = publisherProvidedId;
        this.customTargeting = customTargeting;
    }

    public String getPublisherProvidedId() {
        return publisherProvidedId;
    }

    public @NonNull Map<String, String> getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {
        private String publisherProvidedId;
        private final Map<String, String> customTargeting = new HashMap<>();

        public @NonNull Builder setPublisherProvidedId(@NonNull String id) {
            publisherProvidedId = id;
            return this;
        }

        public @NonNull Builder addCustomTargeting(@NonNull String key, @NonNull String value) {
            customTargeting.put(key, value);
            return this;
        }

        /**
         * The adapter class and extras are dropped here, while the Google Mobile Ads SDK sends the
         * bundle with the request to that mediation adapter.
         */
        public @NonNull Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle extras) {
            return this;
        }

        public @NonNull AdManagerAdRequest build() {
            return new AdManagerAdRequest(publisherProvidedId, new HashMap<>(customTargeting));
        }
    }
}
