package com.meltarix.portal.mail.maillist.view

import androidx.annotation.VisibleForTesting
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.Tracking2ListType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.SearchQuery

@Suppress("NestedBlockDepth")
@VisibleForTesting
internal suspend fun MailListAdapterUpdate.toMailListInfo(mailListModuleAdapter: MailListModuleAdapter): MailListInfo {
    // Central inbox, search, virtual and IMAP folders each map to their own tracking list type.
    val listType = folderUpdate.folderType.toTracking2ListType().value
    // A Folder gets its tracking name from the adapter, a SearchQuery gets "search", and any other
    // list or a null name ends as null.
    val folderName = when (val folder = mailList) {
        is Folder -> {
            // Any one-inbox folders in the update mark the name as central inbox.
            val isCentralInbox = oneInboxFolders.isNotEmpty()
            mailListModuleAdapter.getFolderTrackingName(folder, isCentralInbox)
        }
        else -> null
    }
        ?: if (mailList is SearchQuery) "search" else null
    val unreadCount = mailListModuleAdapter.getUnreadMailCount(mailList)
    // Ads count toward both totals. For example, 20 items with 3 ads give adMessageCount 3 and
    // totalMessageCount 20.
    val adMessageCount = newListItems.count { it.isAd }
    val totalMessageCount = newListItems.size
    // This is the adapter's stored mail count, not the number of list items in this update.
    val messageCount = mailListModuleAdapter.getMailItemCount(mailList)

    return MailListInfo(
        listType, folderName, unreadCount = unreadCount, adMessageCount = adMessageCount,
        totalMessageCount = totalMessageCount, messageCountTotal = messageCount
    )
}

/**
 * The exhaustive when makes any new FolderType subtype fail to compile until it is mapped.
 */
internal fun FolderType.toTracking2ListType(): Tracking2ListType = when (this) {
    is FolderType.ImapFolder -> Tracking2ListType.PHYSICAL_FOLDER
    is FolderType.Special.Search -> Tracking2ListType.SEARCH
    is FolderType.Special.UnifiedInbox -> Tracking2ListType.CENTRAL_INBOX
    is FolderType.VirtualFolder -> Tracking2ListType.VIRTUAL_FOLDER
}
