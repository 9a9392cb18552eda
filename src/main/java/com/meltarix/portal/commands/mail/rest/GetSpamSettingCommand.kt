package com.meltarix.portal.commands.mail.rest

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.SpamSettingsConfigBlock
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Reads the account's spam handling (two-way or three-way) from the mail service and stores it
 * with the account. With the spam settings switched off by configuration nothing is asked and the
 * stored mode stays. [commitNow] writes the account synchronously, for callers that read it right
 * after.
 */
class GetSpamSettingCommand(
    private val account: Account,
    private val commitNow: Boolean
) : Command<SpamSetting.SpamMode> {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var spamSettingsConfigBlock: SpamSettingsConfigBlock

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): SpamSetting.SpamMode {
        if (!spamSettingsConfigBlock.isEnabled) {
            return account.spamSettingMode
        }
        val response = try {
            mailCommunicatorProvider.getMailCommunicator(account.uuid).getSpamSetting()
        } catch (e: RequestException) {
            throw CommandException("Spam setting request failed", e)
        }
        val mode = response.body()?.mode
            ?: throw CommandException("Spam setting request failed: ${response.code()}")
        if (mode != account.spamSettingMode) {
            Timber.d("Spam mode of the account is now %s", mode)
            account.spamSettingMode = mode
            account.save(preferences, commitNow)
        }
        return mode
    }
}
