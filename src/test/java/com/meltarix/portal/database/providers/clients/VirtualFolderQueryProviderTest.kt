/*
 * Checks VirtualFolderQueryProvider's SQL selections for two folder implementations keyed by
 * FolderType value, and which folder types it supports.
 */
package com.meltarix.portal.database.providers.clients

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VirtualFolderQueryProviderTest {

    private val provider = VirtualFolderQueryProvider(
        mapOf(
            FolderType.Filter.Favorites.value to FavoritesFolder(),
            FolderType.Special.UnifiedInbox.value to UnifiedInboxFolder()
        )
    )

    @Test
    fun localQueriesSelectStarredMailsOfTheAccountAndTheInboxesOfAll() {
        // The favourites selection includes the passed account id 3.
        assertEquals(
            "account_id = 3 AND isHidden = 0 AND isStarred = 1",
            provider.getFolderQuery(FolderType.Filter.Favorites, 3)
        )
        // The unified inbox selection ignores the account id and covers the inboxes of all
        // accounts.
        assertEquals(
            "isHidden = 0 AND mailType = 'email' AND folderType IN (0,6)",
            provider.getFolderQuery(FolderType.Special.UnifiedInbox, 3)
        )
        // only the smart categories and favourites have a virtual-folder query
        assertTrue(provider.isFolderTypeSupported(FolderType.Filter.Favorites))
        // Orders is not in the map yet is supported, so support is not decided by the map alone.
        assertTrue(provider.isFolderTypeSupported(FolderType.SmartFolder.Orders))
        assertFalse(provider.isFolderTypeSupported(FolderType.ImapFolder.Inbox))
    }
}
