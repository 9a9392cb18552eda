package com.meltarix.portal.ui.attachment

/**
 * Posted on the default EventBus when an attachment could not be handled; [errorType] tells what
 * failed (2: the download).
 */
data class AttachmentErrorEvent(val errorType: Int, val attachment: Attachment)
