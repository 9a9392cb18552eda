package com.meltarix.portal.navigationDrawer.repo

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.navigationDrawer.data.DrawerFolder
import kotlinx.coroutines.flow.Flow

/**
 * The drawer's folder lists, re-emitted whenever the stored folders change.
 */
interface NavigationDrawerRepo {

    /** The folder list of the unified account (all accounts' inboxes together). */
    fun observeUnifiedInboxFoldersFlow(): Flow<List<DrawerFolder>>

    /**
     * The account's folders in their sorted order with the allowed [smartFolders] categories: in the
     * one inbox as entries of the inbox right after it, otherwise as the account's virtual folders
     * ahead of the mail folders.
     */
    fun observeFoldersFlow(
        accountUuid: String,
        oneInboxActive: Boolean,
        smartFolders: List<FolderType.SmartFolder>,
    ): Flow<List<DrawerFolder>>
}
