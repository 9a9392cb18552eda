package com.meltarix.portal.commands

import com.meltarix.portal.manager.MobsiManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject

/**
 * Reads the account holder's data from the mobile services: keeps the account's hashed id and
 * country and, while the account has no sender name yet, makes the holder's name the account's name. Returns
 * whether the account changed.
 * Parked: reaches the component through ComponentProvider.
 */
class DownloadUserDataCommand(private val accountUuid: String) : Command<Boolean> {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): Boolean {
        val response = try {
            mailCommunicatorProvider.getMailCommunicator(accountUuid).getUserData()
        } catch (e: RequestException) {
            throw CommandException("User data request failed", e)
        } catch (e: AccountUnavailableException) {
            throw CommandException("User data request for an unknown account", e)
        }
        val userData = response.body()
        if (!response.isSuccessful || userData == null) {
            throw CommandException("User data request answered ${response.code()}")
        }
        MobsiManager(accountUuid).update(userData)
        // read after the request, so that what was saved during it stays
        val account = preferences.getAccount(accountUuid) ?: throw CommandException("Unknown account")
        val hashedAccountId = userData.hashedAccountId?.takeIf { it.isNotBlank() && it != account.hashedAccountId }
        hashedAccountId?.let { account.hashedAccountId = it }
        val fullName = listOfNotNull(userData.firstName, userData.lastName).joinToString(" ").trim()
        val nameChanged = fullName.isNotEmpty() && account.name.isNullOrBlank()
        if (nameChanged) account.name = fullName
        // the holder's country, which the news and the account's capabilities read
        val country = userData.countryIso?.takeIf { it.isNotBlank() && it != account.countryCodeIso }
        country?.let { account.countryCodeIso = it }
        if (hashedAccountId == null && !nameChanged && country == null) return false
        account.save(preferences)
        return true
    }
}
