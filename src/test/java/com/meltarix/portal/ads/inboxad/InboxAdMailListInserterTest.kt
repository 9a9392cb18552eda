package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.model.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Placement of stored inbox ads between the mails of a folder, by their 1-based positions. */
class InboxAdMailListInserterTest {
    private fun ad(position: Int) = InboxAdData(
        uuid = "ad$position", accountUuid = "acc", folderType = "inbox", position = position, type = MessageType.EMAIL_AD,
        sender = "Shop", subject = "Sale", preview = null, contentUrl = "https://127.0.0.1/ad", iconUrl = null,
        avatarIconUri = null, optoutUrl = null, campaignId = null, bannerId = null, ppid = null, timestamp = 0, expiresAt = 0,
    )

    @Test
    fun adsTakeTheDateJustAboveTheMailTheyPrecedeOrJustBelowTheLastMail() {
        val mails = mutableListOf<Item>(MailItem(100), MailItem(300), MailItem(200))
        val placed = InboxAdMailListInserter().createListOfInboxAdsAndTimestamp(mails, listOf(ad(4), ad(2), ad(6)))
        // newest first: 300, 200, 100; the ad at 2 goes before 200, the ad at 4 (counting the first ad) before 100,
        // the ad at 6 right after the last item
        assertEquals(listOf(201L, 101L, 99L), placed.map { it.internalDate })
        assertEquals(listOf("ad2", "ad4", "ad6"), placed.map { it.inboxAdResponse?.uuid })
        assertEquals(listOf(300L, 200L, 100L), mails.map { it.internalDate })
    }

    @Test
    fun noMailsOrPositionsBeyondTheListPlaceNothing() {
        assertTrue(InboxAdMailListInserter().createListOfInboxAdsAndTimestamp(mutableListOf(InboxAdItem(5)), listOf(ad(1))).isEmpty())
        assertTrue(InboxAdMailListInserter().createListOfInboxAdsAndTimestamp(mutableListOf(MailItem(5)), listOf(ad(3))).isEmpty())
    }
}
