/*
 * Exercises InboxAdDao and the image DAO on an in-memory InboxAdRoomDatabase, so each test calls
 * the DAOs directly and gets a fresh database that is closed after it. ad() builds one account's
 * ads with fixed values and varies only uuid, folder type, message type and timestamp, so a stored
 * row can be compared with a copy of what went in.
 */
package com.meltarix.portal.android.database.room

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.model.MessageType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxAdRoomDatabaseTest {

    /**
     * The database lives in memory, so nothing outlives the test, and main-thread queries are
     * allowed because the tests call straight from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), InboxAdRoomDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.inboxAdDao()

    @After
    fun close() = db.close()

    /**
     * The targeting map and the list of click URLs let the round trip also check how those values
     * are stored.
     */
    private fun ad(uuid: String, folderType: String = "inbox", type: MessageType = MessageType.EMAIL_AD, timestamp: Long = 10) = InboxAdData(
        uuid = uuid, accountUuid = "acc", folderType = folderType, position = 2, type = type, sender = "Shop",
        subject = "Offer", preview = null, contentUrl = "unit/1", iconUrl = null, avatarIconUri = null, optoutUrl = null,
        campaignId = "c", bannerId = null, ppid = null, targetingParameters = mapOf("section" to "inbox"),
        clickTrackingUrls = listOf("click/1", "click/2"), timestamp = timestamp, expiresAt = 100
    )

    @Test
    fun newAdsReplaceOnlyTheAdsOfTheirFolderTypeAndKeepTheirValues() {
        // The first call stores one inbox ad and one shopping ad.
        dao.clearExistingInboxAdsAndInsertNewOnes("acc", listOf(ad("old"), ad("shop", folderType = "shopping")), "inbox")
        // A second call for inbox removes the old inbox ad, keeps the shopping one, and returns
        // the new row ids.
        val ids = dao.clearExistingInboxAdsAndInsertNewOnes("acc", listOf(ad("new", type = MessageType.GOOGLE)), "inbox")

        assertEquals(setOf("shop", "new"), dao.getAllInboxAdByAccountUuidBlocking("acc").map { it.uuid }.toSet())
        val stored = dao.getInboxAdByUuidBlocking("new")!!
        // The stored row equals the input, with only adId filled with the generated id.
        assertEquals(ad("new", type = MessageType.GOOGLE).copy(adId = ids.single()), stored)
        assertEquals(mapOf("section" to "inbox"), stored.getTargeting())
    }

    @Test
    fun fallbackIsEnabledOnceAndOldAdsExpire() = runBlocking {
        dao.insert(listOf(ad("a", timestamp = 10), ad("b", timestamp = 50)))

        // The first call returns true; the second returns false because the fallback is already
        // enabled.
        assertTrue(dao.enableFallbackOf(dao.getInboxAd("a")!!))
        assertFalse(dao.enableFallbackOf(dao.getInboxAd("a")!!))
        // a, at timestamp 10, is older than b, at 50.
        assertEquals("a", dao.getTheOldestSavedAdForFolder("acc", "inbox")!!.uuid)

        // a, saved at 10, lies more than 20 before 60 and is removed; b, at 50, does not and
        // stays.
        dao.deleteInboxAdsOlderThanDeletionInterval(now = 60, deletionInterval = 20)
        assertEquals(listOf("b"), dao.getAllInboxAdByAccountUuidBlocking("acc", "inbox").map { it.uuid })
    }

    @Test
    fun imagesOfAnAdThatIsNotStoredAreRefused() {
        // parentAdId 99 names no stored ad.
        val image = InboxAdImage(parentAdId = 99, url = "u", clickUrl = null, clickTrackingUrls = emptyList(), width = 1, height = 1)
        val error = runCatching { db.inboxAdImageDao().insertInboxAdImages(listOf(image)) }.exceptionOrNull()

        // The foreign key to the parent ad makes SQLite refuse the insert.
        assertTrue(error is SQLiteConstraintException && error.message!!.contains("FOREIGN KEY"))
    }
}
