package com.meltarix.portal.android.mail.compose.ui

/** The compose screen hears of an attachment row swiped away, by the row's temporary uuid. */
fun interface OnAttachmentDeleted {
    fun onAttachmentDeleted(temporaryUuid: String)
}
