/*
 * Builds Material Snackbars and restyles them before returning them. Each make overload creates
 * the Snackbar from a string resource or a string. It then calls initSnackBar, which makes the
 * message text white, caps its line count and colors the action text from the theme's
 * colorSecondary. None of the overloads calls show, so the caller still has to.
 */
package com.meltarix.portal.android.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

/**
 * Class to construct and present a [Snackbar] with
 * a white message and an accent-colored action text.
 */
object ColoredSnackbar {
    /**
     * Line cap used by the two overloads that take no maxLines argument.
     */
    private const val DEFAULT_MAX_LINES_VALUE = 4

    @JvmStatic
    fun make(view: View, stringResourceId: Int, duration: Int): Snackbar {
        val snackbar = Snackbar.make(view, stringResourceId, duration)
        initSnackBar(view, snackbar, DEFAULT_MAX_LINES_VALUE)
        return snackbar
    }

    @JvmStatic
    fun make(view: View, string: String?, duration: Int): Snackbar {
        // string must not be null: a null argument throws NullPointerException at the !! before
        // any Snackbar is created.
        val snackbar = Snackbar.make(view, string!!, duration)
        initSnackBar(view, snackbar, DEFAULT_MAX_LINES_VALUE)
        return snackbar
    }

    fun make(view: View, string: String?, duration: Int, maxLines: Int): Snackbar {
        val snackbar = Snackbar.make(view, string!!, duration)
        initSnackBar(view, snackbar, maxLines)
        return snackbar
    }

    fun make(view: View, stringResourceId: Int, duration: Int, maxLines: Int): Snackbar {
        val snackbar = Snackbar.make(view, stringResourceId, duration)
        initSnackBar(view, snackbar, maxLines)
        return snackbar
    }

    private fun initSnackBar(view: View, snackbar: Snackbar, maxLines: Int) {
        val snackbarLayout = snackbar.view
        val snackbarTextView = snackbarLayout
            .findViewById<TextView>(R.id.snackbar_text)
        val snackbarButton = snackbarLayout.findViewById<TextView>(R.id.snackbar_action)

        snackbarTextView.setTextColor(Color.WHITE)
        // A zero or negative maxLines leaves the TextView's own line limit as it is.
        if (maxLines > 0) {
            snackbarTextView.maxLines = maxLines
        }
        val typedValue = TypedValue()
        // The color comes from the theme of the passed view's context, not from the snackbar view.
        // With resolveRefs set to true, references are followed before typedValue.data is read as
        // the color.
        view.context.theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
        snackbarButton.setTextColor(typedValue.data)
    }
}
