package com.meltarix.portal.news

import com.meltarix.portal.account.Account
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.news.push.UnregisterNewsPushCommand

/**
 * Runs the news push (un)subscription at the news service for an account; true when the service
 * confirmed it.
 */
class NewsPushCommandWrapper {

    fun subscribe(account: Account): Boolean =
        RegisterNewsPushCommand(account, SubscriptionType.NOTIFICATION).doCommand()

    fun unsubscribe(account: Account): Boolean =
        UnregisterNewsPushCommand(account, SubscriptionType.NOTIFICATION).doCommand()
}
