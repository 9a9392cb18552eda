package com.meltarix.portal.ui.attachment

/**
 * Posted on the default EventBus when the user asks for an action (open, save) on an attachment.
 */
data class AttachmentActionEvent(val attachment: Attachment)
