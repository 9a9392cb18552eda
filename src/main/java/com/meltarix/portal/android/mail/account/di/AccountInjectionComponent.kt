package com.meltarix.portal.android.mail.account.di

import com.meltarix.portal.android.mail.account.manager.AccountManager

import dagger.Component

/**
 * What the account module hands to the other modules: the one AccountManager of the app.
 */
@AccountScope
@Component(modules = [AccountInjectionModule::class])
interface AccountInjectionComponent {

    fun provideAccountManager(): AccountManager
}
