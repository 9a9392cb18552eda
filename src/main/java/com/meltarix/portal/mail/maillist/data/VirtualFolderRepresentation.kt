package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

/** A virtual folder row as the mail list shows it; its type comes from the row's type name. */
fun VirtualFolderEntity.toFolderRepresentation(): FolderRepresentation = FolderRepresentation(
    id = id,
    isVirtual = true,
    type = virtualFolderType,
    name = name,
    isRefreshing = currentlyRefreshing,
    lastSynced = lastSynced,
    unseenMessageCount = unreadCount,
    folderAccountId = accountId,
)
