package com.meltarix.portal.android.database.room.entities

/**
 * A new mail of a synced folder, with what a new-mail notification shows of it.
 */
data class NotificationMailView(
    val id: Long,
    val folderId: Long,
    val sender: String,
    val subject: String?,
    val preview: String?,
    val internalDate: Long
)
