package com.meltarix.portal.consents

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber

/**
 * Fetches an account's tracking consents from the consent service and stores the flags and the
 * consent strings; the active account's strings are then handed on.
 */
class TracoConsentUpdater(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val consentStorage: ConsentStorage,
    private val preferences: Preferences,
    private val tracoUserConsentStorage: TracoUserConsentStorage,
) {

    /** @return false when the account is unknown or the service could not be asked */
    fun updateConsents(accountId: Long): Boolean {
        val account = preferences.getAccount(accountId) ?: return false
        val response = try {
            mailCommunicatorProvider.getMailCommunicator(account.uuid).getTracoConsents()
        } catch (exception: RequestException) {
            Timber.w(exception, "Consents of account %d could not be fetched", accountId)
            return false
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return false
        tracoUserConsentStorage.persistTracoUserConsent(account.uuid, body.consents)
        consentStorage.saveConsentStrings(account.uuid, body.tcString, body.acString)
        if (preferences.lastEnteredAccountId == accountId) {
            consentStorage.updateActiveAccountConsentStorage(accountId)
        }
        return true
    }
}
