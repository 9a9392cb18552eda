// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher.advancednative;

import android.widget.ImageView;
import androidx.annotation.NonNull;

/** Puts an ad's media into a media view through the image loader. */
public final class RendererHelper {
    private final ImageLoader imageLoader;

    public RendererHelper(@NonNull ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setMediaInView(@NonNull CriteoMedia media, @NonNull CriteoMediaView mediaView) {
        try {
            imageLoader.loadImageInto(media.getImageUrl(), mediaView.getImageView(), null);
        } catch (Exception ignored) {
            // A failed image leaves the view as it is.
        }
    }
}
