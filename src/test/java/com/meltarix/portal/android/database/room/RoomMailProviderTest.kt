/*
 * Tests RoomMailProvider through the ContentResolver against an in-memory MailDatabase. The
 * constructor first hands that database to DatabaseModule, then registers the provider, then
 * inserts account 1 and an inbox with syncing off. The test inserts mails through the DAO and
 * reads them through the extended mail view. It hides one mail by update and deletes another by
 * its single-mail URI, checking each change both through the provider and in the database.
 */
package com.meltarix.portal.android.database.room

import android.app.Application
import android.content.ContentValues
import androidx.room.Room
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomMailProviderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, MailDatabase::class.java).allowMainThreadQueries().build()
    private val authority = RoomMailProvider.getAuthority(app)
    private val resolver = app.contentResolver
    private val inbox: Long

    init {
        // Set before the provider is created, so any lookup through DatabaseModule afterwards
        // finds this in-memory database; asking for the inbox-ad database throws.
        DatabaseModule.setRoomDatabaseInjectionComponent(object : RoomDatabaseInjectionComponent {
            override val mailDatabase: MailDatabase = db
            override val inboxAdDatabase: InboxAdRoomDatabase get() = throw UnsupportedOperationException()
        })
        // Registers the provider under the app's authority, so resolver calls that use that
        // authority reach it.
        Robolectric.setupContentProvider(RoomMailProvider::class.java, authority)
        db.openHelper.writableDatabase.execSQL("INSERT INTO account_entity (id, uid) VALUES (?, ?)", arrayOf<Any>(1L, "acc"))
        // isSyncEnabled is false, which matches the "0" the query filter asks for.
        inbox = db.folderDao().insert(
            FolderEntity(
                remoteFolderUid = "r", accountUid = "acc", accountId = 1, name = "INBOX", path = "INBOX",
                type = FolderType.ImapFolder.Inbox.value, unreadCount = 0, totalMailCount = 0, isSyncEnabled = false,
                parentFolderId = 0, currentlyRefreshing = false, sortingPath = "INBOX", expireDays = null
            )
        )
    }

    @After
    fun close() = db.close()

    /**
     * Returns the new mail's row id.
     */
    private fun mail(uid: String) = db.mailDao().insert(
        MailEntity(
            remoteMailUid = uid, folderId = inbox, accountUid = "acc", accountId = 1, subject = uid,
            sender = "Jane", from = "jane@example.org", replyTo = null, to = "me@example.org", cc = null, bcc = null,
            date = 5L, internalDate = 5L, priority = 3, bodyUri = null, preview = "", textBody = null,
            isUnread = true, isStarred = false, syncStatus = 0, isVisible = true, isHidden = 0,
            bodyDownloaded = 0, previewDownloaded = 0, mailBodyUri = null, pgpType = null, mailType = MessageType.EMAIL.text
        )
    )

    /**
     * Filters the extended view on folder type, hidden flag and sync flag, orders it by remote
     * uid, and collects column 1 (remote_mail_uid) until the cursor runs out; use closes the
     * cursor.
     */
    private fun uidsOfInboxMails(hidden: Int): List<String> = resolver.query(
        RoomMailProvider.getMailExtendedViewUri(authority), arrayOf("_id", "remote_mail_uid", "folderType"),
        "folderType = ? AND isHidden = ? AND isSyncEnabled = ?",
        arrayOf(FolderType.ImapFolder.Inbox.value.toString(), hidden.toString(), "0"), "remote_mail_uid"
    )!!.use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(1) else null }.toList() }

    @Test
    fun mailsAreReadWithTheirFolderAndChangedByTheProviderColumns() {
        val a = mail("a")
        val b = mail("b")
        assertEquals(listOf("a", "b"), uidsOfInboxMails(hidden = 0))

        val hidden = ContentValues().apply { put("isHidden", 1) }
        // One row is updated: the one whose id a is bound into the IN clause.
        assertEquals(1, resolver.update(RoomMailProvider.getMailHiddenUri(authority), hidden, "_id IN (?)", arrayOf(a.toString())))
        assertEquals(listOf("a"), uidsOfInboxMails(hidden = 1))
        // The DAO sees the change, so the provider wrote to this database.
        assertEquals(1, db.mailDao().getMailBlocking(a).isHidden)

        // Deletes b through its single-mail URI, and one row is reported.
        assertEquals(1, resolver.delete(RoomMailProvider.getSingleMailUri(authority, b), null, null))
        // a is hidden and b is gone, so no unhidden inbox mail is left.
        assertEquals(emptyList<String>(), uidsOfInboxMails(hidden = 0))
    }
}
