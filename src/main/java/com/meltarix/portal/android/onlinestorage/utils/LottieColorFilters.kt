package com.meltarix.portal.android.onlinestorage.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Paints every layer of the animation in the theme's primary color, so one animation file fits every brand and
 * the day and night themes. Without such a color in the theme the animation keeps its own colors.
 */
fun LottieAnimationView.applyColorFilters() {
    val typedValue = TypedValue()
    if (!context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true)) {
        return
    }
    val filter = PorterDuffColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(filter))
}
