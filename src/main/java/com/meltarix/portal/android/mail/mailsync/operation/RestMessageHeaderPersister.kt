package com.meltarix.portal.android.mail.mailsync.operation

import android.content.Context
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter
import dagger.Lazy
import dagger.Reusable

/**
 * Stores the mail headers a folder sync or a search downloaded: the mails with their attachments
 * and smart folder links.
 */
@Reusable
class RestMessageHeaderPersister(
    private val restMessageHeaderResponseConverter: RestMessageHeaderResponseConverter,
    private val context: Context,
    private val trinityAttachmentConverter: TrinityAttachmentConverter,
    private val mailSyncRepository: MailSyncRepository,
    private val mailSyncModuleAdapter: Lazy<MailSyncModuleAdapter>
)
