package com.meltarix.portal.event

/**
 * Posted on the default EventBus when a mail's attachment has been downloaded.
 */
data class AttachmentDownloadedEvent(val attachmentId: Long, val mailId: Long)
