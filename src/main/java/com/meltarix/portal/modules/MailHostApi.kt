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
 * What the mail app offers the modules it hosts: the selected account (the last used one), the PIN
 * lock, its launcher and login screens, and account deletion and re-login. Modules may offer to
 * remove or delete an account (the cloud's account info); a deletion comes back through [getModuleAccountEvents].
 */
class MailHostApi(private val appContext: Context) : HostApi {

    private val component get() = ComponentProvider.getApplicationComponent()

    override fun isAllInOne(): Boolean = true

    override fun getCurrentSelectedAccount(): HostAccount? {
        val preferences = component.preferences
        // as HostActivity picks its account: the last used one, else the default account
        return preferences.getAccount(preferences.getLastUsedAccountId(-1L)) ?: preferences.defaultAccount
    }

    override fun getLockScreen(): HostLockScreen = object : HostLockScreen {
        override fun isLockConfigured(): Boolean = component.pinLockManager.isLockingEnabled()

        override fun lockApp() = component.pinLockManager.setLocked()

        override fun callLockScreen(activity: Activity) = component.pinLockManager.showPinLockIfNeeded(activity)
    }

    override fun getLauncherActivityIntent(): Intent = Intent(appContext, HostActivity::class.java)

    override fun getLoginActivityIntent(): Intent = LoginIntentHandler.getIntent(appContext)

    override fun getModuleAccountEvents(): ModuleAccountEvents = object : ModuleAccountEvents {
        override fun deleteAccount(accountUuid: String) {
            CoroutineScope(Dispatchers.IO).launch { AccountRemover(Dispatchers.IO).removeAccount(accountUuid) }
        }

        // An expired login is renewed through the login screen.
        override fun onTokenExpired(activity: Activity, account: HostAccount, errorCode: Int) {
            activity.startActivity(getLoginActivityIntent())
        }
    }

    override fun isModuleAllowedToManageAccounts(): Boolean = true
}
