/*
 * Answers eSIM questions by combining device eUICC support, account capabilities and values from
 * ESimDataStoreManager. The feature flag and default URLs are read from the store on each call,
 * while the offer URL pattern is read once and cached. Decorating an offer URL goes through
 * EsimShopOfferCommunicator and falls back to the given URL on failure.
 */
package com.meltarix.portal.android.mail.esim

import android.content.Context
import android.os.Build
import android.telephony.euicc.EuiccManager

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator

import dagger.Lazy

import kotlinx.coroutines.runBlocking

import timber.log.Timber

class EsimApiImpl(
    private val context: Context,
    private val accountManager: Lazy<AccountManager>,
    internal val eSimDataStoreManager: ESimDataStoreManager,
    private val esimShopOfferCommunicator: EsimShopOfferCommunicator
) : EsimApi {

    /**
     * Blocks the first calling thread until the stored pattern is read; later changes in the store
     * are not seen by this instance.
     */
    private val regex: Regex by lazy { runBlocking { Regex(eSimDataStoreManager.getESimUrlRegex()) } }
    /**
     * Null below API 28, where the eUICC service is not requested.
     */
    private val euiccManager: EuiccManager? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.getSystemService(Context.EUICC_SERVICE) as EuiccManager
        } else {
            null
        }
    }

    private suspend fun isFeatureEnabled(): Boolean {
        return eSimDataStoreManager.isESimFeatureEnabled()
    }

    private suspend fun getESimUrlRegex(): String {
        return eSimDataStoreManager.getESimUrlRegex()
    }

    override fun isEsimCapable(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && euiccManager?.isEnabled == true
    }

    override suspend fun isAccountSupported(accountId: AccountId): Boolean {
        val account = accountManager.get().getAccount(accountId)
        return account.capabilities.canHaveEsimOffer() && isFeatureEnabled()
    }

    override suspend fun getDefaultEsimOfferUrl(): String {
        var url: String
        if (!isEsimCapable()) {
            url = eSimDataStoreManager.getESimDefaultUrlIfESimNotSupported()
        } else {
            url = eSimDataStoreManager.getESimDefaultUrlIfESimSupported()
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://$url"
        }

        return url
    }

    override suspend fun isUrlEsimOffer(url: String): Boolean {
        // The flag is checked first, so the pattern is only built once the feature is on; a match
        // anywhere in the URL counts.
        return isFeatureEnabled() && regex.containsMatchIn(url)
    }

    override suspend fun decorateEsimOfferUrl(accountId: AccountId, url: String): String {
        return try {
            esimShopOfferCommunicator.decorateEsimShopOfferUrl(accountId, url).url
        } catch (exception: Exception) {
            // Any exception is logged and the original URL is returned unchanged.
            Timber.e(exception)
            url
        }
    }
}
