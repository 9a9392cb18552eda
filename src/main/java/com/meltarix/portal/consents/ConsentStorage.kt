package com.meltarix.portal.consents

import android.content.Context
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.ReachTracker

/**
 * Each account's consent strings (TC and AC string) as the consent service last sent them, and
 * the hand-over of the active account's consent to the ad SDKs and reach tracking.
 */
class ConsentStorage(
    private val preferences: Preferences,
    private val googleConsentStorage: GoogleConsentStorage,
    private val reachTracker: ReachTracker,
    private val mailApplication: MailApplication,
    private val tracoUserConsentStorage: TracoUserConsentStorage,
) {

    private val consentPreferences by lazy {
        mailApplication.getSharedPreferences(CONSENT_PREFERENCES, Context.MODE_PRIVATE)
    }

    fun saveConsentStrings(accountUuid: String, tcString: String?, acString: String?) {
        consentPreferences.edit()
            .putString(accountUuid + KEY_TC_STRING, tcString)
            .putString(accountUuid + KEY_AC_STRING, acString)
            .apply()
    }

    fun getTcString(accountId: Long): String? =
        preferences.getAccount(accountId)?.let { consentPreferences.getString(it.uuid + KEY_TC_STRING, null) }

    fun getAcString(accountId: Long): String? =
        preferences.getAccount(accountId)?.let { consentPreferences.getString(it.uuid + KEY_AC_STRING, null) }

    /**
     * The account now shown decides what the ad SDKs read; when it opted out of reach tracking,
     * the running reach measurement stops.
     */
    fun updateActiveAccountConsentStorage(accountId: Long) {
        val account = preferences.getAccount(accountId)
        googleConsentStorage.storeConsent(getTcString(accountId), getAcString(accountId))
        if (account != null &&
            tracoUserConsentStorage.isAnyFlagOptedOut(account.uuid, *mailApplication.getReachTrackingPermissionFlags())
        ) {
            reachTracker.onActivityStop()
        }
    }

    /**
     * At start, once reach tracking is set up: when the account last used opted out of reach
     * tracking, the reach measurement stops.
     */
    fun setReachTrackingConsentValue() {
        val account = preferences.getAccount(preferences.getLastUsedAccountId(-1L)) ?: return
        if (tracoUserConsentStorage.isAnyFlagOptedOut(account.uuid, *mailApplication.getReachTrackingPermissionFlags())) {
            reachTracker.onActivityStop()
        }
    }

    private companion object {
        const val CONSENT_PREFERENCES = "consent_strings"
        const val KEY_TC_STRING = "##tcString"
        const val KEY_AC_STRING = "##acString"
    }
}
