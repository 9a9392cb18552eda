package com.meltarix.portal.pcl.actions

import android.net.Uri
import com.meltarix.portal.pcl.MailPCLActionExecutor

/**
 * Opens the in-app purchase screen, with the account, entry point, campaign, variant and current
 * product the action URI names in its query.
 */
class IapLandingPagePclAction : PclAction {

    override fun execute(
        actionUri: Uri,
        pclId: String?,
        addPclId: Boolean,
        callback: MailPCLActionExecutor.PCLActionExecutorCallback,
    ) {
        callback.startInAppPurchaseActivity(
            actionUri.getQueryParameter(PARAM_ACCOUNT_ID)?.toLongOrNull(),
            actionUri.getQueryParameter(PARAM_ENTRY_POINT),
            actionUri.getQueryParameter(MailPCLActionExecutor.INTENT_CAMPAIGN_KEY),
            actionUri.getQueryParameter(PARAM_VARIANT),
            actionUri.getQueryParameter(PARAM_ACTIVE_PRODUCT_ID),
        )
    }

    private companion object {
        const val PARAM_ACCOUNT_ID = "accountId"
        const val PARAM_ENTRY_POINT = "entrypoint"
        const val PARAM_VARIANT = "variant"
        const val PARAM_ACTIVE_PRODUCT_ID = "activeProductId"
    }
}
