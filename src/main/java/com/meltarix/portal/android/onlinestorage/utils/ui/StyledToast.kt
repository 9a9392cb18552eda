/*
 * Both overloads only create a Toast for the activity, from text or a string resource; the caller
 * must still call show.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * The module's toasts, shown over the given activity.
 */
object StyledToast {

    @JvmStatic
    fun make(activity: Activity, text: CharSequence, duration: Int): Toast =
        Toast.makeText(activity, text, duration)

    @JvmStatic
    fun make(activity: Activity, @StringRes text: Int, duration: Int): Toast =
        Toast.makeText(activity, text, duration)
}
