package com.meltarix.portal.android.database.room.entities

/**
 * A mail's local id with its starred state.
 */
data class MailStarredEntity(val id: Long, val isStarred: Boolean)
