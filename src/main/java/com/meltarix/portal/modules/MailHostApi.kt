package com.meltarix.portal.modules

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.HostLockScreen
import com.meltarix.portal.android.lib.moduleintegrator.host.ModuleAccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.LoginIntentHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the mail app offers its modules: it hosts several modules, keeps the accounts itself (the
 * last used one is the selected one), locks with its PIN lock and starts its own launcher and
 * login screens.
 */
class MailHostApi(context: Context) : HostApi {

    private val appContext = context.applicationContext

    override fun isAllInOne(): Boolean = true

    override fun getCurrentSelectedAccount(): HostAccount? {
        val preferences = ComponentProvider.getApplicationComponent().preferences
        return preferences.getAccount(preferences.getLastUsedAccountId(-333L))
    }

    override fun getLockScreen(): HostLockScreen = object : HostLockScreen {
        private val pinLockManager get() = ComponentProvider.getApplicationComponent().pinlockMananger

        override fun isLockConfigured(): Boolean = pinLockManager.isLockingEnabled()

        override fun lockApp() = pinLockManager.setLocked()

        override fun callLockScreen(activity: Activity) = pinLockManager.showPinLockIfNeeded(activity)
    }

    override fun getLauncherActivityIntent(): Intent = Intent(appContext, HostActivity::class.java)

    override fun getLoginActivityIntent(): Intent = LoginIntentHandler.getIntent(appContext)

    override fun getModuleAccountEvents(): ModuleAccountEvents = object : ModuleAccountEvents {
        override fun deleteAccount(accountUuid: String) {
            CoroutineScope(Dispatchers.IO).launch { AccountRemover(Dispatchers.IO).removeAccount(accountUuid) }
        }

        override fun onTokenExpired(activity: Activity, account: HostAccount, errorCode: Int) {
            ComponentProvider.getApplicationComponent().logoutEventManager
                .onLogoutReceived(account.loginName, errorCode)
        }
    }

    /** The accounts are the host's; modules only show them. */
    override fun isModuleAllowedToManageAccounts(): Boolean = false
}
