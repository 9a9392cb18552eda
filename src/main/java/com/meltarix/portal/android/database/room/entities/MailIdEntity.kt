package com.meltarix.portal.android.database.room.entities

/**
 * A mail's local id with its remote uid.
 */
data class MailIdEntity(val id: Long, val remoteMailUid: String)
