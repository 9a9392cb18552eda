// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every bid request is answered without a bid.
package com.criteo.publisher;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.criteo.publisher.model.NativeAdUnit;

/** The SDK's entry point, set up once per process with the publisher id. */
public final class Criteo {
    private static Criteo instance;

    private final String publisherId;

    private Criteo(@NonNull String publisherId) {
        this.publisherId = publisherId;
    }

    /** The instance of the last {@link Builder#init()}; throws before any. */
    public static @NonNull Criteo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Criteo is not initialized");
        }
        return instance;
    }

    public @NonNull String getPublisherId() {
        return publisherId;
    }

    /** Asks for a bid on the ad unit; the listener gets null when there is none. */
    public void loadBid(@NonNull NativeAdUnit adUnit, @NonNull BidResponseListener listener) {
        listener.onResponse(null);
    }

    public interface BidResponseListener {
        void onResponse(@Nullable Bid bid);
    }

    public static final class Builder {
        private final String publisherId;

        public Builder(@NonNull Application application, @NonNull String publisherId) {
            this.publisherId = publisherId;
        }

        public @NonNull Criteo init() {
            instance = new Criteo(publisherId);
            return instance;
        }
    }
}
