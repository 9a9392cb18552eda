/*
 * Turns intents that describe mail actions into operation-data objects, builds operations through
 * the factory and adds them to the queue. enqueueOperation records a breadcrumb and dispatches on
 * an integer operation type to a private handler. It logs and records an error breadcrumb when an
 * OperationQueueException is thrown. Most handlers take mails either by local database ids or by
 * account id plus remote uids, look them up through the provider client, and group them by account
 * and folder so that one operation is queued per group. Destination folders such as Spam, Inbox or
 * Trash are resolved through the folder repository, and a group is dropped without error when that
 * lookup returns null.
 */
package com.meltarix.portal.service

import android.content.Intent
import android.database.Cursor
import androidx.core.content.IntentCompat
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Level
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.Flag
import com.meltarix.portal.database.orm.MailConverter
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.queue.MailOperationFactory
import com.meltarix.portal.queue.clearnew.ClearNewOperationData
import com.meltarix.portal.queue.delete.DeleteMailsOperationData
import com.meltarix.portal.queue.emptyfolder.EmptyFolderOperationData
import com.meltarix.portal.queue.listfolders.ListFoldersOperationData
import com.meltarix.portal.queue.listfoldersandrefresh.ListFoldersAndRefreshOperationData
import com.meltarix.portal.queue.move.MoveMailsOperationData
import com.meltarix.portal.queue.refreshfolder.RefreshFolderOperationData
import com.meltarix.portal.queue.setflag.SetFlagOperationData
import com.meltarix.portal.queue.setspam.SetSpamOperationData
import com.meltarix.portal.trackingcrashes.CrashManager
import timber.log.Timber

/**
 * This class enqueues mail operations in the [OperationQueue] to be processed later.
 * It uses a [MailProviderClient] to fetch associated entities which are being operated on and a
 * [FolderRepository] instance to fetch usual account folders.
 * @param mailProviderClient the client used to fetch mail data for appropriate operations.
 */
