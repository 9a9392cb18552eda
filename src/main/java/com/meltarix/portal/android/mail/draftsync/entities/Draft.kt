package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A draft of an account. Its content lives in its revisions; [remoteUid] is the id of the copy in
 * the account's drafts folder on the server, null until the first upload.
 */
@Entity(tableName = "draft")
data class Draft(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val accountId: Long,
    val remoteUid: String? = null
)
