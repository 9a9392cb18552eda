// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher.advancednative;

import androidx.annotation.NonNull;
import java.net.URL;

/** An image of a native ad. */
public final class CriteoMedia {
    private final URL imageUrl;

    public CriteoMedia(@NonNull URL imageUrl) {
        this.imageUrl = imageUrl;
    }

    public @NonNull URL getImageUrl() {
        return imageUrl;
    }
}
