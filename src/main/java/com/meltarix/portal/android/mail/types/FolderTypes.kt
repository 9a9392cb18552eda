package com.meltarix.portal.android.mail.types

import com.meltarix.portal.android.mail.types.FolderType.Filter
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder
import com.meltarix.portal.android.mail.types.FolderType.Special

/*
 * The folder types behind the `all` lists of FolderType and its groups. The Undefined placeholders
 * (ImapFolder.Undefined, SmartFolder.UndefinedSmartFolder) are no real folders and are left out;
 * the groups' allValues sets, read by reflection, still hold them.
 */

internal fun allSpecialFolders(): List<Special> = listOf(Special.UnifiedInbox, Special.Search)

internal fun allImapFolders(): List<ImapFolder> = listOf(
    ImapFolder.Inbox,
    ImapFolder.Drafts,
    ImapFolder.Sent,
    ImapFolder.Trash,
    ImapFolder.Outbox,
    ImapFolder.Spam,
    ImapFolder.Unknown,
    ImapFolder.Default,
    ImapFolder.Archive,
)

internal fun allSmartFolders(): List<SmartFolder> = listOf(
    SmartFolder.General,
    SmartFolder.Newsletter,
    SmartFolder.Orders,
    SmartFolder.Social,
    SmartFolder.Contracts,
)

internal fun allFilters(): List<Filter> = listOf(Filter.Unread, Filter.Favorites)

internal fun allVirtualFolders(): List<FolderType.VirtualFolder> = allSmartFolders() + allFilters()

internal fun allFolderTypes(): List<FolderType> = allSpecialFolders() + allImapFolders() + allVirtualFolders()
