package com.meltarix.portal.android.database.room.entities

/**
 * A mail's local id with its starred state; starred mails are kept when a folder is trimmed.
 */
data class MailIdStarred(val id: Long, val isStarred: Boolean)
