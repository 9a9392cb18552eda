package com.meltarix.portal.android.mail.types

import com.meltarix.portal.android.mail.types.FolderType.Filter
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder
import com.meltarix.portal.android.mail.types.FolderType.Special
import com.meltarix.portal.android.mail.types.FolderType.VirtualFolder

// The folder types of each group, listed explicitly so that no reflection is needed at run time.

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
    ImapFolder.Undefined
)

internal fun allSmartFolders(): List<SmartFolder> = listOf(
    SmartFolder.General,
    SmartFolder.Newsletter,
    SmartFolder.Orders,
    SmartFolder.Social,
    SmartFolder.Contracts,
    SmartFolder.UndefinedSmartFolder
)

internal fun allFilters(): List<Filter> = listOf(Filter.Unread, Filter.Favorites)

internal fun allVirtualFolders(): List<VirtualFolder> = allSmartFolders() + allFilters()

internal fun allFolderTypes(): List<FolderType> = allSpecialFolders() + allImapFolders() + allVirtualFolders()
