/*
 * Records a view event for the attachment quota dialog and passes the checked flag along. It
 * changes no view model state.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_ATTACHMENTS_DIALOG_VIEW

internal class AttachmentQuotaViewAction(private val compose: ComposeActivityCompose) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        compose.viewModel.trackAttachmentQuotaUpsellDialog(COMPOSE_EVENT_ATTACHMENTS_DIALOG_VIEW, checked)
    }
}
