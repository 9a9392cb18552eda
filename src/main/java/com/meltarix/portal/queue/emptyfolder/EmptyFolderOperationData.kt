/*
 * Carries the account, the IMAP folder type and the folder id for emptying one folder.
 */
package com.meltarix.portal.queue.emptyfolder

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.queue.MailOperationData

data class EmptyFolderOperationData(
    val accountId: Long,
    val folderType: FolderType.ImapFolder,
    override val sourceFolderId: Long
) : MailOperationData
