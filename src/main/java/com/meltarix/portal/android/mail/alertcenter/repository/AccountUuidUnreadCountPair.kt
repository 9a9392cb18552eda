package com.meltarix.portal.android.mail.alertcenter.repository

/**
 * An account's unread alert-center items, by the account's uuid.
 */
data class AccountUuidUnreadCountPair(
    val accountUuid: String,
    val unreadCount: Int,
)
