/*
 * Tests the folder-management list parts without the activity: the action rules and path renaming
 * in FolderManagementFolderItem, how the row view holder binds a FolderItem, and drag reordering
 * in the adapter. item() takes availableActions from the same availableActionsFor that the row
 * reads, so expiry and menu visibility follow from the folder type and from whether expiry days
 * were given. NoCallback ignores every callback, so holders and adapters can be built on their
 * own.
 */
package com.meltarix.portal.ui.foldermanagement

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAction
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.foldermanagement.data.AlphabeticSortingItem
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementAdapterCallback
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementListAdapter
import com.meltarix.portal.ui.foldermanagement.view.FolderManagementListItemViewHolder
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Robolectric creates this plain Application instead of the manifest's own class, so none of the
 * app's component set-up runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FolderManagementRowTest {

    /**
     * A null expireDays means no expiry: it is stored as 0 and passed to availableActionsFor as
     * false; for example, item(Default, 30) stores 30 and asks availableActionsFor(Default, true).
     */
    private fun item(type: FolderType, expireDays: Int?) = FolderManagementFolderItem.FolderItem(
        folderId = 5, name = "Rechnungen", folderType = type, path = "Privat/Rechnungen", sortingPath = "0001",
        depth = 1, parentFolderId = 2, subfolderCount = 0, expireDays = expireDays ?: 0, isSynced = true,
        availableActions = FolderManagementFolderItem.availableActionsFor(type, expireDays != null),
    )

    @Test
    fun onlyUserFoldersAreRenamedAndRenameKeepsTheParentPath() {
        // A plain user folder offers both RENAME and DELETE.
        val user = FolderManagementFolderItem.availableActionsFor(FolderType.ImapFolder.Default, false)
        assertTrue(user.containsAll(listOf(FolderManagementAction.RENAME, FolderManagementAction.DELETE)))
        val inbox = FolderManagementFolderItem.availableActionsFor(FolderType.ImapFolder.Inbox, false)
        // INBOX offers neither RENAME nor DELETE, and the Outbox offers no action at all.
        assertFalse(FolderManagementAction.RENAME in inbox || FolderManagementAction.DELETE in inbox)
        assertEquals(emptySet<FolderManagementAction>(), FolderManagementFolderItem.availableActionsFor(FolderType.ImapFolder.Outbox, false))

        // Only the last path segment is replaced, so "Privat/Rechnungen" plus "Steuer" gives
        // "Privat/Steuer"; a path without "/" is replaced as a whole.
        assertEquals("Privat/Steuer", FolderManagementFolderItem.renamedPath("Privat/Rechnungen", "Steuer"))
        assertEquals("Steuer", FolderManagementFolderItem.renamedPath("Rechnungen", "Steuer"))
    }

    @Test
    fun rowShowsExpirySyncAndMenuOnlyWhereTheFolderAllowsThem() {
        val context = RuntimeEnvironment.getApplication()
        // With the plain Application no app theme is applied, so an AppCompat theme is set before
        // the row layout is inflated.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        // The FrameLayout supplies layout params, and attachToRoot false leaves the row detached
        // so it can be handed to the holder.
        val row = LayoutInflater.from(context).inflate(R.layout.folder_management_list_item, FrameLayout(context), false)
        val holder = FolderManagementListItemViewHolder(row, NoCallback)
        val expire = row.findViewById<TextView>(R.id.folder_management_item_expire_days)

        holder.bind(item(FolderType.ImapFolder.Default, 30))
        assertEquals(View.VISIBLE, expire.visibility)
        // The expiry text includes the folder's day count.
        assertEquals("Mails here are deleted after 30 days", expire.text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.folder_management_popup_menu).visibility)

        // The same holder is bound a second time: an Outbox with no expiry, not synced.
        holder.bind(item(FolderType.ImapFolder.Outbox, null).copy(isSynced = false))
        assertEquals(View.GONE, expire.visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.folder_management_item_sync).visibility)
        // With no actions, the menu button is INVISIBLE rather than GONE, so it keeps its space in
        // the row.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.folder_management_popup_menu).visibility)
    }

    @Test
    fun foldersMoveOnlyInManualOrderAndTheSortingRowStaysFirst() {
        val first = item(FolderType.ImapFolder.Default, null).copy(folderId = 1)
        val second = item(FolderType.ImapFolder.Default, null).copy(folderId = 2)
        val adapter = FolderManagementListAdapter(NoCallback)
        // At the root level, AlphabeticSortingItem is put at index 0, so the two folders sit at
        // positions 1 and 2.
        adapter.setNewFolderList(listOf(first, second), isRootLevel = true)

        // A folder may not be moved onto the sorting row's position 0.
        assertFalse(adapter.moveItem(1, 0))
        // Moving from 1 to 2 swaps the folders while the sorting row stays first, as the next line
        // checks.
        assertTrue(adapter.moveItem(1, 2))
        assertEquals(listOf(AlphabeticSortingItem, second, first), adapter.folderList)

        // Once alphabetic sorting is on, the adapter refuses every manual move.
        adapter.setAlphabeticSorting(true)
        assertFalse(adapter.moveItem(1, 2))
    }

    private object NoCallback : FolderManagementAdapterCallback {
        override fun startDrag(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder) = Unit
        override fun itemClicked(folder: FolderManagementFolderItem) = Unit
        override fun deleteClicked(folder: FolderManagementFolderItem) = Unit
        override fun renameClicked(folder: FolderManagementFolderItem) = Unit
        override fun expireDaysChangeClicked(folder: FolderManagementFolderItem) = Unit
        override fun syncClicked(folder: FolderManagementFolderItem, isChecked: Boolean) = Unit
        override fun alphabeticSortingClicked(isChecked: Boolean) = Unit
    }
}
