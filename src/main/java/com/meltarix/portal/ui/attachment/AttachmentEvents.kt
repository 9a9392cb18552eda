package com.meltarix.portal.ui.attachment

/** Posted when the user acts on an attachment (opens or shares it) from the mail view. */
data class AttachmentActionEvent(val attachment: Attachment)

/** Posted when an attachment could not be handled; [errorCode] 2 is a failed download. */
data class AttachmentErrorEvent(val errorCode: Int, val attachment: Attachment)
