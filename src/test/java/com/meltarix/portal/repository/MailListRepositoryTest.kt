/*
 * Tests MailListRepository against an in-memory Room MailDatabase. Main-thread queries are allowed
 * so that DAO calls run directly on the test thread. The init block inserts an account row with
 * raw SQL (id 1, uid "acc") and one inbox folder, which every mail uses as its folder. The mail
 * helper fills every MailEntity column with fixed values except the uid, the subject and the two
 * visibility flags. One test checks the per-mail maps of attachments and discount offers for list
 * rows. The other checks full-text search and the list of mails still lacking a text body. JUnit
 * builds a fresh instance for each test, so each test gets its own database, closed in @After.
 */
package com.meltarix.portal.repository

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.MessageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailListRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Room otherwise rejects queries on the main thread, which is the thread these tests run on.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, MailDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The repository is given a lambda that returns this same database.
     */
    private val repository = MailListRepository({ db }, app)
    private val inbox: Long

    init {
        // Only id and uid are set; the folder and mails below refer to this account by uid "acc"
        // and id 1.
        db.openHelper.writableDatabase.execSQL("INSERT INTO account_entity (id, uid) VALUES (?, ?)", arrayOf<Any>(1L, "acc"))
        // insert returns the new row id, which becomes the folderId of every mail.
        inbox = db.folderDao().insert(
            FolderEntity(
                remoteFolderUid = "r", accountUid = "acc", accountId = 1, name = "INBOX", path = "INBOX",
                type = FolderType.ImapFolder.Inbox.value, unreadCount = 0, totalMailCount = 0, isSyncEnabled = true,
                parentFolderId = 0, currentlyRefreshing = false, sortingPath = "INBOX", expireDays = null
            )
        )
    }

    @After
    fun close() = db.close()

    /**
     * With the defaults (visible, hidden 0) the row is one the list shows. The returned row id
     * serves the tests as the mail id.
     */
    private fun mail(uid: String, subject: String, visible: Boolean = true, hidden: Int = 0) = db.mailDao().insert(
        MailEntity(
            remoteMailUid = uid, folderId = inbox, accountUid = "acc", accountId = 1, subject = subject,
            sender = "Jane", from = "jane@example.org", replyTo = null, to = "me@example.org", cc = null, bcc = null,
            date = 5L, internalDate = 5L, priority = 3, bodyUri = null, preview = "", textBody = null,
            isUnread = false, isStarred = false, syncStatus = 0, isVisible = visible, isHidden = hidden,
            bodyDownloaded = 0, previewDownloaded = 0, mailBodyUri = "../Mail/$uid/Body", pgpType = null,
            mailType = MessageType.EMAIL.text
        )
    )

    @Test
    fun listRowsGetOnlyTheNonInlineAttachmentsAndTheOffersOfTheirMail() = runBlocking {
        val a = mail("a", "invoice")
        val b = mail("b", "holiday")
        db.openHelper.writableDatabase.apply {
            // Inserts an attachment row with a null content type, size 1 and a fixed uri and
            // status; only the mail id, name and type vary.
            fun attachment(mailId: Long, name: String, type: Int) = execSQL(
                "INSERT INTO attachment_entity (mailId, name, contentType, size, uri, status, type) VALUES (?, ?, ?, 1, 'u', 1, ?)",
                arrayOf<Any?>(mailId, name, null, type)
            )
            // By the assertions below, type 1 is left out as inline, so a keeps only bill.pdf.
            attachment(a, "bill.pdf", 0)
            attachment(a, "logo.png", 1)
            // b's only attachment has an empty name; the repository reports it as "Attachment".
            attachment(b, "", 0)
            // Only b gets a discount offer.
            execSQL(
                "INSERT INTO trusted_dialog_discount_offer_entity (mailId, description, discountCode, validUntil) VALUES (?, 'ten off', 'TEN', 9)",
                arrayOf<Any>(b)
            )
        }

        // The result is a map keyed by mail id.
        val attachments = repository.getNonInlineAttachmentsForMails(listOf(a, b))
        assertEquals(listOf("bill.pdf"), attachments.getValue(a).map { it.fileName })
        assertEquals(listOf("Attachment"), attachments.getValue(b).map { it.fileName })
        assertEquals(listOf("TEN"), repository.getTrustedDialogDiscountOffers(listOf(a, b)).getValue(b).map { it.discountCode })
        // For a, with no offer, the map holds no list, so the lookup yields null rather than an
        // empty list.
        assertEquals(null, repository.getTrustedDialogDiscountOffers(listOf(a))[a])
    }

    @Test
    fun fullTextSearchFindsOnlyMailsTheListShows() = runBlocking {
        // All three subjects contain "invoice", but only this mail is both visible and not hidden.
        mail("shown", "invoice march")
        mail("hidden", "invoice april", hidden = 1)
        mail("invisible", "invoice may", visible = false)

        // first() takes the flow's current result.
        val found = repository.getVisibleMailsFlowForFullTextSearch(1, "invoice").first()
        assertEquals(listOf("shown"), found.map { it.remoteMailUid })
        // With account id -100, the same single mail is found.
        assertEquals(listOf("shown"), repository.getVisibleMailsFlowForFullTextSearch(-100, "invoice").first().map { it.remoteMailUid })

        // a loaded text body is searchable and the mail is not asked for again
        val id = db.mailDao().getMailsWithoutTextBody(inbox, 10).single { it.remoteMailUid == "shown" }.id
        db.mailDao().updateTextBody(id, "the quarterly figures")
        // "quarterly" appears only in the body, so this match comes from the loaded text.
        assertEquals(listOf("shown"), repository.getVisibleMailsFlowForFullTextSearch(1, "quarterly").first().map { it.remoteMailUid })
        // The hidden and invisible mails still count as lacking a body, though search never
        // returns them. Sorting makes the check independent of the DAO's order.
        assertEquals(listOf("hidden", "invisible"), db.mailDao().getMailsWithoutTextBody(inbox, 10).map { it.remoteMailUid }.sorted())
    }
}
