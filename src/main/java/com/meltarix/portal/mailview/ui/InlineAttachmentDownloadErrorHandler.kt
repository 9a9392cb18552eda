/*
 * Error callback that ignores the throwable and posts the inline-attachment failure string
 * resource to the view model's message LiveData.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.R

class InlineAttachmentDownloadErrorHandler(private val viewModel: MailViewFragmentViewModel) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel._messageLiveData.postValue(
            R.string.mailview_inline_attachments_download_failed
        )
    }
}
