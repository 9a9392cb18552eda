package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.flow.filterIterable
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class OneInboxMailListRepo(
    private val virtualFolderRepository: VirtualFolderRepository,
    private val preferences: Preferences,
    private val categoryNavigationHelper: CategoryNavigationHelper,
) {

    private val smartInboxFolderTypes = setOf(
        FolderType.SmartFolder.Newsletter,
        FolderType.SmartFolder.Social,
        FolderType.SmartFolder.Orders,
        FolderType.SmartFolder.Contracts,
    )

    fun getMailListFoldersFlow(accountId: Long): Flow<List<MailListVirtualFolderItem>> {
        // An unknown account yields a flow that emits one empty list.
        val account = preferences.getAccount(accountId) ?: return flowOf(emptyList())

        // Read once when the flow is built, so later changes to these account flags are not picked
        // up until this is called again.
        val isOneInboxVisible =
            account.isOneInboxActive && account.isOneInboxChosen && account.isCategoryNavigationExpanded

        // flatMapLatest cancels the previous combined flow whenever the folder list changes.
        return getVirtualSmartInboxFoldersFlow(account)
            .flatMapLatest { smartInboxFolders ->

                // for each smart folder we build a flow of its item and combine them into one list.
                val flows = virtualFoldersFlows(smartInboxFolders, isOneInboxVisible)

                // combine over no flows would emit nothing, so an empty list is emitted
                // explicitly.
                if (flows.isEmpty()) {
                    flowOf(emptyList<MailListVirtualFolderItem>())
                } else {
                    // combine provides an array with the latest item of each flow
                    combine(flows) {
                        // Items keep the order of smartInboxFolders.
                        it.asList()
                    }
                }
            }
    }

    private fun virtualFoldersFlows(
        smartInboxFolders: List<VirtualFolderEntity>,
        isOneInboxVisible: Boolean,
    ): List<Flow<MailListVirtualFolderItem>> =
        smartInboxFolders.map { virtualFolder ->
            virtualFolderRepository.getMailsSenders(
                folder = virtualFolder.toVirtualFolder(),
                isUnreadScope = true,
                includesSpam = true,
                newMessages = virtualFolder.newMessages,
            ).map { newMailsSenders ->
                MailListVirtualFolderItem(
                    folderId = virtualFolder.id,
                    folderType = virtualFolder.virtualFolderType,
                    folderName = virtualFolder.name,
                    newMailsSenders = newMailsSenders,
                    readMailsSenders = if (newMailsSenders.isEmpty()) {
                        // only if the list is empty, we will collect data (read senders), for the item to be rendered.
                        virtualFolderRepository.getMailsSenders(
                            folder = virtualFolder.toVirtualFolder(),
                        ).first()
                    } else {
                        // At most one of newMailsSenders and readMailsSenders is non-empty.
                        emptyList()
                    },
                    isVisible = isOneInboxVisible,
                    newMessages = virtualFolder.newMessages,
                ).also { virtualFolderItem ->
                    categoryNavigationHelper.setNewLabelVisibility(
                        folder = Folder.VirtualFolder(virtualFolderItem.folderId),
                        visibility = virtualFolderItem.newMailsSenders.isNotEmpty(),
                    )
                }
            }
        }

    private fun getVirtualSmartInboxFoldersFlow(account: Account): Flow<List<VirtualFolderEntity>> =
        virtualFolderRepository.getVirtualFoldersFlow(accountUuid = account.uuid)
            .filterIterable {
                // Only the four smart inbox types pass; other virtual folders are dropped.
                smartInboxFolderTypes.contains(it.virtualFolderType)
            }
}
