/*
 * Room data access for outbox mails and their attachments. Listing and existence queries skip rows
 * already in SUCCESS, and a cleanup query picks unrecoverable failures older than a cutoff. The
 * Flow queries re-emit whenever the outbox_mail table changes. New mails are stored together with
 * their attachments in one transaction that stamps each attachment with the new mail's row id.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface OutboxDao {

    /**
     * Returns every non-SUCCESS mail for the account, newest first, which includes failed and
     * still-sending ones.
     */
    @Query("select * from outbox_mail where accountId = :accountId and outboxSyncState != 'SUCCESS' order by creationDate desc")
    fun getAllMails(accountId: Long): List<OutboxMail>

    @Query(
        "select * from outbox_mail where outboxSyncState = 'FAIL_NOT_RECOVERABLE' and creationDate < :before " +
            "and accountId = :accountId"
    )
    /**
     * Only FAIL_NOT_RECOVERABLE rows strictly older than the cutoff are returned. Pending or
     * retryable failures are never picked.
     */
    suspend fun getMailsBefore(accountId: Long, before: Date): List<OutboxMail>

    /**
     * The transaction rolls back the mail insert if the attachment insert fails. copy overwrites
     * each attachment's mailId, such as the placeholder 0, with the id just generated.
     */
    @Transaction
    fun insertMailWithAttachments(outboxMail: OutboxMail, attachments: List<OutboxAttachment>) {
        val mailId = insertMail(outboxMail)
        insertAttachments(attachments.map { it.copy(mailId = mailId) })
    }

    @Insert
    fun insertMail(mail: OutboxMail): Long

    @Query("delete from outbox_mail where id = :id")
    fun deleteMailById(id: Long)

    @Query("delete from outbox_mail where accountId = :accountId")
    fun deleteMailByAccountId(accountId: Long)

    @Query(
        "delete from outbox_mail where outboxSyncState != 'SENDING' and id in (:ids) and accountId = :accountId"
    )
    /**
     * Rows in SENDING are left in place even when their id is listed, and ids belonging to another
     * account are ignored.
     */
    fun deleteMailsNotCurrentlySendingByIds(ids: Set<Long>, accountId: Long)

    @Query("update outbox_mail set outboxSyncState = :mailSyncState where id = :id")
    fun updateSyncState(id: Long, mailSyncState: OutboxSyncState)

    @Query("update outbox_mail set outboxSyncState = :mailSyncState, state = :enhancedStatus where id = :id")
    fun updateSyncState(id: Long, mailSyncState: OutboxSyncState, enhancedStatus: String)

    @Query("select * from outbox_mail")
    fun getOutboxUpdates(): Flow<List<OutboxMail>>

    @Query("select * from outbox_mail where accountId = :accountId")
    fun getAllMailsFlow(accountId: Long): Flow<List<OutboxMail>>

    @Insert
    fun insertAttachments(attachmentList: List<OutboxAttachment>)

    @Query("select count(*) > 0 from outbox_mail where accountId = :accountId and outboxSyncState != 'SUCCESS'")
    suspend fun hasMailsInOutbox(accountId: Long): Boolean
}
