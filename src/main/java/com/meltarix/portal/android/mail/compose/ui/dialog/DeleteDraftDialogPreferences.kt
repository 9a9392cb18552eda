/*
 * Saves, in a private SharedPreferences file, whether the delete-draft confirmation should be
 * shown. The value is true until something writes it, and writes are saved asynchronously through
 * apply.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.content.Context
import android.content.SharedPreferences

class DeleteDraftDialogPreferences(context: Context) {

    /**
     * The file is opened on the first read or write, not when the object is created.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(EUE_MAILER_SHARED_PREFERENCES, Context.MODE_PRIVATE) }

    var showDeleteDraftDialog: Boolean
        get() = prefs.getBoolean(SHOW_DELETE_DRAFT_DIALOG, true)
        set(value) {
            prefs.edit().putBoolean(SHOW_DELETE_DRAFT_DIALOG, value).apply()
        }

    companion object {

        private const val EUE_MAILER_SHARED_PREFERENCES = "1und1MailerPreferences"
        private const val SHOW_DELETE_DRAFT_DIALOG = "show_delete_draft_confirmation"
    }
}
