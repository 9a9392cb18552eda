package com.meltarix.portal.database.orm

/**
 * A line of the new-mail summary notification: who sent the mail and its subject.
 */
data class NotificationMail(
    val id: Long,
    val from: String?,
    val subject: String?,
)
