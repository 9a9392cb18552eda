package com.meltarix.portal.queue.listfoldersandrefresh

import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperationData

/**
 * Lists the account's folders, then refreshes [folders].
 */
data class ListFoldersAndRefreshOperationData(
    override val sourceFolderId: Long,
    val accountId: Long,
    val folders: List<Folder.ImapFolder>
) : MailOperationData
