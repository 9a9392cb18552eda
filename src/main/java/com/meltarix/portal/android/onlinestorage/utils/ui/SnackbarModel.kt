package com.meltarix.portal.android.onlinestorage.utils.ui

import android.view.View
import androidx.annotation.StringRes

/**
 * What [CloudSnackbar] shows: the view to attach to, a text, whether it stays until acted on, and an optional
 * action. Without [actionLabel] a set click listener answers a tap on the whole snackbar.
 */
class SnackbarModel private constructor(
    val view: View,
    @StringRes val text: Int,
    val isPersistent: Boolean,
    @StringRes val actionLabel: Int?,
    val onClickListener: ((View) -> Unit)?
) {

    class Builder {
        private var view: View? = null
        private var text: Int = 0
        private var persistent = false
        private var actionLabel: Int? = null
        private var onClickListener: ((View) -> Unit)? = null

        fun view(view: View) = apply { this.view = view }

        fun text(@StringRes text: Int) = apply { this.text = text }

        fun persistent(persistent: Boolean) = apply { this.persistent = persistent }

        fun actionLabel(@StringRes actionLabel: Int) = apply { this.actionLabel = actionLabel }

        fun onClickListener(onClickListener: (View) -> Unit) = apply { this.onClickListener = onClickListener }

        /**
         * @throws IllegalStateException without a view or a text
         */
        fun build(): SnackbarModel {
            val anchor = checkNotNull(view) { "A snackbar needs a view" }
            check(text != 0) { "A snackbar needs a text" }
            return SnackbarModel(anchor, text, persistent, actionLabel, onClickListener)
        }
    }
}
