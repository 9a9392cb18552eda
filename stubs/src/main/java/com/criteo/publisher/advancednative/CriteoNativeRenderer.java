// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher.advancednative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Creates the app's view for a native ad and fills it in. */
public interface CriteoNativeRenderer {
    @NonNull View createNativeView(@NonNull Context context, @Nullable ViewGroup parent);

    void renderNativeView(@NonNull RendererHelper helper, @NonNull View nativeView, @NonNull CriteoNativeAd nativeAd);
}
