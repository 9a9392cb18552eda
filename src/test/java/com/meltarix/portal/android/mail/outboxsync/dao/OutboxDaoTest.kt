/*
 * Exercises the outbox DAO on an in-memory OutboxDatabase: a mail stored with its attachments and
 * deleted with them, sync state updates and the queries by account and date, and deletion that
 * spares some rows. mail() fixes every field except the account, the creation time and the uuid
 * derived from that time, so a stored row can be compared whole after copying in its generated id.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutboxDaoTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OutboxDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * One DAO for the whole test; attachments are read through a second DAO on the same database.
     */
    private val dao = db.outboxDao()

    @After
    fun close() = db.close()

    private fun mail(accountId: Long, created: Long, subject: String? = "s") = OutboxMail(
        accountId = accountId, subject = subject, sender = "Me", from = "Me <me@example.org>", previewText = null,
        to = "a@example.org", cc = null, bcc = null, priority = OutboxMailPriority.HIGH,
        dispositionNotificationRequested = true, bodyUri = "file:/b", creationDate = Date(created),
        outboxSyncState = OutboxSyncState.PENDING, forwardedQuotedMailId = null, replayedQuotedMailId = "9",
        isHtml = true, pgpType = "", uuid = "u-$created"
    )

    /**
     * mailId 0 is not the mail's id; the check on stored attachments shows each one carrying the
     * new mail's id.
     */
    private fun attachment() = OutboxAttachment(
        mailId = 0, name = "a.txt", attachmentUri = "file:/a", thumbnailUri = null, size = 3,
        contentType = null, attachmentSourceType = OutboxAttachmentSourceType.FORWARDED
    )

    @Test
    fun mailWithAttachmentsIsStoredReadBackAndDeletedTogether() {
        dao.insertMailWithAttachments(mail(1, 10), listOf(attachment(), attachment()))
        // single() also checks that exactly one mail belongs to account 1.
        val stored = dao.getAllMails(1).single()

        // Comparing whole objects shows that every field, the date and the enums included, comes
        // back unchanged.
        assertEquals(mail(1, 10).copy(id = stored.id), stored)
        val attachments = db.outboxAttachmentDao().getAttachmentsForMail(stored.id)
        assertEquals(listOf(stored.id, stored.id), attachments.map { it.mailId })
        assertEquals(OutboxAttachmentSourceType.FORWARDED, attachments[0].attachmentSourceType)

        dao.deleteMailById(stored.id)
        // Deleting the mail leaves none of its attachments behind.
        assertTrue(db.outboxAttachmentDao().getAttachmentsForMail(stored.id).isEmpty())
    }

    @Test
    fun sentMailsAreHiddenAndUnrecoverableOnesAreFoundByDate() = runBlocking {
        val old = dao.insertMail(mail(1, 10))
        val sent = dao.insertMail(mail(1, 20))
        val newer = dao.insertMail(mail(1, 30))
        // A mail of account 2 that must never show up in account 1's results.
        dao.insertMail(mail(2, 5))
        dao.updateSyncState(sent, OutboxSyncState.SUCCESS)
        dao.updateSyncState(old, OutboxSyncState.FAIL_NOT_RECOVERABLE, "TOO_BIG")
        dao.updateSyncState(newer, OutboxSyncState.FAIL_NOT_RECOVERABLE)

        // The SUCCESS mail is hidden and the rest come newest first: newer (30) before old (10).
        assertEquals(listOf(newer, old), dao.getAllMails(1).map { it.id })
        // Only old (10) is before 30; newer at exactly 30 is not, and the sent mail at 20 is not
        // returned either.
        assertEquals(listOf(old), dao.getMailsBefore(1, Date(30)).map { it.id })
        // The last mail is old, and its reason "TOO_BIG" is read back as `state`.
        assertEquals("TOO_BIG", dao.getAllMails(1).last().state)
        assertTrue(dao.hasMailsInOutbox(2))
        // Account 3 never had a mail.
        assertFalse(dao.hasMailsInOutbox(3))
    }

    @Test
    fun mailsBeingSentOrOfOtherAccountsAreNotDeleted() {
        val sending = dao.insertMail(mail(1, 10))
        val pending = dao.insertMail(mail(1, 20))
        val other = dao.insertMail(mail(2, 30))
        dao.updateSyncState(sending, OutboxSyncState.SENDING, "")

        // All three ids are passed for account 1, but only the pending mail is removed: sending is
        // in SENDING and other belongs to account 2.
        dao.deleteMailsNotCurrentlySendingByIds(setOf(sending, pending, other), 1)

        assertEquals(listOf(sending), dao.getAllMails(1).map { it.id })
        assertEquals(listOf(other), dao.getAllMails(2).map { it.id })
    }
}
