package com.meltarix.portal.android.mail.outboxsync.operation.network

import java.io.FileNotFoundException
import java.io.IOException

/** The file holding the mail body is gone. */
internal class MailSubmissionBodyNotFoundException(cause: FileNotFoundException) : IOException(cause)

/** The file of a local attachment is gone. */
internal class MailSubmissionAttachmentNotFoundException(cause: FileNotFoundException) : IOException(cause)
