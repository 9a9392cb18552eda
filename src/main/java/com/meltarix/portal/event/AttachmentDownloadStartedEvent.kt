package com.meltarix.portal.event

/**
 * Posted on the default EventBus when the download of a mail's attachment starts.
 */
data class AttachmentDownloadStartedEvent(val attachmentId: Long, val mailId: Long)
