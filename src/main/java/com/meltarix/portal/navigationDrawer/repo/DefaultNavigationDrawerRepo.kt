/*
 * Builds the drawer's folder rows from the mail database as Room flows; observe wraps a query so
 * it runs again whenever one of the named tables changes. The unified inbox flow yields one row
 * with the unread total of all inbox folders. The account flow merges the account's sorted IMAP
 * folders with its smart category virtual folders. In one inbox mode it places the categories
 * under the inbox; otherwise it places them ahead of all folders.
 */
package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import androidx.room.CoroutinesRoom
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import de.web.mobile.android.mail.R
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Reads the drawer's folder lists from the mail database; each flow queries again when the folder
 * tables change.
 */
class DefaultNavigationDrawerRepo(
    private val mailDatabase: MailDatabase,
    private val context: Context,
) : NavigationDrawerRepo {

    override fun observeUnifiedInboxFoldersFlow(): Flow<List<DrawerFolder>> =
        observe(FOLDER_TABLE) {
            val unread = mailDatabase.folderDao().getUnreadCountOfFoldersByType(setOf(FolderType.ImapFolder.Inbox.value))
            listOf(
                DrawerFolder(
                    Folder.UnifiedInbox,
                    FolderType.Special.UnifiedInbox,
                    context.getString(R.string.nav_drawer_unified_inbox),
                    unread,
                ),
            )
        }

    override fun observeFoldersFlow(
        accountUuid: String,
        oneInboxActive: Boolean,
        smartFolders: List<FolderType.SmartFolder>,
    ): Flow<List<DrawerFolder>> = observe(FOLDER_TABLE, VIRTUAL_FOLDER_TABLE) {
        val mailFolders = mailDatabase.folderDao().getAllByAccountSorted(accountUuid).map {
            DrawerFolder(Folder.ImapFolder(it.id), it.folderType, it.name, it.unreadCount, it.depth)
        }
        val virtualFolders = mailDatabase.virtualFolderDao().getVirtualFolders(accountUuid)
        // Categories keep the order of smartFolders. A type with no stored virtual folder is
        // dropped, and for a repeated type the first matching entity is used.
        val categories: List<VirtualFolderEntity> = smartFolders.mapNotNull { type ->
            virtualFolders.firstOrNull { it.virtualFolderType == type }
        }
        val inboxIndex = mailFolders.indexOfFirst { it.folderType == FolderType.ImapFolder.Inbox }
        if (oneInboxActive && inboxIndex >= 0) {
            // Example: folders [Inbox, Sent, Trash] with categories [General, Social] give [Inbox,
            // General, Social, Sent, Trash]. Each category sits one level deeper than the inbox
            // and opens the inbox folder.
            val inbox = mailFolders[inboxIndex]
            val categoryRows = categories.map {
                DrawerFolder(inbox.folder, it.virtualFolderType, it.name, it.unreadCount, inbox.depth + 1)
            }
            mailFolders.subList(0, inboxIndex + 1) + categoryRows + mailFolders.subList(inboxIndex + 1, mailFolders.size)
        } else if (oneInboxActive) {
            mailFolders
        } else {
            categories.map {
                DrawerFolder(Folder.VirtualFolder(it.id), it.virtualFolderType, it.name, it.unreadCount)
            } + mailFolders
        }
    }

    /**
     * The false argument means the query is not wrapped in a transaction.
     */
    private fun <T> observe(vararg tables: String, query: () -> T): Flow<T> =
        CoroutinesRoom.createFlow(mailDatabase, false, arrayOf(*tables), Callable { query() })

    private companion object {
        const val FOLDER_TABLE = "folder_entity"
        const val VIRTUAL_FOLDER_TABLE = "virtual_folder_entity"
    }
}
