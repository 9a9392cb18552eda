package com.meltarix.portal.android.mail.commons.ui

import androidx.annotation.StringRes

/**
 * The outcome of saving an attachment: the saved file's name and path on success, and the message
 * to show (0 while it is still running).
 */
data class AttachmentStatusWrapper(
    val filename: String?,
    val attachmentSaveStatus: AttachmentSaveStatus,
    @StringRes val stringResourceId: Int = 0,
    val filepath: String? = null
)
