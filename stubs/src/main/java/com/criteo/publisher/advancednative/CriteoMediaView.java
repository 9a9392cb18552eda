// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher.advancednative;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A frame that holds the image of a native ad's media. */
public class CriteoMediaView extends FrameLayout {
    private final ImageView imageView;

    public CriteoMediaView(@NonNull Context context) {
        this(context, null);
    }

    public CriteoMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public ImageView getImageView() {
        return imageView;
    }
}
