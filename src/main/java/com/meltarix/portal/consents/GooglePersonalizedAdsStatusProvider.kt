package com.meltarix.portal.consents

import android.os.Bundle
import javax.inject.Inject

/**
 * The extras of a Google ad request that carry the user's consent: without consent to personalised ads the
 * request asks for non-personalised ones ("npa"), and the consent string goes along.
 */
class GooglePersonalizedAdsStatusProvider @Inject constructor(
    private val consentStatusProvider: ConsentStatusProvider,
    private val googleConsentStorage: GoogleConsentStorage,
) {

    fun getPersonalizedAdsBundle(): Bundle = Bundle().apply {
        if (!googleConsentStorage.isPersonalizedAdsAllowed() ||
            consentStatusProvider.hasAnyUserOptedOut(TracoFlag.ADITION_ADS, TracoFlag.FULL_CONSENT)
        ) {
            putString(KEY_NON_PERSONALIZED_ADS, "1")
        }
    }

    private companion object {
        const val KEY_NON_PERSONALIZED_ADS = "npa"
    }
}
