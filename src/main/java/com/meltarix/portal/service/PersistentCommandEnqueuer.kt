/*
 * Each public method picks an operation number, fills an Intent with the extras that operation
 * reads, and passes both to enqueue. enqueue either calls OperationEnqueuer.enqueueOperation on
 * the caller's thread or hands that call to RxCommandExecutor. Single-mail variants wrap the id in
 * a one-element set and reuse the batch method, so single and batch actions reach the queue in one
 * shape. Only clearNewMails reads Preferences, to turn an account id into its uuid.
 */
package com.meltarix.portal.service

import android.content.Intent
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import timber.log.Timber

/**
 * Turns the user's and the sync's mail actions into operations of the persistent operation queue
 * (through [OperationEnqueuer], which reads the same intent extras). Enqueueing runs on the
 * command executor's io thread, except where a caller asks to enqueue blocking.
 */
class PersistentCommandEnqueuer(
    private val preferences: Preferences,
    private val rxCommandExecutor: RxCommandExecutor,
    private val operationEnqueuer: OperationEnqueuer
) {

    private fun enqueue(operationType: Int, blocking: Boolean = false, extras: Intent.() -> Unit) {
        // The extras lambda runs here on the caller's thread, so the extras are computed at call
        // time even when the enqueue itself runs later.
        val intent = Intent().apply(extras)
        if (blocking) {
            // Only the two folder-list methods pass blocking through; every other method uses the
            // default false and returns before the operation is queued.
            operationEnqueuer.enqueueOperation(intent, operationType)
        } else {
            rxCommandExecutor.execute { operationEnqueuer.enqueueOperation(intent, operationType) }
        }
    }

    fun listFolders(accountId: Long, blocking: Boolean) = enqueue(LIST_FOLDERS, blocking) {
        putExtra(ACCOUNT_ID, accountId)
    }

    fun listFoldersAndRefresh(accountId: Long, blocking: Boolean, folders: ArrayList<Folder.ImapFolder>) =
        enqueue(LIST_FOLDERS_AND_REFRESH, blocking) {
            putExtra(ACCOUNT_ID, accountId)
            putParcelableArrayListExtra(FOLDER_ID_LIST, folders)
        }

    fun refreshFolder(accountId: Long, folder: Folder) = enqueue(REFRESH) {
        putExtra(ACCOUNT_ID, accountId)
        putExtra(FOLDER, folder)
    }

    fun toggleStar(accountId: Long, mailId: Long, starred: Boolean) = toggleStar(setOf(mailId), starred)

    fun toggleStar(mailIds: Set<Long>, starred: Boolean) = enqueue(SET_FLAG_FLAGGED) {
        // toLongArray follows the set's iteration order, so a set of ids 5 and 9 becomes the array
        // [5, 9], and a repeated id has already been dropped by the set.
        putExtra(MESSAGES_IDS, mailIds.toLongArray())
        putExtra(NEW_STAR_STATE, starred)
    }

    /** The mail was answered from the compose screen. */
    fun setAnswered(mailId: Long) = enqueue(SET_FLAG_ANSWERED) { putExtra(MESSAGE_ID, mailId) }

    /** The mail was forwarded from the compose screen. */
    fun setForwarded(mailId: Long) = enqueue(SET_FLAG_FORWARDED) { putExtra(MESSAGE_ID, mailId) }

    fun toggleUnread(accountId: Long, mailId: Long, unread: Boolean) = toggleUnread(setOf(mailId), unread)

    /**
     * Marking read passes unread = false, as the notification's mark-read action does.
     */
    fun toggleUnread(mailIds: Set<Long>, unread: Boolean) = enqueue(SET_FLAG_SEEN) {
        putExtra(MESSAGES_IDS, mailIds.toLongArray())
        putExtra(NEW_UNREAD_STATE, unread)
    }

    fun setSpam(accountId: Long, mailId: Long, spam: Boolean) = setSpam(setOf(mailId), spam)

    fun setSpam(mailIds: Set<Long>, spam: Boolean) = enqueue(SET_SPAM) {
        putExtra(MESSAGES_IDS, mailIds.toLongArray())
        putExtra(IS_SPAM, spam)
    }

    fun moveMessages(mailIds: Set<Long>, targetFolderId: Long) = enqueue(MOVE) {
        putExtra(MESSAGES_IDS, mailIds.toLongArray())
        putExtra(TARGET_FOLDER_ID, targetFolderId)
    }

    fun deleteMessageById(accountId: Long, mailId: Long) = enqueue(DELETE) {
        putExtra(MESSAGE_ID, mailId)
    }

    /**
     * Clears the new-mail flags of a folder; nothing is enqueued for an unknown account.
     */
    fun clearNewMails(accountId: Long, folderId: Long) {
        // An unknown id gives null here, and the method logs and stops instead of queueing an
        // operation without an account.
        val accountUuid = preferences.getAccount(accountId)?.uuid
        if (accountUuid == null) {
            Timber.w("clearNewMails: no account with id %d", accountId)
            return
        }
        // CLEAR_NEW is keyed by the account uuid, not by the numeric id that the other operations
        // carry.
        enqueue(CLEAR_NEW) {
            putExtra(ACCOUNT_UID, accountUuid)
            putExtra(FOLDER_ID, folderId)
        }
    }

    fun emptyFolder(accountId: Long, folderType: FolderType.ImapFolder) = enqueue(EMPTY_FOLDER) {
        putExtra(ACCOUNT_ID, accountId)
        // Only the folder type's value goes into the intent, not the FolderType object.
        putExtra(FOLDER_TYPE, folderType.value)
    }

    companion object {
        // operation types, as OperationEnqueuer.enqueueOperation dispatches them
        private const val DELETE = 3
        private const val SET_FLAG_SEEN = 4
        private const val SET_FLAG_FLAGGED = 6
        private const val SET_SPAM = 7
        private const val MOVE = 8
        private const val LIST_FOLDERS = 21
        private const val SET_FLAG_FORWARDED = 31
        private const val SET_FLAG_ANSWERED = 32
        private const val CLEAR_NEW = 33
        private const val EMPTY_FOLDER = 39
        private const val REFRESH = 80
        private const val LIST_FOLDERS_AND_REFRESH = 81

        // intent extras, as OperationEnqueuer reads them
        private const val ACCOUNT_ID = "ACCOUNT_ID"
        private const val ACCOUNT_UID = "ACCOUNT_UID"
        private const val FOLDER = "FOLDER"
        private const val FOLDER_ID = "FOLDER_ID"
        private const val FOLDER_ID_LIST = "FOLDER_ID_LIST"
        private const val FOLDER_TYPE = "FOLDER_TYPE"
        private const val MESSAGE_ID = "MESSAGE_ID"
        /**
         * The key ends in a lower-case s and has to be written exactly so for the ids to be found.
         */
        private const val MESSAGES_IDS = "MESSAGES_IDs"
        private const val TARGET_FOLDER_ID = "TARGET_FOLDER_ID"
        private const val NEW_STAR_STATE = "NEW_STAR_STATE"
        private const val NEW_UNREAD_STATE = "NEW_UNREAD_STATE"
        private const val IS_SPAM = "IS_SPAM"
    }
}
