/*
 * Callback that debug-logs the cid of an attachment once it has been downloaded.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.mailview.model.MailViewAttachment
import timber.log.Timber

object AttachmentDownloadLogger : (Optional<MailViewAttachment>) -> Unit {

    override fun invoke(attachmentToViewOptional: Optional<MailViewAttachment>) {
        // An empty Optional is skipped silently, so nothing is logged and nothing is thrown.
        if (attachmentToViewOptional.isPresent) {
            Timber.d("Downloaded attachment %s", attachmentToViewOptional.value.cid)
        }
    }
}
