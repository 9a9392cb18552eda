package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.content.res.Resources
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.android.mail.types.FolderType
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

        /**
         * In-app messages are shown above the inboxes only: an account's inbox, the general
         * category and the unified inbox.
         */
        @JvmStatic
        fun isPclAllowedInFolder(folderType: FolderType): Boolean =
            folderType is FolderType.ImapFolder.Inbox ||
                folderType is FolderType.SmartFolder.General ||
                folderType is FolderType.Special.UnifiedInbox

        /**
         * The unified inbox has its own ad placement; every other folder uses the folder one.
         */
        @JvmStatic
        fun getAdPlacementForFolder(folderType: FolderType): AdPlacementLocation =
            if (folderType is FolderType.Special.UnifiedInbox) {
                AdPlacementLocation.MAILLIST_UNIFIED
            } else {
                AdPlacementLocation.MAILLIST_INBOX_FOLDER
            }

        /**
         * The shown name of a virtual folder: categories and filters by their type, any other
         * by its stored [name].
         */
        @JvmStatic
        fun virtualFolderNameFor(resources: Resources, folderType: FolderType, name: String): String =
            when (folderType) {
                FolderType.SmartFolder.General -> resources.getString(R.string.special_mailbox_name_general_fmt)
                FolderType.SmartFolder.Newsletter -> resources.getString(R.string.special_mailbox_name_newsletter_fmt)
                FolderType.SmartFolder.Orders -> resources.getString(R.string.special_mailbox_name_orders_fmt)
                FolderType.SmartFolder.Social -> resources.getString(R.string.special_mailbox_name_social_fmt)
                FolderType.SmartFolder.Contracts -> resources.getString(R.string.special_mailbox_name_contracts_fmt)
                FolderType.Filter.Unread -> resources.getString(R.string.special_mailbox_name_unread_fmt)
                FolderType.Filter.Favorites -> resources.getString(R.string.special_mailbox_name_favorite_fmt)
                else -> name
            }
    }
}
