package com.meltarix.portal.android.mail.mailsync.data

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter

/**
 * Turns the mail service's mail headers into the app's mail rows; the trusted-sender icon comes
 * from the app through the module adapter.
 */
class RestMessageHeaderResponseConverter(private val mailSyncModuleAdapter: MailSyncModuleAdapter)
