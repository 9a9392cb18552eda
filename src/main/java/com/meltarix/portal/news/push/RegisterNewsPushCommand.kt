package com.meltarix.portal.news.push

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Subscribes the app at the news service, with the access token of [account], for news of
 * [subscriptionType]. True when the news service took the subscription; false on a refusal or a
 * failed request, so callers keep their settings and may retry.
 */
class RegisterNewsPushCommand(
    private val account: AccountInterfaceJava,
    private val subscriptionType: SubscriptionType,
) : Command<Boolean> {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doCommand(): Boolean = try {
        mailCommunicatorProvider.getMailCommunicator(account.uuid)
            .performNewsServiceRequest(true, subscriptionType)
            .isSuccessful
    } catch (e: AccountUnavailableException) {
        Timber.w(e, "No communicator for the news account")
        false
    } catch (e: RequestException) {
        Timber.w(e, "News push subscription failed")
        false
    }
}
