package com.meltarix.portal.mailview.model

/** The save-to-file icon of an attachment row while it is saved to the device. */
enum class MailViewSaveToFileIconState {
    NORMAL,
    DOWNLOADING,
    SUCCESS,
    ERROR
}
