package com.meltarix.portal.database

import android.database.Cursor
import com.meltarix.portal.model.MessageType

/**
 * Reads a mail row's kind from a cursor over the mails table.
 */
object MailListItemTypeHelper {

    /** Whether the cursor's current row is an inbox ad, by its "mailType" column. */
    @JvmStatic
    fun isInboxAd(mail: Cursor): Boolean =
        MessageType.isInboxAd(mail.getString(mail.getColumnIndexOrThrow("mailType")))
}
