package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.database.orm.MailFolder

/**
 * The counts of a mail or virtual folder that the mail list pixel reports.
 */
data class FolderTrackingRepresentation(val messageCount: Long, val unreadCount: Long)

fun MailFolder?.toFolderTrackingRepresentation(): FolderTrackingRepresentation? =
    this?.let { FolderTrackingRepresentation(it.messageCount, it.unreadCount) }

fun VirtualFolderEntity?.toFolderTrackingRepresentation(): FolderTrackingRepresentation? =
    this?.let { FolderTrackingRepresentation(it.totalMailCount.toLong(), it.unreadCount.toLong()) }
