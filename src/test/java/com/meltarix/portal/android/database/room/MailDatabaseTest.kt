package com.meltarix.portal.android.database.room

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.MessageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MailDatabase::class.java)
        .allowMainThreadQueries().build()
    private val mailDao = db.mailDao()
    private val folderDao = db.folderDao()
    private val inbox: Long

    init {
        db.openHelper.writableDatabase.execSQL("INSERT INTO account_entity (id, uid) VALUES (?, ?)", arrayOf<Any>(1L, "acc"))
        inbox = folderDao.insert(folder("INBOX", FolderType.ImapFolder.Inbox.value, parent = 0))
    }

    @After
    fun close() = db.close()

    private fun folder(path: String, type: Int, parent: Long) = FolderEntity(
        remoteFolderUid = "r-$path", accountUid = "acc", accountId = 1, name = path.substringAfterLast('/'), path = path,
        type = type, unreadCount = 0, totalMailCount = 0, isSyncEnabled = true, parentFolderId = parent,
        currentlyRefreshing = false, sortingPath = path, expireDays = null
    )

    private fun mail(uid: String, subject: String = "subject", unread: Boolean = false, starred: Boolean = false,
                     hidden: Int = 0, type: MessageType = MessageType.EMAIL, id: Long = 0) = MailEntity(
        id = id, remoteMailUid = uid, folderId = inbox, accountUid = "acc", accountId = 1, subject = subject,
        sender = "Jane", from = "jane@example.org", replyTo = null, to = "me@example.org", cc = null, bcc = null,
        date = 5L, internalDate = 5L, priority = 3, bodyUri = null, preview = "preview of $uid", textBody = null,
        isUnread = unread, isStarred = starred, syncStatus = 0, isVisible = true, isHidden = hidden,
        bodyDownloaded = 0, previewDownloaded = 0, mailBodyUri = null, pgpType = null, mailType = type.text
    )

    @Test
    fun insertOrUpdateInsertsANewMailAndUpdatesTheRowOfAKnownOne() = runBlocking {
        val id = mailDao.insertOrUpdate(mail("m1"))
        assertTrue(id > 0)

        // same key again: the insert is ignored, the stored row is updated in place
        assertEquals(id, mailDao.insertOrUpdate(mail("m1", subject = "changed", id = id)))
        assertEquals("changed", mailDao.getById(id).subject)
        assertEquals(listOf(id), mailDao.getMailIdsByAccountUuid("acc"))
    }

    @Test
    fun favouritesCountFollowsTheUnreadStatesAskedFor() {
        mailDao.insert(listOf(mail("a", unread = true, starred = true), mail("b", starred = true), mail("c", unread = true)))

        assertEquals(1, mailDao.getFavouriteMailsCount("acc", setOf(true)))
        assertEquals(2, mailDao.getFavouriteMailsCount("acc", setOf(true, false)))
    }

    @Test
    fun swipedInboxAdsAreFoundAndRemovedButMailsStay() {
        mailDao.insert(listOf(mail("ad", hidden = 1, type = MessageType.EMAIL_AD), mail("mail", hidden = 1)))

        assertEquals(1, mailDao.areInboxAdsHidden("acc"))
        assertEquals(1, mailDao.deleteAllSwipedInboxAdsForAccount(1, "1", MessageType.EMAIL.text))
        assertEquals(listOf("mail"), mailDao.getAllRemoteMailUuids("acc"))
    }

    @Test
    fun fullTextSearchMatchesWordsOfTheSanitizedTerm() = runBlocking {
        mailDao.insert(listOf(mail("x", subject = "quarterly report"), mail("y", subject = "holiday")))

        // the hyphen becomes a space, so both words must occur
        assertEquals(listOf("x"), mailDao.getFullTextSearchFlow("quarterly-report").first().map { it.remoteMailUid })
        assertTrue(mailDao.getFullTextSearchFlow("report", accountId = 2).first().isEmpty())
    }

    @Test
    fun deletingAFolderDeletesItsMailsAndSubFoldersAreCounted() = runBlocking {
        folderDao.insert(folder("INBOX/Work", FolderType.ImapFolder.Unknown.value, parent = inbox))
        mailDao.insert(mail("m"))

        assertEquals(1, folderDao.getByIdWithSubFolderCount(inbox)!!.subFolderCount)
        folderDao.deleteById(inbox)
        assertTrue(mailDao.getMailIdsByAccountUuid("acc").isEmpty())
    }

    @Test
    fun aSmartCategoryListsItsLinkedMailsAndNewSendersUntilTheyAreCleared() = runBlocking {
        val shopping = db.virtualFolderDao().insert(
            VirtualFolderEntity(remoteUid = "v1", accountUid = "acc", accountId = 1, name = "Shopping", type = FolderType.SmartFolder.Orders.name)
        )
        val (order, other) = mailDao.insert(listOf(mail("order", unread = true), mail("other")))
        db.mailVirtualFolderXRefDao().insertOrReplace(listOf(MailVirtualFolderXRefEntity(order, shopping, isNew = true)))
        val xRefDao = db.mailVirtualFolderXRefDao()

        assertEquals(FolderType.SmartFolder.Orders, db.virtualFolderDao().getVirtualFolderFor(1, "shopping")!!.virtualFolderType)
        assertEquals(listOf(order), mailDao.getShoppingMailUpdates("acc").first())
        assertEquals(listOf("order"), xRefDao.getVisibleMailsForVirtualFolder(shopping, listOf(true, false), listOf(true, false), listOf(true, false)).first().map { it.remoteMailUid })
        assertEquals(listOf("Jane"), db.virtualFolderDao().getMailsSendersFlow(shopping, listOf(true), listOf(true), 5).first())

        xRefDao.updateIsNewForMailsIn(listOf(order, other))
        assertTrue(db.virtualFolderDao().getMailsSendersFlow(shopping, listOf(true), listOf(true), 5).first().isEmpty())
    }
}
