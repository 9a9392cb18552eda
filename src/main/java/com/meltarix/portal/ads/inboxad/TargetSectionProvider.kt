/*
 * Maps a folder type to the ad targeting section string, or to null when a smart category may not
 * show ads. The require rejects every folder other than Inbox, Unknown and the five listed smart
 * folders before any mapping, and the use case is consulted only for virtual folders.
 */
package com.meltarix.portal.ads.inboxad

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.types.FolderType.Filter
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder
import com.meltarix.portal.android.mail.types.FolderType.VirtualFolder
import timber.log.Timber

@StabilityInferred(parameters = 0)
class TargetSectionProvider(
    private val isSmartCategoryCapableToShowAdsUseCase: IsSmartCategoryCapableToShowAdsUseCase,
) {
    fun getTargetSection(folderType: FolderType, accountUuid: String): String? {
        require(
            folderType == ImapFolder.Inbox ||
                folderType == ImapFolder.Unknown ||
                (
                    folderType in listOf(
                        SmartFolder.Newsletter,
                        SmartFolder.General,
                        SmartFolder.Social,
                        SmartFolder.Orders,
                        SmartFolder.Contracts,
                    ) &&
                        folderType != Filter.Favorites
                    ),
        ) { "Unsupported folder type for ads: $folderType" }

        // Inbox and Unknown share one section; a VirtualFolder gets "app_and/" plus its name, so a
        // folder named X gives "app_and/X" if the use case allows it for this account, and any
        // other type throws.
        return when (folderType) {
            ImapFolder.Inbox,
            ImapFolder.Unknown,
            -> {
                "app_and/inbox"
            }
            is VirtualFolder -> {
                val smartCategoryName = folderType.name
                require(smartCategoryName != null) { "Unknown smart folder type: $folderType" }
                if (isSmartCategoryCapableToShowAdsUseCase(accountUuid, smartCategoryName)) {
                    "app_and/$smartCategoryName"
                } else {
                    Timber.d("Smart category $smartCategoryName is not allowed to display ads")
                    null
                }
            }
            else -> throw IllegalArgumentException("Unknown smart folder type: $folderType")
        }
    }
}
