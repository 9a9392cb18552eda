/*
 * Turns folder types into the short label strings used in tracking pixels, and builds the search
 * labels for result counts. All folder lookups go through one map, and unmapped types are reported
 * as "unknownfoldertype". The overloads differ in what takes precedence over the map: either the
 * central inbox account or the One Inbox feature flag.
 */
package com.meltarix.portal.tracking

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.mail.types.FolderType
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
object MailListTrackerHelper {

    /**
     * Types missing from this map fall back to the label of the Undefined entry.
     */
    private val folderTypeToLabelMap = mapOf(
        FolderType.ImapFolder.Inbox to "inbox",
        FolderType.ImapFolder.Archive to "archive",
        FolderType.ImapFolder.Drafts to "drafts",
        FolderType.ImapFolder.Sent to "sent",
        FolderType.ImapFolder.Spam to "spam",
        FolderType.ImapFolder.Outbox to "outbox",
        FolderType.ImapFolder.Trash to "deleted",
        FolderType.ImapFolder.Default to "customfolder",
        FolderType.ImapFolder.Undefined to "unknownfoldertype",
        FolderType.ImapFolder.Unknown to "unknown",
        FolderType.SmartFolder.General to "general",
        FolderType.SmartFolder.Social to "socialmedia",
        FolderType.SmartFolder.Newsletter to "newsletter",
        FolderType.SmartFolder.Orders to "tnt",
        FolderType.SmartFolder.UndefinedSmartFolder to "undefinedsmartfolder",
        FolderType.SmartFolder.Contracts to "contract",
        FolderType.Filter.Favorites to "favorite",
        FolderType.Special.Search to "search"
    )

    const val ONE_INBOX = "oneinbox"

    const val CENTRAL_INBOX = "centralinbox"

    const val SEARCH = "search"

    @JvmStatic
    fun folderTypeToPixelLabel(
        folderType: FolderType,
        accountId: Long
    ): String {
        // -100 is the account id of the central inbox
        return if (accountId == -100L) {
            CENTRAL_INBOX
        } else {
            folderTypeToLabelMap[folderType] ?: folderTypeToLabelMap[FolderType.ImapFolder.Undefined]!!
        }
    }

    @JvmStatic
    fun folderTypeToPixelLabel(
        folderType: FolderType,
        isOneInboxActivated: Boolean
    ): String {
        var type = folderType
        // With One Inbox active, the general smart folder is reported as oneinbox; every other
        // type uses the map.
        return if (isOneInboxActivated && type is FolderType.SmartFolder.General) {
            ONE_INBOX
        } else {
            folderTypeToLabelMap[type] ?: folderTypeToLabelMap[FolderType.ImapFolder.Undefined]!!
        }
    }

    @JvmStatic
    fun folderTypeToAdsPixelLabel(folderType: FolderType, isOneInboxActivated: Boolean): String {
        // The ads pixel reports an undefined smart folder as "unknownfoldertype" rather than
        // "undefinedsmartfolder".
        if (folderType == FolderType.SmartFolder.UndefinedSmartFolder) {
            return folderTypeToPixelLabel(FolderType.ImapFolder.Undefined, isOneInboxActivated)
        }
        return folderTypeToPixelLabel(folderType, isOneInboxActivated)
    }

    @JvmStatic
    fun contentPositionsForSearchQuery(searchQuery: String): String {
        val queryLengths = mutableListOf<Int>()

        val queries: List<String> = searchQuery.trim().split(" ")
        for (q in queries) {
            queryLengths.add(q.length)
        }

        return queryLengths.joinToString("|")
    }

    @JvmStatic
    fun searchResultsLabel(searchQuery: String, resultSize: Int): String {
        val contentPosition = contentPositionsForSearchQuery(searchQuery)
        return "count=$resultSize&contentposition=$contentPosition"
    }
}
