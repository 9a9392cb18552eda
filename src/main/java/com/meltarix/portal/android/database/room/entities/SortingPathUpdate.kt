package com.meltarix.portal.android.database.room.entities

/**
 * A new sorting path for the folder with this id, written by FolderDao.updateSortingPaths.
 */
data class SortingPathUpdate(val id: Long, val sortingPath: String)
