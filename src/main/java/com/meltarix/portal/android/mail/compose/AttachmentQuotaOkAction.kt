/*
 * Handles the OK button of the attachment quota dialog. It hides the quota-exceeded state in the
 * view model, then tracks the OK click with the checked flag.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENTS_DIALOG_OK

internal class AttachmentQuotaOkAction(private val compose: ComposeActivityCompose) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        compose.viewModel.apply {
            hideAttachmentQuotaExceeded()
            trackAttachmentQuotaUpsellDialog(COMPOSE_CLICK_ATTACHMENTS_DIALOG_OK, checked)
        }
    }
}
