package com.meltarix.portal.commands.mail.rest

import androidx.annotation.WorkerThread
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber
import javax.inject.Inject

/**
 * Fetches the mailbox storage of an account from its account services and keeps it on the
 * account, where the quota screens, the storage messages and the draft size checks read it.
 */
class MailQuotaRepo @Inject constructor(
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {

    /**
     * Returns the stored quota, or null when the account is unknown or the service could not be
     * asked; the account then keeps its last known quota.
     */
    @WorkerThread
    fun refreshQuota(accountUuid: String): MailAccountQuota? {
        preferences.getAccount(accountUuid) ?: return null
        return try {
            val response = mailCommunicatorProvider.getMailCommunicator(accountUuid).getMailQuota()
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                Timber.w("Quota request answered %d", response.code())
                return null
            }
            MailAccountQuota(body.currentSize, body.maxSize).also { quota ->
                // read again once the answer is there and stored in one step, as the account is
                // stored whole: a change made meanwhile (the screen that enters it) is kept, and kept
                // from storing its older copy over the quota
                synchronized(Preferences::class.java) {
                    preferences.getAccount(accountUuid)?.apply { mailaccountQuota = quota }?.save(preferences)
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "Quota request failed")
            null
        }
    }
}
