package com.meltarix.portal.android.lib.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Conversions that depend on the device's display.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Density-independent pixels to pixels on this device's screen, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }
}
