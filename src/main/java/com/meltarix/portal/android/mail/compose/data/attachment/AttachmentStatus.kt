package com.meltarix.portal.android.mail.compose.data.attachment

/**
 * Whether an attachment's content is in the app's storage yet.
 */
enum class AttachmentStatus {
    NOT_DOWNLOADED,
    IN_PROGRESS,
    DOWNLOADED
}
