package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import javax.inject.Inject

/**
 * Works out, for the folder syncs MailSyncer builds, which mails are new, changed or gone between
 * the server's list and the mail database.
 */
class SyncChangeSetCalculator @Inject constructor(
    @Suppress("unused") private val mailSyncRepository: MailSyncRepository
) {

    /**
     * The server's list holds the folder's newest mails. A local mail missing from it is gone on
     * the server when the list is the whole folder ([isComplete]) or when the mail is not older
     * than the oldest mail of the list (older ones are just outside the window loaded).
     */
    fun calculate(
        localMails: List<MailEntity>,
        remoteHeaders: List<RestMessageHeaderResponse>,
        isComplete: Boolean
    ): SyncChangeSet {
        val remoteUids = remoteHeaders.mapNotNull { it.remoteUid }.toSet()
        val localUids = localMails.map { it.remoteMailUid }.toSet()
        val oldestRemote = remoteHeaders.mapNotNull { it.receivedDate ?: it.date }.minOrNull()
        val removed = localMails.filter { mail ->
            mail.remoteMailUid !in remoteUids &&
                (isComplete || oldestRemote == null || mail.internalDate >= oldestRemote)
        }
        return SyncChangeSet(
            newRemoteUids = remoteUids - localUids,
            removedMails = removed
        )
    }

    /** The mails the server has that are not stored, and the stored ones it no longer has. */
    data class SyncChangeSet(val newRemoteUids: Set<String>, val removedMails: List<MailEntity>)
}
