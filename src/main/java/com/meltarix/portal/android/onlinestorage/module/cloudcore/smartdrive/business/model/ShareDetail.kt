package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/**
 * A resource's share as the server describes it; [expirationDate] is in milliseconds, null when
 * the share does not expire.
 */
data class ShareDetail(
    val shareId: String?,
    val writable: Boolean,
    val notificationsEnabled: Boolean,
    val hasPin: Boolean,
    val expirationDate: Long?
)
