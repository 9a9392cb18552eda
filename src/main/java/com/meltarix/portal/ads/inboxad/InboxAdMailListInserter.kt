package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.entities.InboxAdData

/**
 * Places inbox ad items between the mail items of a list.
 */
class InboxAdMailListInserter {

    /**
     * This method merges permanently saved inbox ad items from inboxAdDB and temporary loaded mail items.
     *
     * @param mailItems list of mail items loaded from mail database, will be sorted by it internal date.
     * @param inboxAdsFromInboxAdDB list of loaded inbox ads, will be sorted by position.
     */
    fun createListOfInboxAdsAndTimestamp(mailItems: MutableList<Item>, inboxAdsFromInboxAdDB: List<InboxAdData>): List<InboxAdItem> {
        val mailItemWithAdsAndTimestamp = ArrayList<InboxAdItem>()
        // Sorts the caller's list in place, newest first.
        mailItems.sortByDescending { it.internalDate }
        // if list of mail items is empty, there is not match for Inbox ad.
        val mailsWithNoAds = mailItems.filterIsInstance<MailItem>()
        // Without at least one MailItem, no ads are placed and the result is empty.
        if(mailsWithNoAds.isNotEmpty()) {
            // the list must not be modified, therefore an copy is required.
            val mergedList = mailItems.toMutableList()
            // ensure that list is sorted by position.
            val sortedInboxAdsAccordingToPositions = inboxAdsFromInboxAdDB.sortedBy { it.position }
            // Ascending positions matter because each placed ad shifts later items, so a position
            // counts earlier ads too. Mails A,B,C with ads at 2 and 4 give A,ad,B,ad,C.
            for (inboxAdData in sortedInboxAdsAccordingToPositions) {
                createInboxAdItem(inboxAdData, mergedList)?.also { result ->
                    mailItemWithAdsAndTimestamp.add(result)
                }
            }
        }
        return mailItemWithAdsAndTimestamp
    }

    private fun createInboxAdItem(inboxAdData: InboxAdData, mailItems: MutableList<Item>): InboxAdItem? {
        var inboxAdItem: InboxAdItem? = null
        if (inboxAdData.position <= mailItems.size) {
            // Position is 1-based and must be at least 1.
            val indexInList = inboxAdData.position - 1
            // One above the item it displaces, so a newest-first sort keeps the ad directly before
            // it, e.g. 1000 gives 1001.
            val timestamp = mailItems[indexInList].internalDate + 1
            // merge now the inbox ads and mails into one list
            mailItems.add(indexInList, InboxAdItem(timestamp, inboxAdData))
            inboxAdItem = InboxAdItem(timestamp, inboxAdData)
        } else if (inboxAdData.position == mailItems.size + 1) { //if position is right after the last item
            // set timestamp one less than last mail
            val lastMailTimestamp = mailItems.last().internalDate - 1
            inboxAdItem = InboxAdItem(lastMailTimestamp, inboxAdData)
        }
        return inboxAdItem
    }

}
