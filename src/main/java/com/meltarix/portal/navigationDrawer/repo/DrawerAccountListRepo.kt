/*
 * Reads the drawer's account list on the background dispatcher. Each available account becomes a
 * row named by its name, or by its address when the name is null, with the summed unread count of
 * its folders. With two or more accounts, a unified row goes first whose unread count covers all
 * inbox folders.
 */
package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.navigationDrawer.data.DrawerDisplayAccount
import de.web.mobile.android.mail.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The accounts the drawer lists: every usable account in the stored order with its unread mails,
 * headed by the unified account (all inboxes) when there are two or more.
 */
class DrawerAccountListRepo(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val context: Context,
) {

    suspend fun getDisplayAccounts(): List<DrawerDisplayAccount> = withContext(backgroundDispatcher) {
        val accounts = preferences.availableAccounts.map { account ->
            DrawerDisplayAccount(
                account.id,
                account.uuid,
                account.name ?: account.email,
                account.email,
                folderRepository.getSumOfUnreadCountForAccount(account.uuid),
            )
        }
        // With zero or one account the list is returned as it is, so no accounts gives an empty
        // list.
        if (accounts.size < 2) {
            accounts
        } else {
            // The unified row has an empty address and the fixed id -100, which
            // DrawerAccountRepresentation treats as the unified account.
            val unified = DrawerDisplayAccount(
                UNIFIED_ACCOUNT_ID,
                UNIFIED_ACCOUNT_UUID,
                context.getString(R.string.nav_drawer_unified_inbox),
                "",
                folderRepository.getUnreadCountOfFoldersByType(setOf(FolderType.ImapFolder.Inbox)),
            )
            listOf(unified) + accounts
        }
    }

    private companion object {
        const val UNIFIED_ACCOUNT_ID = -100L
        const val UNIFIED_ACCOUNT_UUID = "unified"
    }
}
