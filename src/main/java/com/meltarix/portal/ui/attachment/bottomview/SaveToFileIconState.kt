package com.meltarix.portal.ui.attachment.bottomview

/** The save-to-file icon of an attachment row: idle, saving, saved or failed. */
enum class SaveToFileIconState {
    NORMAL,
    DOWNLOADING,
    SUCCESS,
    ERROR
}
