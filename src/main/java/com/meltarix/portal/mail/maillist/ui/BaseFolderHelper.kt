package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView

/**
 * Folder texts of the mail list. The app's FolderHelper extends it with its own static helpers.
 */
open class BaseFolderHelper protected constructor() {
    companion object {
        /**
         * The sentence telling how long mails stay in the folder [folderName]: deleted after the
         * worded [folderExpiryDays] (see ExpireDaysHeaderView.prettyPrintDays), or kept when the folder
         * has no expiry (0 or less).
         */
        @JvmStatic
        fun getDisplayableFolderExpireDaysLabel(context: Context, folderName: String, folderExpiryDays: Int): String =
            if (folderExpiryDays > 0) {
                context.getString(
                    R.string.mail_list_empty_folder_expiry,
                    folderName,
                    ExpireDaysHeaderView.prettyPrintDays(context, folderExpiryDays)
                )
            } else {
                context.getString(R.string.mail_list_empty_folder_no_expiry, folderName)
            }
    }
}
