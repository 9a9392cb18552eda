// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher.advancednative;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.net.URL;

/** Loads the images of native ads; the app supplies its own. */
public interface ImageLoader {
    void preload(@NonNull URL imageUrl) throws Exception;

    void loadImageInto(@NonNull URL imageUrl, @NonNull ImageView imageView, @Nullable Drawable placeholder) throws Exception;
}
