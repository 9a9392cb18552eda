package com.meltarix.portal.android.mail.outboxsync.operation.network

/**
 * The header fields and body location of a mail as the submission request writes them.
 * Addresses are already in "Name <address>" form.
 */
internal class MailSubmissionMail(
    val from: String,
    val fromAddressArray: Array<String>,
    val toAddressArray: Array<String>,
    val ccAddressArray: Array<String>,
    val bccAddressArray: Array<String>,
    val subject: String?,
    val creationDate: Long,
    val priorityInt: Int,
    val dispositionNotificationRequested: Boolean,
    val pgpType: String?,
    val isHtml: Boolean,
    val bodyUriString: String?
)
