package com.meltarix.portal.consents

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Puts the active account's consent where ad SDKs look for it: the IAB TCF v2 keys in the app's
 * default preferences.
 */
class GoogleConsentStorage(private val context: Context) {

    fun storeConsent(tcString: String?, acString: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            if (tcString.isNullOrEmpty()) {
                remove(KEY_TC_STRING)
                remove(KEY_GDPR_APPLIES)
            } else {
                putString(KEY_TC_STRING, tcString)
                putInt(KEY_GDPR_APPLIES, 1)
            }
            if (acString.isNullOrEmpty()) remove(KEY_AC_STRING) else putString(KEY_AC_STRING, acString)
        }.apply()
    }

    /**
     * False when the stored TCF purpose consents (a string of 0/1 per purpose) lack one that
     * personalised ads need: storing (1), creating an ads profile (3), selecting personalised ads
     * (4). Without stored purposes the consent flags alone decide.
     */
    fun isPersonalizedAdsAllowed(): Boolean {
        val purposes = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PURPOSE_CONSENTS, null)
            ?: return true
        return PERSONALIZED_ADS_PURPOSES.all { purposes.getOrNull(it - 1) == '1' }
    }

    companion object {
        const val KEY_PURPOSE_CONSENTS = "IABTCF_PurposeConsents"
        private val PERSONALIZED_ADS_PURPOSES = listOf(1, 3, 4)
        const val KEY_TC_STRING = "IABTCF_TCString"
        const val KEY_AC_STRING = "IABTCF_AddtlConsent"
        const val KEY_GDPR_APPLIES = "IABTCF_gdprApplies"
    }
}
