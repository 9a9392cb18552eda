package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * The account's mailbox storage: read from the mail service and kept with the account, where the
 * storage warnings (drawer, settings, storage-full in-app messages) read it.
 */
class MailQuotaRepo @Inject constructor(
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) {

    /**
     * Fetches the quota and stores it with the account; the stored one stays when the service
     * does not answer with one.
     */
    @Throws(CommandException::class)
    fun updateMailQuota(account: Account): MailAccountQuota {
        val response = try {
            mailCommunicatorProvider.getMailCommunicator(account.uuid).getMailQuota()
        } catch (e: RequestException) {
            throw CommandException("Quota request failed", e)
        } catch (e: AccountUnavailableException) {
            throw CommandException("Quota request for an unknown account", e)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            Timber.w("Quota request answered %s", response.code())
            return account.mailaccountQuota
        }
        val quota = MailAccountQuota(body.currentSize, body.maxSize)
        if (quota != account.mailaccountQuota) {
            account.mailaccountQuota = quota
            account.save(preferences)
        }
        return quota
    }
}
