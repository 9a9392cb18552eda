/*
 * Fills an in-memory mail database with one account, one inbox, three mails and one smart category
 * linked to all three, then reads the category's mails through the repository under different
 * filter sets. The rows go in the order in which later ones use the generated ids of earlier ones.
 * The assertions fix how filters combine: READ and UNREAD widen each other, while FAVORITE and
 * ATTACHMENTS narrow the result.
 */
package com.meltarix.portal.android.mail.mailsync.repo

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A smart category's mails as the list's filter menu narrows them (read state, attachments,
 * favourites), on an in-memory mail database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualFolderRepositoryTest {

    /**
     * Built per test instance, so each test starts from an empty in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MailDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = VirtualFolderRepository { db }

    @After
    fun close() = db.close()

    @Test
    fun filtersNarrowTheCategorysMailsAndNoFilterListsAll() = runBlocking {
        // Account id 1 and uid "acc" are the values every folder, mail and category row below
        // refers to.
        db.openHelper.writableDatabase.execSQL("INSERT INTO account_entity (id, uid) VALUES (?, ?)", arrayOf<Any>(1L, "acc"))
        // insert returns the generated row id, which becomes every mail's folderId.
        val inbox = db.folderDao().insert(
            FolderEntity(
                remoteFolderUid = "r-INBOX", accountUid = "acc", accountId = 1, name = "INBOX", path = "INBOX",
                type = FolderType.ImapFolder.Inbox.value, unreadCount = 0, totalMailCount = 0, isSyncEnabled = true,
                parentFolderId = 0, currentlyRefreshing = false, sortingPath = "INBOX", expireDays = null
            )
        )
        // Only the uid and the three flags vary; the subject repeats the uid.
        fun mail(uid: String, unread: Boolean, starred: Boolean, attachments: Boolean) = MailEntity(
            remoteMailUid = uid, folderId = inbox, accountUid = "acc", accountId = 1, subject = uid,
            sender = "Jane", from = "jane@example.org", replyTo = null, to = "me@example.org", cc = null, bcc = null,
            date = 5L, internalDate = 5L, priority = 3, bodyUri = null, preview = null, textBody = null,
            isUnread = unread, isStarred = starred, hasNonInlineAttachments = attachments, syncStatus = 0,
            isVisible = true, isHidden = 0, bodyDownloaded = 0, previewDownloaded = 0, mailBodyUri = null,
            pgpType = null, mailType = "EMAIL"
        )
        // The type column holds the enum's name, while the display name is unrelated to it.
        val category = db.virtualFolderDao().insert(
            VirtualFolderEntity(remoteUid = "v1", accountUid = "acc", accountId = 1, name = "Shopping", type = FolderType.SmartFolder.Orders.name)
        )
        val ids = db.mailDao().insert(
            listOf(mail("new", true, false, false), mail("read", false, true, true), mail("starred-new", true, true, false))
        )
        // Every inserted id is linked, so the order of the ids returned by insert does not matter.
        db.mailVirtualFolderXRefDao().insertOrReplace(ids.map { MailVirtualFolderXRefEntity(it, category, isNew = false) })
        val folder = Folder.VirtualFolder(category)

        // Sorted so that the repository's row order does not affect the comparisons.
        fun uids(vararg filters: MailFilter) =
            runBlocking { repository.getMails(folder, filters.toSet()).map { it.remoteMailUid }.sorted() }

        // With no filter all three mails are listed.
        assertEquals(listOf("new", "read", "starred-new"), uids())
        // READ and UNREAD together cover every mail: new and starred-new are unread, read is read.
        assertEquals(listOf("new", "read", "starred-new"), uids(MailFilter.READ, MailFilter.UNREAD))
        // READ alone keeps only the mail with isUnread false.
        assertEquals(listOf("read"), uids(MailFilter.READ))
        // UNREAD with FAVORITE keeps only mails that are both: new is not starred and read is not
        // unread, leaving starred-new.
        assertEquals(listOf("starred-new"), uids(MailFilter.UNREAD, MailFilter.FAVORITE))
        // Only the mail named read has non-inline attachments.
        assertEquals(listOf("read"), uids(MailFilter.ATTACHMENTS))
    }
}
