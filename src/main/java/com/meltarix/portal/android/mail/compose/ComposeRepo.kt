/*
 * Asks the network executor for an attachment thumbnail and wraps the outcome in a download
 * result. On success, the result carries a copy of the attachment whose uri is replaced by the
 * returned one.
 */
package com.meltarix.portal.android.mail.compose

import android.net.Uri
import com.meltarix.portal.android.mail.compose.data.AttachmentDownloadResult
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.di.ComposeScope
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor

@ComposeScope
class ComposeRepo(
    private val composeNetworkExecutor: ComposeNetworkExecutor
) {
    /**
     * Width and height default to 0 and go to the executor unchanged, together with the full
     * attachment uri string.
     */
    internal suspend fun downloadThumbnailForAttachment(
        accountId: Long,
        mailUri: String,
        attachment: ComposeAttachmentRepresentation,
        width: Int = 0,
        height: Int = 0
    ): AttachmentDownloadResult {
        // the last path segment of the attachment uri identifies the attachment
        val uri = composeNetworkExecutor
            .downloadAttachmentThumbnail(
                accountId,
                mailUri,
                attachment.uri.toString().substringAfterLast("/"),
                attachment.uri.toString(),
                width,
                height
            )

        // A null or empty uri both count as failure, so the result then carries no attachment.
        return if (uri == null || uri == Uri.EMPTY) {
            AttachmentDownloadResult(false)
        } else {
            AttachmentDownloadResult(true, attachment.copy(uri = uri))
        }
    }
}
