package com.meltarix.portal.android.database.room.entities

/**
 * A folder row together with the number of its direct sub folders, as the folder management
 * screen lists them.
 */
data class FolderManagementEntity(
    val folder: FolderEntity,
    val subFolderCount: Int
)
