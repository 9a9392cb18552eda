package com.meltarix.portal.service

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.poll.ReschedulePollWorker
import javax.inject.Inject

/**
 * What follows from the user's own steps: entering an account, adding one.
 */
class UserActionServiceHelper @Inject constructor(
    private val pushManager: PushManager,
    private val preferences: Preferences,
) {

    /**
     * Records when the user last opened the account. The account is read and stored whole, so
     * this is one step with the other updates of an account's state (see MailQuotaRepo).
     */
    fun accountEntered(accountId: Long) {
        synchronized(Preferences::class.java) {
            preferences.getAccount(accountId)?.let {
                it.lastTimeUserEnteredAccount = System.currentTimeMillis()
                it.save(preferences)
            }
        }
    }

    /**
     * Sets up the new account's mail check as its set-up chose it: push turned on and the device
     * registered, or else (no Play services) its poll, scheduled now.
     */
    fun setupPushing(newAccountId: Long) {
        val account = preferences.getAccount(newAccountId) ?: return
        if (!account.isUsingPush) {
            ReschedulePollWorker.Enqueuer(preferences.context).enqueue(1)
        } else if (pushManager.enablePush(newAccountId) != null) {
            RESTPushRegistrar().registerCloudMessaging(false)
        }
    }
}
