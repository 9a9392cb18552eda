/*
 * Implements PclAction for the eSIM offer. execute returns at once and does its work in a
 * coroutine launched on the injected scope. The URL comes from the action URI only when EsimApi
 * accepts it as an offer URL; otherwise EsimApi's default is used.
 */
package com.meltarix.portal.pcl.actions

import android.net.Uri
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the eSIM offer in a custom tab: the URL the action names, else the default offer,
 * decorated for the default account. A failure is reported and nothing opens.
 */
class OpenESimUpsellAction(
    private val esimApi: EsimApi,
    private val crashManager: CrashManager,
    private val accountManager: AccountManager,
    private val mainScope: CoroutineScope,
) : PclAction {

    override fun execute(
        actionUri: Uri,
        pclId: String?,
        addPclId: Boolean,
        callback: MailPCLActionExecutor.PCLActionExecutorCallback,
    ) {
        mainScope.launch {
            try {
                // Without a default account the coroutine ends quietly, with nothing opened and
                // nothing reported.
                val accountId = accountManager.getDefaultAccount()?.accountId ?: return@launch
                val url = actionUri.getQueryParameter(PARAM_URL)?.takeIf { esimApi.isUrlEsimOffer(it) }
                    ?: esimApi.getDefaultEsimOfferUrl()
                // A blank URL, for example an empty default, ends the coroutine here without
                // opening a tab.
                if (url.isBlank()) return@launch
                callback.startCustomTabs(Uri.parse(esimApi.decorateEsimOfferUrl(accountId, url)))
            } catch (exception: Exception) {
                crashManager.submitHandledCrash(exception, "eSIM offer could not be opened")
            }
        }
    }

    private companion object {
        const val PARAM_URL = "url"
    }
}