class OperationEnqueuer(
    val mailProviderClient: MailProviderClient,
    val preferences: Preferences,
    val folderRepository: FolderRepository,
    val factory: MailOperationFactory,
    val queue: OperationQueue,
    val crashManager: CrashManager
) {

    /**
     * Queues one set-spam operation per source folder in folderMap, each carrying the uids of that
     * folder's mails. The target is the account's Spam folder when isSpam is true, otherwise its
     * Inbox. If the repository has no such folder, the group is skipped without an error.
     */
    @Suppress("LongParameterList")
    private fun queueSetSpamPerFolder(folderMap: Map<Long, List<Mail>>, accountId: Long, isSpam: Boolean) {
        for ((folderId, oldMails) in folderMap) {
            val targetFolder: MailFolder?
            if (isSpam) {
                targetFolder = folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Spam)
            } else {
                targetFolder = folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Inbox)
            }

            if (targetFolder != null) {
                val targetFolderId = targetFolder.id
                // The operation identifies mails by their remote uid, not by local row id.
                val uids = oldMails.map { it.uid }.toTypedArray()
                val operationData = SetSpamOperationData(
                    folderId,
                    targetFolderId,
                    accountId,
                    uids,
                    isSpam
                )
                queue.addToQueue(factory.createSetSpamOperation(operationData))
            }
        }
    }

    /**
     * Add operation to queue.
     */
    fun enqueueOperation(intent: Intent, operationType: Int) {
        // The breadcrumb is recorded before dispatch, so it is present even when the handler
        // throws.
        crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "Enqueueing new operation",
                origin = "Operation Queue",
                meta = mapOf("intent-data" to createIntentExtrasString(intent))
            )
        )
        try {
            // Each numeric type maps to one handler, and the four flag types share enqueueSetFlag
            // with a different Flag. Type 25 only logs and queues nothing. Any unlisted value
            // throws, which is handled by the catch below.
            when (operationType) {
                21 -> enqueueListFolders(intent)
                81 -> enqueueListFoldersAndRefresh(intent)
                3 -> enqueueDelete(intent)
                8 -> enqueueMove(intent)
                32 -> enqueueSetFlag(intent, Flag.ANSWERED)
                31 -> enqueueSetFlag(intent, Flag.FORWARDED)
                6 -> enqueueSetFlag(intent, Flag.FLAGGED)
                4 -> enqueueSetFlag(intent, Flag.SEEN)
                80 -> enqueueRefresh(intent)
                7 -> enqueueSetSpam(intent)
                33 -> enqueueClearNewMails(intent)
                39 -> enqueueEmptyFolder(intent)
                25 -> Timber.i("Will ignore Process pending operations")
                38 -> enqueueDeleteForHiddenMails(intent)
                else -> throw OperationQueueException("Unknown operation type")
            }
            // Reached whenever the handler returns normally, including for type 25 and for
            // handlers that queued nothing because a folder lookup returned null.
            Timber.w("Queued operation successfully, operation type: $operationType")
        } catch (ex: OperationQueueException) {
            // Only OperationQueueException is caught here; exceptions of other types thrown by a
            // handler propagate to the caller.
            Timber.e(
                ex,
                "Unable to queue operation, operation type: " +
                    operationType +
                    ", data: " +
                    createIntentExtrasString(intent)
            )
            crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    level = Level.ERROR,
                    message = "Unable to queue operation, operation type: $operationType",
                    origin = "Operation Queue",
                    meta = mapOf("intent-data" to createIntentExtrasString(intent))
                )
            )
        }
    }

    /**
     * Both extras must be present before anything is read. Mails are grouped by account and then
     * by folder, and each account's folder map is handed to queueSetSpamPerFolder.
     */
    private fun enqueueSetSpam(intent: Intent) {
        if (!intent.hasExtra("MESSAGES_IDs") || !intent.hasExtra("IS_SPAM")) {
            throw CommandException(
                "Unable to set spam operation, missing required data in the provided intent"
            )
        }

        val isSpam = intent.getBooleanExtra("IS_SPAM", false)
        val messagesIds = intent.getLongArrayExtra("MESSAGES_IDs")!!
        val groupedMails = splitMessagesByAccountAndFolder(messagesIds.toList())
        for ((first, folderMap) in groupedMails) queueSetSpamPerFolder(folderMap, first, isSpam)
    }

    /**
     * Unlike the other handlers, the account is read as the string extra ACCOUNT_UID. A FOLDER_ID
     * of -1 is treated as missing, so a real folder id of -1 cannot be distinguished from an
     * absent one.
     */
    private fun enqueueClearNewMails(intent: Intent) {
        val accountId = intent.getStringExtra("ACCOUNT_UID")
        val folderId = intent.getLongExtra("FOLDER_ID", -1L)

        if (accountId == null || folderId == -1L) {
            throw CommandException(
                "Unable to set clearNewMails operation, missing required data in the provided intent: ($accountId, $folderId)"
            )
        }

        val operationData = ClearNewOperationData(accountId, folderId)
        queue.addToQueue(factory.createClearNewOperation(operationData))
    }

    /**
     * Accepts two input forms. The first is local ids, either the MESSAGES_IDs array or a single
     * MESSAGE_ID; these are grouped by account, and one operation per account covers all its
     * folders. The second is uids together with ACCOUNT_ID, which gives a single operation. If
     * neither form is present, the method returns without queueing anything and without throwing.
     * The folder passed is Folder.Invalid's id, so mails are addressed by id across folders.
     */
    @Suppress("LongMethod")
    private fun enqueueSetFlag(intent: Intent, flag: Flag) {
        if (intent.hasExtra("MESSAGES_IDs") || intent.hasExtra("MESSAGE_ID")) {
            val messageIds = if (intent.hasExtra("MESSAGES_IDs")) {
                (intent.getLongArrayExtra("MESSAGES_IDs") ?: LongArray(0)).toList()
            } else {
                listOf(intent.getLongExtra("MESSAGE_ID", 0))
            }
            val groupedMails = splitMessagesByAccountAndFolder(messageIds)

            // NEW_STAR_STATE is used as given and takes precedence. NEW_UNREAD_STATE is inverted,
            // so unread=true yields false, meaning not seen. With neither extra, the state is
            // true.
            val newState: Boolean = if (intent.hasExtra("NEW_STAR_STATE")) {
                intent.getBooleanExtra("NEW_STAR_STATE", false)
            } else if (intent.hasExtra("NEW_UNREAD_STATE")) {
                !intent.getBooleanExtra("NEW_UNREAD_STATE", false)
            } else {
                // We always mark messages as Seen if the flagged state is not provided
                true
            }

            for ((first, folderMap) in groupedMails) {
                // If we want to mark the message as read emails which are already
                // 'read' don't have to be set to 'read'
                val mails: List<Mail> = when (flag) {
                    // The filter keeps mails whose isUnread equals newState. For example, when
                    // marking unread (newState false), only mails already read (isUnread false)
                    // are kept; of mail A unread and mail B read, only B's id is queued.
                    Flag.SEEN -> {
                        buildList {
                            for (entry in folderMap) {
                                addAll(
                                    entry.value.filter { it.isUnread == newState }
                                )
                            }
                        }
                    }
                    else -> buildList {
                        for (it in folderMap) {
                            addAll(it.value)
                        }
                    }
                }

                // An operation is queued even when the SEEN filter leaves the id list empty.
                val operationData = SetFlagOperationData(
                    Folder.Invalid.folderId,
                    first,
                    mails.map { it.id },
                    flag,
                    newState
                )
                queue.addToQueue(factory.createSetFlagOperation(operationData))
            }
        } else if (intent.hasExtra("MESSAGES_UIDs") &&
            intent.hasExtra("ACCOUNT_ID")
        ) {
            // In the uid form there is no SEEN filtering: every mail returned by getMails is
            // included whatever its current state.
            val accountId = intent.getLongExtra("ACCOUNT_ID", -123L)
            val messagesUids = intent.getStringArrayExtra("MESSAGES_UIDs")?.toList() ?: listOf()
            val mails = mailProviderClient.getMails(accountId, messagesUids)

            val newState = if (intent.hasExtra("NEW_STAR_STATE")) {
                intent.getBooleanExtra("NEW_STAR_STATE", false)
            } else if (intent.hasExtra("NEW_UNREAD_STATE")) {
                !intent.getBooleanExtra("NEW_UNREAD_STATE", false)
            } else {
                // We always mark messages as Seen if the flagged state is not provided
                true
            }

            val operationData =
                SetFlagOperationData(Folder.Invalid.folderId, accountId, mails.map { it.id }, flag, newState)
            queue.addToQueue(factory.createSetFlagOperation(operationData))
        }
    }

    /**
     * ACCOUNT_ID is not checked for presence, so a missing extra yields -123. A missing or unknown
     * FOLDER_TYPE maps to Undefined. The folder must exist in the repository, otherwise the thrown
     * exception is caught in enqueueOperation. The operation carries both the folder type and the
     * resolved local folder id.
     */
    private fun enqueueEmptyFolder(intent: Intent) {
        val accountId =
            intent.getLongExtra("ACCOUNT_ID", -123L)

        val folderType = FolderType.ImapFolder.fromValue(
            intent.getIntExtra("FOLDER_TYPE", FolderType.ImapFolder.Undefined.value)
        ) ?: FolderType.ImapFolder.Undefined

        val mailFolder =
            folderRepository.getMailFolder(accountId, folderType)
                ?: throw OperationQueueException("Unable to queue operation")

        val operationData = EmptyFolderOperationData(accountId, folderType, mailFolder.id)
        queue.addToQueue(factory.createEmptyFolderOperation(operationData))
    }

    /**
     * Reads the swiped mails of the given folder with only three columns. Mails of type EMAIL are
     * collected and deleted as one batch through queueDeleteForMails, which moves them to Trash or
     * deletes them permanently depending on their folder. Every other type gets its own delete
     * operation with skipMoveToTrash set to true. A null cursor queues nothing.
     */
    private fun enqueueDeleteForHiddenMails(intent: Intent) {
        if (!intent.hasExtra("FOLDER_ID")) {
            throw OperationQueueException("Unable to queue operation")
        }

        val spamId = intent.getLongExtra("FOLDER_ID", -123L)
        mailProviderClient.getSwipedMails(spamId, listOf("_id", "mailType", "remote_mail_uid")).runAndClose {
            val hiddenEmails = mutableListOf<Long>()
            for (mail in MailConverter.parseToList(it)) {
                // delete InboxAds
                if (MessageType.EMAIL == MessageType.fromString(mail.mailType)) {
                    Timber.d("delete hidden mail %s", mail.id)
                    hiddenEmails.add(mail.id)
                } else {
                    Timber.d("delete hidden InboxAd %s", mail.id)
                    enqueueDeleteForSingleMail(mail.id, true)
                }
            }

            // The batch is queued after the loop but still inside the cursor block, before
            // runAndClose closes the cursor.
            queueDeleteForMails(hiddenEmails)
        }
    }

    /**
     * Only ACCOUNT_ID is required; the operation covers the whole account, so Folder.Invalid's id
     * is passed as the folder.
     */
    private fun enqueueListFolders(intent: Intent) {
        if (!intent.hasExtra("ACCOUNT_ID")) {
            throw OperationQueueException(
                "Unable to queue refresh folder list operation, missing required data in the provided intent"
            )
        }

        val accountId = intent.getLongExtra("ACCOUNT_ID", 0L)
        val operationData = ListFoldersOperationData(Folder.Invalid.folderId, accountId)
        queue.addToQueue(factory.createListFolderOperation(operationData))
    }

    private fun enqueueListFoldersAndRefresh(intent: Intent) {
        if (!intent.hasExtra("ACCOUNT_ID")) {
            throw OperationQueueException(
                "Unable to queue refresh folder list operation, missing required data in the provided intent"
            )
        }

        val accountId = intent.getLongExtra("ACCOUNT_ID", 0L)
        // The folders to refresh arrive as a parcelable list of Folder.ImapFolder. Its presence is
        // not part of the hasExtra check above.
        val folderIdList = IntentCompat.getParcelableArrayListExtra(
            intent,
            "FOLDER_ID_LIST",
            Folder.ImapFolder::class.java
        )

        val operationData =
            ListFoldersAndRefreshOperationData(Folder.Invalid.folderId, accountId, folderIdList!!.toList())
        queue.addToQueue(factory.createListFolderAndRefreshOperation(operationData))
    }

    /**
     * Internal visibility makes this callable from the same module as well as through
     * enqueueOperation. Both extras are required. A FOLDER extra that cannot be read as a Folder
     * falls back to Folder.Invalid, which is then rejected below.
     */
    @Suppress("MagicNumber")
    internal fun enqueueRefresh(intent: Intent) {
        if (!intent.hasExtra("ACCOUNT_ID") || !intent.hasExtra("FOLDER")) {
            throw OperationQueueException(
                "Unable to queue refresh folder operation, missing required data in the provided intent"
            )
        }

        val accountId = intent.getLongExtra("ACCOUNT_ID", 0)
        val folder = intent.getParcelableExtra<Folder>("FOLDER") ?: Folder.Invalid

        if (folder.isInvalidFolder) {
            throw OperationQueueException("Operation ignored the provided FOLDER_ID can't be refreshed by this operation")
        }

        // The folder's virtual flag is passed along with its id and the account.
        val operationData = RefreshFolderOperationData(folder.folderId, folder.isVirtual(), accountId)
        queue.addToQueue(factory.createRefreshFolderOperation(operationData))
    }

    /**
     * Input forms are tried in order. Local ids plus TARGET_FOLDER_ID are grouped by account and
     * folder. Otherwise uids, TARGET_FOLDER_ID and ACCOUNT_ID are all required; those mails are
     * grouped by their own folders, or all attributed to FOLDER_ID when that extra is present.
     */
    private fun enqueueMove(intent: Intent) {
        if (intent.hasExtra("MESSAGES_IDs") &&
            intent.hasExtra("TARGET_FOLDER_ID")
        ) {
            val messagesId = (intent.getLongArrayExtra("MESSAGES_IDs") ?: LongArray(0)).toList()
            val groupedMails = splitMessagesByAccountAndFolder(messagesId)
            for ((first, folderMap) in groupedMails) enqueueMovePerFolder(folderMap, intent, first)
            return
        }

        if (!intent.hasExtra("MESSAGES_UIDs") ||
            !intent.hasExtra("TARGET_FOLDER_ID") ||
            !intent.hasExtra("ACCOUNT_ID")
        ) {
            throw OperationQueueException("Unable to queue operation")
        }

        val accountId = intent.getLongExtra("ACCOUNT_ID", -123L)
        // FOLDER_ID is not in the check above; when it is absent, the mails are grouped by their
        // own folders.
        val sourceFolder = intent.getLongExtra("FOLDER_ID", -123L)
        val messagesUids = intent.getStringArrayExtra("MESSAGES_UIDs")?.toList() ?: listOf()
        if (!intent.hasExtra("FOLDER_ID")) {
            enqueueMovePerFolder(groupMessagesByFolder(accountId, messagesUids), intent, accountId)
            return
        }

        // When FOLDER_ID is given, every mail fetched by uid is attributed to that folder
        // regardless of its stored folderId.
        val mails = mailProviderClient.getMails(accountId, messagesUids)
        enqueueMovePerFolder(mapOf<Long, List<Mail>>(sourceFolder to mails), intent, accountId)
    }

    /**
     * TARGET_FOLDER_ID is wrapped as an ImapFolder to resolve the local MailFolder, once per
     * source folder. A group is skipped when the target is not found or equals the source; for
     * example, moving mails from folder 5 to folder 5 queues nothing.
     */
    private fun enqueueMovePerFolder(folderMap: Map<Long, List<Mail>>, intent: Intent, accountId: Long) {
        for ((sourceFolderId, mails) in folderMap) {
            val messagesUids = ArrayList(mails.map { m -> m.uid })
            val destination = Folder.ImapFolder(
                intent.getLongExtra("TARGET_FOLDER_ID", -123L)
            )

            val targetFolder = folderRepository.getMailFolder(destination)

            if (targetFolder != null && targetFolder.id != sourceFolderId) {
                val operationData = MoveMailsOperationData(
                    sourceFolderId,
                    targetFolder.id,
                    accountId,
                    messagesUids
                )
                queue.addToQueue(factory.createMoveMailsOperation(operationData))
            }
        }
    }

    /**
     * Inputs are checked in this order: MESSAGES_IDs, then uids with ACCOUNT_ID, then a single
     * MESSAGE_ID. Only the single-id path reads SKIP_MOVE_TO_TRASH, which defaults to false. With
     * none of these, a CommandException is thrown.
     */
    private fun enqueueDelete(intent: Intent) {
        if (intent.hasExtra("MESSAGES_IDs")) {
            val messagesIds = intent.getLongArrayExtra("MESSAGES_IDs")?.toList() ?: listOf()
            queueDeleteForMails(messagesIds)
        } else if (intent.hasExtra("MESSAGES_UIDs") &&
            intent.hasExtra("ACCOUNT_ID")
        ) {
            val accountId =
                intent.getLongExtra("ACCOUNT_ID", -123L)
            val messagesUid = intent.getStringArrayExtra("MESSAGES_UIDs")?.toList() ?: listOf()
            queueDeleteForMails(accountId, messagesUid)
        } else if (intent.hasExtra("MESSAGE_ID")) {
            enqueueDeleteForSingleMail(
                intent.getLongExtra("MESSAGE_ID", -123L),
                intent.getBooleanExtra("SKIP_MOVE_TO_TRASH", false)
            )
        } else {
            throw CommandException("Unable to enqueue delete, required params not provided")
        }
    }

    /**
     * The extended lookup is tried first, with plain getMail as a fallback; if both return null,
     * nothing is queued. The Trash folder is looked up even when skipMoveToTrash is true, and if
     * it is absent the operation is dropped. The source is the mail's stored folderId.
     */
    private fun enqueueDeleteForSingleMail(mailId: Long, skipMoveToTrash: Boolean) {
        var mail = mailProviderClient.getMailExtended(mailId)
        if (mail == null) mail = mailProviderClient.getMail(mailId)
        if (mail != null) {
            val oldFolderId = mail.folderId
            val targetFolder = folderRepository.getMailFolder(mail.accountId, FolderType.ImapFolder.Trash)
            if (targetFolder != null) {
                val operationData = DeleteMailsOperationData(
                    oldFolderId,
                    targetFolder.id,
                    mail.accountId,
                    listOf(mailId),
                    skipMoveToTrash
                )
                queue.addToQueue(factory.createDeleteMailOperation(operationData))
            }
        }
    }

    /**
     * For each account and folder group, the type of the source folder decides the action. Mails
     * in Spam or Trash are deleted permanently, with target -1 and the skip flag true. Mails in
     * any other folder, including one the repository cannot find, move to the account's Trash with
     * the skip flag false, and are skipped if there is no Trash. Example: three mails in Inbox and
     * one in Trash for the same account give two operations: Inbox to Trash with skip false, and
     * Trash with target -1 and skip true.
     */
    private fun queueDeleteForMails(messagesIds: List<Long>) {
        val groupedMails = splitMessagesByAccountAndFolder(messagesIds)
        for ((accountId, folderMap) in groupedMails) {
            for ((folderId, mails) in folderMap) {
                val existingFolder = folderRepository.getMailFolder(Folder.ImapFolder(folderId))

                when (existingFolder?.type) {
                    is FolderType.ImapFolder.Spam,
                    is FolderType.ImapFolder.Trash -> {
                        val operationData = DeleteMailsOperationData(
                            folderId,
                            -1L,
                            accountId,
                            mails.map { it.id },
                            true
                        )
                        queue.addToQueue(factory.createDeleteMailOperation(operationData))
                    }
                    else -> {
                        val targetFolder = folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Trash)
                        if (targetFolder != null) {
                            val operationData = DeleteMailsOperationData(
                                folderId,
                                targetFolder.id,
                                accountId,
                                mails.map { it.id },
                                false
                            )
                            queue.addToQueue(factory.createDeleteMailOperation(operationData))
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the account's mails by uid and buckets them by folderId, keeping fetch order within
     * each bucket. Uids for which getMails returns no mail contribute nothing.
     */
    private fun groupMessagesByFolder(accountId: Long, messageUids: List<String>): Map<Long, List<Mail>> {
        val groupedMails = mutableMapOf<Long, MutableList<Mail>>()
        val mails = mailProviderClient.getMails(accountId, messageUids)
        for (mail in mails) {
            groupedMails.getOrPut(mail.folderId) { mutableListOf() }.add(mail)
        }
        return groupedMails
    }

    /**
     * Builds a two-level map from accountId to folderId to mails. The columns are passed as one
     * comma-joined string. Ids for which no mail comes back do not appear, so an empty result
     * makes every caller queue nothing.
     */
    private fun splitMessagesByAccountAndFolder(messageIds: List<Long>): Map<Long, Map<Long, List<Mail>>> {
        val accountSplit = mutableMapOf<Long, MutableMap<Long, MutableList<Mail>>>()

        val mails = mailProviderClient.getMails(messageIds, "account_id,folderId")
        for (mail in mails) {
            val accountId = mail.accountId
            val folderId = mail.folderId

            accountSplit.getOrPut(accountId) { mutableMapOf() }
                .getOrPut(folderId) { mutableListOf() }
                .add(mail)
        }

        return accountSplit
    }

    /**
     * The uid variant of queueDeleteForMails works for a single account. It applies the same rule:
     * permanent delete for Spam and Trash, a move to Trash for every other folder.
     */
    private fun queueDeleteForMails(accountId: Long, messageUids: List<String>) {
        val groupedMails = groupMessagesByFolder(accountId, messageUids)
        for ((folderId, mails) in groupedMails) {
            val existingFolder = folderRepository.getMailFolder(Folder.ImapFolder(folderId))

            when (existingFolder?.type) {
                is FolderType.ImapFolder.Spam,
                is FolderType.ImapFolder.Trash -> {
                    val operationData = DeleteMailsOperationData(
                        folderId,
                        -1L,
                        accountId,
                        mails.map { it.id },
                        true
                    )
                    queue.addToQueue(factory.createDeleteMailOperation(operationData))
                }
                else -> {
                    val targetFolder = folderRepository.getMailFolder(accountId, FolderType.ImapFolder.Trash)
                    if (targetFolder != null) {
                        val operationData = DeleteMailsOperationData(
                            folderId,
                            targetFolder.id,
                            accountId,
                            mails.map { it.id },
                            false
                        )
                        queue.addToQueue(factory.createDeleteMailOperation(operationData))
                    }
                }
            }
        }
    }

    /**
     * Runs the block only for a non-null cursor. The cursor is closed in finally, so it is closed
     * even when the block throws.
     */
    private fun Cursor?.runAndClose(runnable: (Cursor) -> Unit) {
        if (this != null) {
            try {
                runnable(this)
            } finally {
                Io.closeQuietly(this)
            }
        }
    }

    /**
     * Produces one "(key : value - class), " entry per extra whose value is not null, each
     * followed by a trailing comma and space. With no extras the result is an empty string.
     * Example: ACCOUNT_ID=4L gives "(ACCOUNT_ID : 4 - java.lang.Long), ".
     */
    private fun createIntentExtrasString(intent: Intent): String {
        val bundle = intent.extras

        return buildString {
            if (bundle != null) {
                for (key in bundle.keySet()) {
                    bundle.get(key)?.let {
                        append("($key : $it - ${it.javaClass.name}), ")
                    }
                }
            }
        }
    }
}
