package com.meltarix.portal.account.permissions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionType

/**
 * The data access of the permission database: the smart inbox permissions per account.
 */
@Dao
abstract class PermissionDao {

    @Query("SELECT * FROM permission WHERE accountUuid = :accountUuid AND type = :type")
    abstract fun getPermission(accountUuid: String, type: PermissionType): PermissionData?

    @Query("DELETE FROM permission WHERE accountUuid = :accountUuid")
    abstract fun deletePermissions(accountUuid: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPermissions(permissions: List<PermissionData>)

    /** The account's permissions become [permissions]; the ones the server no longer sends go. */
    @Transaction
    open fun replacePermissions(accountUuid: String, permissions: List<PermissionData>) {
        deletePermissions(accountUuid)
        insertPermissions(permissions)
    }
}
