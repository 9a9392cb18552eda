package com.meltarix.portal.ui.foldermanagement.data

import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import de.web.mobile.android.mail.R

/** One row of the folder management list. */
sealed interface FolderManagementItem

/** The first row on the top level: the switch between alphabetic and manual folder order. */
data object AlphabeticSortingItem : FolderManagementItem

/** The level whose folders are listed; its name is the toolbar subtitle. */
data class FolderManagementParent(
    val id: Long,
    val name: String,
)

/** The top level: folders without a parent folder (parent id 0). */
val ROOT_FOLDER = FolderManagementParent(Folder.NoParentFolder.folderId, "")

/** Separator of the levels in a folder path, as the server names them ("Parent/Child"). */
const val FOLDER_PATH_SEPARATOR = "/"

/**
 * A folder row: what the row shows and which actions the user may take on it.
 */
sealed class FolderManagementFolderItem : FolderManagementItem {
    abstract val id: Long
    abstract val name: String
    abstract val resourceId: Int
    abstract val subfolderCount: Int
    abstract val availableActions: Set<FolderManagementAction>
    abstract val expireDays: Int
    abstract val isSynced: Boolean
    abstract val parentFolderId: Long

    /** A mailbox folder stored on the server. */
    data class FolderItem(
        val folderId: Long,
        override val name: String,
        val folderType: FolderType,
        val path: String,
        val sortingPath: String,
        val depth: Int,
        override val parentFolderId: Long,
        override val subfolderCount: Int,
        override val expireDays: Int,
        override val isSynced: Boolean,
        override val availableActions: Set<FolderManagementAction>,
    ) : FolderManagementFolderItem() {
        override val id: Long get() = folderId
        override val resourceId: Int get() = iconFor(folderType)
    }

    companion object {
        /**
         * Only the user's own folders can be renamed or deleted; the system folders (inbox, sent,
         * drafts, trash, spam, outbox, archive) keep their names. Expiry can be changed where the
         * server sends an expiry attribute for the folder. Every folder but the local outbox can be
         * switched in or out of the background sync.
         */
        fun availableActionsFor(folderType: FolderType, hasExpireDaysAttribute: Boolean): Set<FolderManagementAction> {
            val actions = mutableSetOf<FolderManagementAction>()
            if (folderType is FolderType.ImapFolder.Default) {
                actions += FolderManagementAction.RENAME
                actions += FolderManagementAction.DELETE
            }
            if (hasExpireDaysAttribute) {
                actions += FolderManagementAction.CHANGE_EXPIRE_DAYS
            }
            if (folderType is FolderType.ImapFolder && folderType !is FolderType.ImapFolder.Outbox) {
                actions += FolderManagementAction.CHANGE_SYNC
            }
            if (actions.isNotEmpty()) {
                actions += FolderManagementAction.HAS_OVERFLOW_MENU
            }
            return actions
        }

        fun fromEntity(entity: FolderManagementEntity): FolderItem {
            val folder = entity.folder
            return FolderItem(
                folderId = folder.id,
                name = folder.name,
                folderType = folder.folderType,
                path = folder.path,
                sortingPath = folder.sortingPath,
                depth = folder.depth,
                parentFolderId = folder.parentFolderId,
                subfolderCount = entity.subFolderCount,
                expireDays = folder.expireDays ?: 0,
                isSynced = folder.isSyncEnabled,
                availableActions = availableActionsFor(folder.folderType, folder.expireDays != null),
            )
        }

        /**
         * The path a folder gets when it is renamed: the parent's path with the new name as its
         * last level, or the new name alone for a folder on the top level.
         */
        fun renamedPath(currentPath: String, newName: String): String {
            val parentEnd = currentPath.lastIndexOf(FOLDER_PATH_SEPARATOR)
            return if (parentEnd < 0) newName else currentPath.substring(0, parentEnd + 1) + newName
        }

        private fun iconFor(folderType: FolderType): Int = when (folderType) {
            FolderType.ImapFolder.Archive -> R.drawable.ic_archive
            else -> R.drawable.ic_folder
        }
    }
}
