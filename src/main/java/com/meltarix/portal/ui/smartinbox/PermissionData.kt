package com.meltarix.portal.ui.smartinbox

import androidx.room.Entity

/**
 * An account's permission as last loaded from the account services. [version] is the version of
 * the legal text the user decided on, [timestamp] when (as the server sent it).
 */
@Entity(tableName = "permission", primaryKeys = ["accountUuid", "type"])
data class PermissionData(
    val accountUuid: String,
    val type: PermissionType,
    val state: PermissionStatus,
    val version: String?,
    val timestamp: String?,
)
