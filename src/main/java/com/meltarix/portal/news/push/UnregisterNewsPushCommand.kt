/*
 * Runs as a Command that asks the account's mail communicator to remove the news subscription and
 * reports the answer as a boolean. A missing communicator and a failed request are logged and
 * become false; any other exception propagates to the caller.
 */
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
 * Ends the app's subscription at the news service for news of [subscriptionType], with the
 * access token of [account]. True when the news service confirmed it.
 */
class UnregisterNewsPushCommand(
    private val account: AccountInterfaceJava,
    private val subscriptionType: SubscriptionType,
) : Command<Boolean> {

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * false selects removal, while RegisterNewsPushCommand passes true for the same request. An
     * unsuccessful answer gives false without an exception.
     */
    override fun doCommand(): Boolean = try {
        mailCommunicatorProvider.getMailCommunicator(account.uuid)
            .performNewsServiceRequest(false, subscriptionType)
            .isSuccessful
    } catch (e: AccountUnavailableException) {
        Timber.w(e, "No communicator for the news account")
        false
    } catch (e: RequestException) {
        Timber.w(e, "News push unsubscription failed")
        false
    }
}
