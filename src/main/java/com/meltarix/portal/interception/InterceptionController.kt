package com.meltarix.portal.interception

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Asks the account services of every account, in the background, whether it has an interception
 * page; the first one found is posted as a sticky [InterceptionFetchedEvent] for the screens.
 */
object InterceptionController {

    /** [onChecked] runs on the background thread once every account was asked. */
    @JvmStatic
    fun checkForInterceptions(onChecked: Runnable) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                ComponentProvider.getApplicationComponent().preferences.accounts.firstNotNullOfOrNull { account ->
                    fetchInterceptionUrl(account.uuid)?.let { InterceptionFetchedEvent(it, account.uuid) }
                }?.let { EventBus.getDefault().postSticky(it) }
            } finally {
                onChecked.run()
            }
        }
    }

    /** Null when the account has no interception or the request failed. */
    private fun fetchInterceptionUrl(accountUuid: String): String? = try {
        GetInterceptionUrlCommand(accountUuid).doCommand().takeIf { it.isPresent }?.value?.takeIf { it.isNotEmpty() }
    } catch (e: CommandException) {
        Timber.w(e, "Interception check failed")
        null
    }
}
