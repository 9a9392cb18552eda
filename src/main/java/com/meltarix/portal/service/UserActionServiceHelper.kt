package com.meltarix.portal.service

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.core.restmail.RESTPushRegistrar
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
     * A new account gets mail pushes: push is turned on for it and the device registered.
     */
    fun setupPushing(newAccountId: Long) {
        if (pushManager.enablePush(newAccountId) != null) {
            RESTPushRegistrar().registerCloudMessaging(false)
        }
    }
}
