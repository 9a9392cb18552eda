package com.meltarix.portal.receiver

import android.accounts.AccountManager
import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

/**
 * Runs when the system's accounts changed: an app account whose system account was removed (from
 * the system settings) is removed from the app with its data. A failing removal is reported and
 * the others still run.
 * Parked: reaches the component through ComponentProvider; AccountRemover is parked too.
 */
class AndroidAccountUpdateHandlerCommand : CompletableCommand {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var accountRemover: AccountRemover

    @Inject
    lateinit var crashManager: CrashManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doCommand() {
        val systemAccountNames = AccountManager.get(context).getAccountsByType(context.packageName)
            .map { it.name }
            .toSet()
        preferences.accounts
            .filter { it.getAndroidAccount(context).name !in systemAccountNames }
            .forEach { account ->
                Timber.i("System account of %s removed; removing the app account", account.uuid)
                try {
                    runBlocking { accountRemover.removeAccount(account.uuid) }
                } catch (e: Exception) {
                    crashManager.submitHandledCrash(e, "removing an account whose system account is gone")
                }
            }
    }
}
