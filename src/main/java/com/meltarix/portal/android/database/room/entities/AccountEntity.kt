package com.meltarix.portal.android.database.room.entities

/**
 * An account row of the mail database; mails reference it by (id, uid) and are deleted with it.
 */
data class AccountEntity(
    val id: Long,
    val uid: String
)
