package com.meltarix.portal.consents

import com.meltarix.portal.account.Preferences

/**
 * Answers consent questions from the stored consent flags and strings.
 */
class ConsentStatusProvider(
    private val preferences: Preferences,
    private val consentStorage: ConsentStorage,
    private val tracoUserConsentStorage: TracoUserConsentStorage,
) {

    /** Whether any signed-in account opted out of one of [flags]. */
    fun hasAnyUserOptedOut(vararg flags: TracoFlag): Boolean =
        preferences.accounts.any { tracoUserConsentStorage.isAnyFlagOptedOut(it.uuid, *flags) }

    fun areAllFlagsOptedIn(accountUuid: String, vararg flags: TracoFlag): Boolean =
        tracoUserConsentStorage.areFlagsOptedIn(accountUuid, *flags)

    /**
     * 1 when the account opted out of any of [flags], else 0, as the ad request wants it. Without an
     * account no consent is known, which counts as opted out.
     */
    fun isAnyFlagOptedOutInt(accountUuid: String?, vararg flags: TracoFlag): Int =
        accountUuid?.let { tracoUserConsentStorage.getFlagsOptedOutInt(it, *flags) } ?: 1

    fun getTcString(accountId: Long): String? = consentStorage.getTcString(accountId)

    fun getAcString(accountId: Long): String? = consentStorage.getAcString(accountId)
}
