/*
 * Declares the Room database that stores PermissionData rows, exposes their DAO, and names the
 * database file through DATABASE_NAME.
 */
package com.meltarix.portal.account.permissions

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meltarix.portal.ui.smartinbox.PermissionData

@Database(entities = [PermissionData::class], version = 1, exportSchema = false)
abstract class PermissionsDatabase : RoomDatabase() {
    abstract fun permissionDao(): PermissionDao
    companion object {
        const val DATABASE_NAME = "permission-db"
    }
}
