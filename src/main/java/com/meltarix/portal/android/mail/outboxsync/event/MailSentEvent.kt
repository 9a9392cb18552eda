package com.meltarix.portal.android.mail.outboxsync.event

import com.meltarix.portal.android.mail.mailutils.BaseEvent

/**
 * Event after sending a mail
 *
 * @param accountId account id of the account which sent the mail
 * @param message type of message which was sent
 * @param isAccountIndependent true if the sent mail belongs to no account
 * @param isSuccess true if event is an sent success event
 */
@Suppress("CanDataClassBeRegularClass")
data class MailSentEvent(
        val accountId: Long,
        val message: Int,
        val isAccountIndependent: Boolean,
        val isSuccess: Boolean
) : BaseEvent()
