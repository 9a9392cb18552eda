package com.meltarix.portal.core

import android.net.Uri
import android.os.Looper
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.model.MailViewAttachment
import com.meltarix.portal.mailview.model.MailViewPublicKeyAttachmentEvent
import com.meltarix.portal.mailview.model.MailViewSaveToFileIconState
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.bottomview.SaveToFileIconState
import com.meltarix.portal.ui.attachment.preview.PublicKeyAttachmentEvent

/**
 * Converts between the app's attachment types and the mail view module's. An attachment row does
 * not hold its account, so the account is read from its mail; on the main thread, where the
 * database may not be read, it stays [UNKNOWN_ACCOUNT_ID].
 */
object MailViewModuleConverterHelper {

    const val UNKNOWN_ACCOUNT_ID = -1L

    fun toMailViewAttachment(attachment: Attachment): MailViewAttachment = MailViewAttachment(
        id = attachment.id,
        name = attachment.name,
        attachmentUri = attachment.uri,
        temporaryUriFactoryUri = null,
        attachmentLocalPathUri = attachment.localPathUri?.let(Uri::parse),
        size = attachment.size,
        attachmentId = attachment.id,
        accountId = accountIdOf(attachment.mailId),
        status = attachment.status,
        action = 0,
        androidStoreData = null,
        mailId = attachment.mailId,
        contentType = attachment.contentType.orEmpty(),
        cid = if (attachment.isInline) attachment.remoteId else null,
        inline = attachment.isInline
    )

    fun toMailViewAttachmentOptional(attachment: Optional<Attachment>): Optional<MailViewAttachment> =
        if (attachment.isPresent) Optional.of(toMailViewAttachment(attachment.value)) else Optional.empty()

    fun toAttachment(attachment: MailViewAttachment): Attachment = Attachment(
        id = attachment.id,
        mailId = attachment.mailId,
        name = attachment.name,
        contentType = attachment.contentType,
        size = attachment.size,
        uri = attachment.attachmentUri.orEmpty(),
        localPathUri = attachment.attachmentLocalPathUri?.toString(),
        status = attachment.status,
        type = if (attachment.inline) Attachment.TYPE_INLINE else Attachment.TYPE_REGULAR
    )

    fun toMailViewPublicKeyAttachmentEvent(event: PublicKeyAttachmentEvent) =
        MailViewPublicKeyAttachmentEvent(event.uri, toMailViewAttachment(event.attachment))

    fun toSaveToFileIconState(state: MailViewSaveToFileIconState): SaveToFileIconState =
        SaveToFileIconState.valueOf(state.name)

    private fun accountIdOf(mailId: Long): Long {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return UNKNOWN_ACCOUNT_ID
        }
        // The DAO's query returns null for an unknown mail although its declared type is not nullable.
        val mail: MailEntity? = ComponentProvider.getApplicationComponent().mailDatabase.mailDao().getMailBlocking(mailId)
        return mail?.accountId ?: UNKNOWN_ACCOUNT_ID
    }
}
