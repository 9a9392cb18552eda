/*
 * Maps attachment data and UI states between the app's types and the mail view module's. Most
 * mappings are plain field copies. Converting to the module also looks up the owning mail through
 * the application component to fill in its account id, and an inline attachment gets its remote id
 * as content id. toAttachment goes back the other way and rebuilds the type from the inline flag.
 */
package com.meltarix.portal.core

import android.net.Uri
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.model.MailViewAttachment
import com.meltarix.portal.mailview.model.MailViewPublicKeyAttachmentEvent
import com.meltarix.portal.mailview.model.MailViewSaveToFileIconState
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.bottomview.SaveToFileIconState
import com.meltarix.portal.ui.attachment.preview.PublicKeyAttachmentEvent

/**
 * Converts between the app's attachment types and the viewer module's. The app's attachment
 * knows no account: a converted one has the account of its mail (-1 when the mail is gone).
 */
object MailViewModuleConverterHelper {

    @JvmStatic
    fun toSaveToFileIconState(state: MailViewSaveToFileIconState): SaveToFileIconState = when (state) {
        MailViewSaveToFileIconState.NORMAL -> SaveToFileIconState.NORMAL
        MailViewSaveToFileIconState.DOWNLOADING -> SaveToFileIconState.DOWNLOADING
        MailViewSaveToFileIconState.SUCCESS -> SaveToFileIconState.SUCCESS
        MailViewSaveToFileIconState.ERROR -> SaveToFileIconState.ERROR
    }

    @JvmStatic
    fun toMailViewAttachment(attachment: Attachment) = MailViewAttachment(
        id = attachment.id,
        name = attachment.name,
        attachmentUri = attachment.uri,
        // the address the cloud's one-time download address is asked for
        temporaryUriFactoryUri = attachment.uri,
        attachmentLocalPathUri = attachment.localPathUri?.let(Uri::parse),
        size = attachment.size,
        attachmentId = attachment.id,
        accountId = ComponentProvider.getApplicationComponent().mailRepository.getMailBlocking(attachment.mailId)?.accountId ?: -1L,
        status = attachment.status,
        action = 0,
        androidStoreData = null,
        mailId = attachment.mailId,
        contentType = attachment.contentType.orEmpty(),
        cid = if (attachment.isInline) attachment.remoteId else null,
        inline = attachment.isInline,
    )

    @JvmStatic
    fun toMailViewAttachmentOptional(attachment: Optional<Attachment>): Optional<MailViewAttachment> =
        if (attachment.isPresent) Optional.of(toMailViewAttachment(attachment.value)) else Optional.empty()

    @JvmStatic
    fun toAttachment(attachment: MailViewAttachment) = Attachment(
        id = attachment.id,
        mailId = attachment.mailId,
        name = attachment.name,
        contentType = attachment.contentType,
        size = attachment.size,
        uri = attachment.attachmentUri.orEmpty(),
        localPathUri = attachment.attachmentLocalPathUri?.toString(),
        status = attachment.status,
        type = if (attachment.inline) Attachment.TYPE_INLINE else Attachment.TYPE_REGULAR,
    )

    @JvmStatic
    fun toMailViewPublicKeyAttachmentEvent(event: PublicKeyAttachmentEvent) =
        MailViewPublicKeyAttachmentEvent(event.uri, toMailViewAttachment(event.attachment))
}
