package com.meltarix.portal.android.mail.compose.ui

import com.meltarix.portal.android.mail.compose.ComposeModule

/** The screen behind the attachment sheet: where the chosen kind of attachment comes from. */
interface AttachmentsBottomSheetDialogListener {
    val composeModulePlugin: ComposeModule.ComposeModulePlugin
    val accountId: Long

    fun onAttachFromPhoneClick()
    fun onAttachFromGalleryClick()
    fun onAttachFromCloudClick()
}
