package com.meltarix.portal.android.lib.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the on-screen keyboard.
 */
object SoftwareKeyboardManager {

    /**
     * Focuses [view] and opens the keyboard for it.
     */
    @JvmStatic
    fun showSoftwareKeyboard(context: Context, view: View) {
        view.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Closes the keyboard of the activity's window; nothing happens without an activity.
     */
    @JvmStatic
    fun hideSoftwareKeyboard(activity: Activity?) {
        if (activity == null) {
            return
        }
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
