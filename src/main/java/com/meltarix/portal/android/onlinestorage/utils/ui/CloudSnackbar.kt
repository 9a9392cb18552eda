package com.meltarix.portal.android.onlinestorage.utils.ui

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the cloud module's snackbars. Plain messages stay for the long duration; a persistent model stays until
 * the user acts on it or it is replaced.
 */
class CloudSnackbar(private val context: Context) {

    fun show(view: View, @StringRes text: Int) {
        show(view, context.getString(text))
    }

    fun show(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }

    fun show(model: SnackbarModel) {
        val duration = if (model.isPersistent) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
        val snackbar = Snackbar.make(model.view, context.getString(model.text), duration)
        val listener = model.onClickListener
        if (listener != null) {
            val label = model.actionLabel
            if (label != null) {
                snackbar.setAction(label) { listener(it) }
            } else {
                // No action button: the whole snackbar is the target, and it closes once tapped.
                snackbar.view.setOnClickListener {
                    listener(it)
                    snackbar.dismiss()
                }
            }
        }
        snackbar.show()
    }
}
