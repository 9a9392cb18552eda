/*
 * Dagger module that builds the account-layer objects from the application context and
 * PreferencesInterface it is constructed with.
 */
package com.meltarix.portal.android.mail.account.di

import android.content.Context

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager

import dagger.Module
import dagger.Provides

@Module
class AccountInjectionModule(
    private val appContext: Context,
    private val preferencesInterface: PreferencesInterface
) {

    /**
     * Both providers carry AccountScope, so a component of that scope hands out one shared
     * AccountManager and DataStoreProvider.
     */
    @AccountScope
    @Provides
    fun provideAccountManager() =
        AccountManager(appContext, preferencesInterface)

    @AccountScope
    @Provides
    fun provideDataStoreProvider() = DataStoreProvider(preferencesInterface)

}
