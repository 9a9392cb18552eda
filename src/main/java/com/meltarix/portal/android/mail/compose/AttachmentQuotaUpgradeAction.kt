/*
 * Handles the upgrade button of the attachment quota dialog. It acts only when in-app purchase is
 * enabled for the current account: it tracks the click, then opens the purchase screen with the
 * attachment-size entry point. Otherwise nothing is tracked or hidden.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENTS_DIALOG_UPGRADE

internal class AttachmentQuotaUpgradeAction(private val compose: ComposeActivityCompose) : () -> Unit {

    override fun invoke() {
        onUpgradeClick()
    }

    fun onUpgradeClick() {
        if (compose.composeModulePlugin.isIapFeatureEnabled(compose.accountId)) {
            compose.viewModel.trackAttachmentQuotaUpsellDialog(COMPOSE_CLICK_ATTACHMENTS_DIALOG_UPGRADE, true)
            compose.startIapActivity(compose.viewModel.getIapEntryPoint(ComposeIapEntryPoint.ATTACHMENT_SIZE))
        }
    }
}
