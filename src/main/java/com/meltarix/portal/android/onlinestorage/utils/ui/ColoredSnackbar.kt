package com.meltarix.portal.android.onlinestorage.utils.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute

/**
 * A snackbar in the theme's primary colour, for messages that must stand out.
 */
object ColoredSnackbar {

    @JvmStatic
    fun make(view: View, text: CharSequence, duration: Int): Snackbar =
        Snackbar.make(view, text, duration).apply {
            setBackgroundTint(view.resolveColorAttribute(R.attr.colorPrimary))
            setTextColor(view.resolveColorAttribute(R.attr.colorOnPrimary))
        }
}
