package com.meltarix.portal.android.mail.compose.data

/**
 * How copying a picked file into the app's attachment storage ended.
 */
enum class AttachmentCopyResultStatus {
    SUCCESS,
    NOT_ENOUGH_SPACE,
    FILE_NOT_FOUND,
    SURREPTITIOUS_FILE
}
