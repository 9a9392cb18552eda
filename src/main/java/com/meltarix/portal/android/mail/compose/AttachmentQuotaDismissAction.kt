/*
 * Handles dismissal of the attachment quota dialog. It hides the quota-exceeded state in the view
 * model, then tracks the dismiss click with the checked flag.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENTS_DIALOG_DISMISS

internal class AttachmentQuotaDismissAction(private val compose: ComposeActivityCompose) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        compose.viewModel.apply {
            hideAttachmentQuotaExceeded()
            trackAttachmentQuotaUpsellDialog(COMPOSE_CLICK_ATTACHMENTS_DIALOG_DISMISS, checked)
        }
    }
}
