package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import javax.inject.Inject

/**
 * Works out, for the folder syncs MailSyncer builds, which mails are new, changed or gone between
 * the server's list and the mail database.
 */
class SyncChangeSetCalculator @Inject constructor(
    private val mailSyncRepository: MailSyncRepository
)
