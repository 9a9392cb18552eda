package com.meltarix.portal.helper.update

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The snackbars that tell how a flexible update ended.
 */
class InAppUpdateSnackbarHelper @Inject constructor() {

    /**
     * Stays until the user taps restart, which runs [onRestart].
     */
    fun popupSnackbarForCompleteUpdate(view: View, onRestart: () -> Unit) {
        ColoredSnackbar.make(view, R.string.settings_in_app_update_success_title, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.in_app_update_restart) { onRestart() }
            .show()
    }

    fun popupSnackbarForUpdateFailed(view: View) {
        ColoredSnackbar.make(view, R.string.in_app_update_failed, Snackbar.LENGTH_LONG).show()
    }
}
