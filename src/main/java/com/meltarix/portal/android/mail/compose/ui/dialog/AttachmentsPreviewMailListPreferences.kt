package com.meltarix.portal.android.mail.compose.ui.dialog

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Provides access to the sharedpreferences, if the attachments, added to the mail, are shown in the mail list
 */
class AttachmentsPreviewMailListPreferences(context: Context) {

    /**
     * Opened on first read or write, not when this object is constructed.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(EUE_MAILER_SHARED_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * determines, if the attachments should be shown in the messagelist.
     */
    var showAttachmentsInMailList: Boolean
        get() = prefs.getBoolean(SHOW_ATTACHMENT_IN_MAIL_LIST, true)
        set(value) {
            // edit without commit = true applies the change asynchronously.
            prefs.edit {
                putBoolean(SHOW_ATTACHMENT_IN_MAIL_LIST, value)
            }
        }

    companion object {
        private const val EUE_MAILER_SHARED_PREFERENCES = "1und1MailerPreferences"
        /**
         * A missing key reads as true, so attachments show until this is turned off.
         */
        private const val SHOW_ATTACHMENT_IN_MAIL_LIST = "show_attachments_in_mail_list"
    }
}
