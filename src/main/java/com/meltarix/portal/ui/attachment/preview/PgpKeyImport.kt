package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import android.net.Uri
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator
import io.reactivex.Observable
import java.io.FileNotFoundException

/** A downloaded public key attachment and the content address its key file is read from. */
data class PublicKeyAttachmentEvent(val uri: Uri, val attachment: Attachment)

/**
 * Hands a downloaded public key attachment to the key import: its file is offered under a
 * one-time content address. An attachment not downloaded yet is an error.
 */
class PgpKeyImport(
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val context: Context,
) {
    fun importPublicKey(attachment: Attachment): Observable<PublicKeyAttachmentEvent> = Observable.fromCallable {
        val uri = tokenizedAttachmentUriCreator.createUri(attachment)
            ?: throw FileNotFoundException("attachment ${attachment.id} of mail ${attachment.mailId} is not on ${context.packageName}'s storage")
        PublicKeyAttachmentEvent(uri, attachment)
    }
}
