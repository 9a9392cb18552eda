package com.meltarix.portal.push

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs the push registrations at the backend and records them in [PushManager]. Blocks; call it off the main
 * thread.
 */
class PushController {

    @Inject
    lateinit var pushManager: PushManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Registers [pushReceiverURN] for each account that uses push and is not registered under it (each with
     * [force]). A failed account stays unregistered, so the next run tries it again.
     */
    fun registerAllAccounts(pushReceiverURN: String, force: Boolean) {
        pushManager.getAccountsUsingPush()
            .filter { force || !pushManager.isRegistered(it.uuid, pushReceiverURN) }
            .forEach { account ->
                try {
                    if (RegisterPushCommand(account.uuid, pushReceiverURN).doCommand()) {
                        pushManager.setRegistered(account.uuid, pushReceiverURN)
                    }
                } catch (e: CommandException) {
                    Timber.w(e, "Push registration failed")
                }
            }
    }

    /**
     * Removes the account's registration at the backend, if it has one, and forgets it locally either way.
     */
    fun unregisterAccount(accountUuid: String) {
        pushManager.getRegisteredURN(accountUuid)?.let { urn ->
            try {
                UnRegisterPushCommand(accountUuid, urn).doCommand()
            } catch (e: CommandException) {
                Timber.w(e, "Push unregistration failed")
            }
        }
        pushManager.clearRegistration(accountUuid)
    }

    fun clearAllRegistrations() {
        pushManager.clearAllRegistrations()
    }
}
