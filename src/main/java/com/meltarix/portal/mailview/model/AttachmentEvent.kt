/*
 * Models the attachment events as a sealed hierarchy: each of the four subclasses carries the
 * affected attachment, so a `when` over AttachmentEvent can be exhaustive.
 */
package com.meltarix.portal.mailview.model

sealed class AttachmentEvent(val attachment: MailViewAttachment) : Event {

    class Action(attachment: MailViewAttachment) : AttachmentEvent(attachment)

    class Downloaded(attachment: MailViewAttachment) : AttachmentEvent(attachment)

    class DownloadError(attachment: MailViewAttachment) : AttachmentEvent(attachment)

    class DownloadStarted(attachment: MailViewAttachment) : AttachmentEvent(attachment)

}
