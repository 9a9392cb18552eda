package com.meltarix.portal.ui.maillist

import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * Where the rows of a folder that another module owns come from.
 */
interface MailListGetter {
    suspend fun getMailListItems(accountId: Long): List<MailListItem>
}
