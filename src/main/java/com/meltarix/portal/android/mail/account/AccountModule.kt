package com.meltarix.portal.android.mail.account

import android.content.Context

import com.meltarix.portal.android.mail.account.crashreport.AccountsIllegalStateMonitor
import com.meltarix.portal.android.mail.account.di.AccountInjectionComponent
import com.meltarix.portal.android.mail.account.di.AccountInjectionModule
import com.meltarix.portal.android.mail.account.di.DaggerAccountInjectionComponent
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

/**
 * The account module: set up first at start (the other modules read its AccountManager), from the
 * app's account store. Reading the component before [init] throws
 * UninitializedPropertyAccessException.
 */
object AccountModule {

    @get:JvmName("accountInjectionComponent")
    lateinit var accountInjectionComponent: AccountInjectionComponent
        private set

    /**
     * Builds the component and routes the reports of an invalid account state to [crashSubmitter]
     * (exception, message). Calling it again replaces the component; holders of the old one keep it.
     */
    @JvmStatic
    fun init(
        context: Context,
        preferencesInterface: PreferencesInterface,
        crashSubmitter: (Exception, String) -> Unit,
    ) {
        AccountsIllegalStateMonitor.setCrashSubmitter(crashSubmitter)
        accountInjectionComponent = DaggerAccountInjectionComponent.builder()
            .accountInjectionModule(AccountInjectionModule(context, preferencesInterface))
            .build()
    }

    @JvmStatic
    fun getAccountInjectionComponent(): AccountInjectionComponent {
        return accountInjectionComponent
    }
}
