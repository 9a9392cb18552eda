/*
 * Defines a virtual inbox whose SQLite filter has no account_id term, so it spans every account,
 * keeping non-hidden email rows whose folderType is Inbox or Unknown; its server Condition is
 * empty.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.network.requests.Condition

class UnifiedInboxFolder : VirtualFolder() {
    override val condition = Condition.Empty

    override fun sqliteWhereClause(accountId: Long): String =
            "isHidden = 0" +
                    " AND " +
                    "mailType = '${MessageType.EMAIL.text}'" +
                    " AND " +
                    "folderType IN (${FolderType.ImapFolder.Inbox.value},${FolderType.ImapFolder.Unknown.value})"
}
