/*
 * Clears loadedBody and marks inline attachments loaded before calling reloadMail, so the reload
 * sees both flags.
 */
package com.meltarix.portal.mailview.ui

class ReloadMailAfterInlineDownload(private val viewModel: MailViewFragmentViewModel) :
    (() -> Unit) {
    override fun invoke() {
        viewModel.loadedBody = false
        viewModel.inlineAttachmentsLoaded = true
        viewModel.reloadMail()
    }
}
