/*
 * A swipe-to-refresh container that styles itself when it is built. Both constructors call
 * applyTheme, which reads colorPrimaryVariant from the context theme for the spinner and sets the
 * circle background from a color resource.
 */
package com.meltarix.portal.android.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.meltarix.portal.android.mail.mailutils.R

/**
 * A themed version of the [SwipeRefreshLayout].
 * Uses theme colors for the background and spinner color.
 */
open class ThemedSwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context) {
        applyTheme(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyTheme(context)
    }

    private fun applyTheme(context: Context) {
        val typedArray = context.theme.obtainStyledAttributes(
            intArrayOf(
                com.google.android.material.R.attr.colorPrimaryVariant
            )
        )
        // Index 0 is the only attribute requested above. Black is used when the theme does not
        // define it.
        val primaryColor = typedArray.getColor(0, Color.BLACK)
        setColorSchemeColors(primaryColor)

        setProgressBackgroundColorSchemeResource(R.color.swipe_refresh_background)
    }
}
