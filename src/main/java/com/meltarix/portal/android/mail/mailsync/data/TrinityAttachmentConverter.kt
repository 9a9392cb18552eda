package com.meltarix.portal.android.mail.mailsync.data

import dagger.Reusable

/**
 * Turns the attachment entries of the mail service's mail headers into the app's attachment rows.
 */
@Reusable
class TrinityAttachmentConverter
