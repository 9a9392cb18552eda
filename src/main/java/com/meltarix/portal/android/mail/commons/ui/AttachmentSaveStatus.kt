package com.meltarix.portal.android.mail.commons.ui

/** Where saving an attachment to the device stands. */
enum class AttachmentSaveStatus {
    IN_PROGRESS,
    SUCCESS,
    FAILURE
}
