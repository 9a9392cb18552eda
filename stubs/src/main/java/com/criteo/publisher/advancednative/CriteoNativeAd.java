// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher.advancednative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A received native ad. None is ever received here. */
public abstract class CriteoNativeAd {
    public abstract @NonNull String getTitle();

    public abstract @NonNull String getDescription();

    public abstract @NonNull String getAdvertiserDomain();

    public abstract @NonNull String getAdvertiserDescription();

    public abstract @NonNull CriteoMedia getAdvertiserLogoMedia();

    public abstract @NonNull CriteoMedia getProductMedia();

    public abstract @NonNull View createNativeRenderedView(@NonNull Context context, @Nullable ViewGroup parent);
}
