package com.meltarix.portal.android.mail.mailsync.sync

/**
 * The account a mail sync runs for: its database id and its uuid.
 */
data class MailSyncAccount(val accountId: Long, val accountUuid: String)
