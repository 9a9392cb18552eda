package com.meltarix.portal.android.mail.compose.draft

/**
 * The body of the mail to quote could not be downloaded.
 */
class BodyDownloadException(message: String) : Exception(message)
