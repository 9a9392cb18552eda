package com.meltarix.portal.account.permissions

import androidx.room.RoomDatabase

/**
 * Room generates the implementation; permissionDao() is the only data access it exposes.
 */
abstract class PermissionsDatabase : RoomDatabase() {
    abstract fun permissionDao(): PermissionDao
    companion object {
        const val DATABASE_NAME = "permission-db"
    }
}
