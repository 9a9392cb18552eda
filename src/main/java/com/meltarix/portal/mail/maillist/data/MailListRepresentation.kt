package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.types.FolderType

/**
 * What the mail list currently shows: a folder, a search or the mails of orders. [accountId] is
 * null where the list has no single account.
 */
sealed class MailListRepresentation {
    abstract val accountId: Long?
    abstract val type: FolderType
}
