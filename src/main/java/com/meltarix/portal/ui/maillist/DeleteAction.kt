package com.meltarix.portal.ui.maillist

/**
 * Deletes list items of a folder type, and puts them back when the user undoes a swipe.
 */
interface DeleteAction {
    suspend fun deleteMails(mailIds: Set<Long>, accountId: Long)

    /** [starredMails] are the ids among [mailIds] that were starred when deleted. */
    suspend fun undoDeletion(mailIds: List<Long>, folderId: Long, starredMails: List<Long>)
}
