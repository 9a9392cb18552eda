package com.meltarix.portal.modules.di

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.ui.preferences.AccountSettingsFragment

import dagger.Subcomponent

/**
 * The mail module's part of the app component: what it adds is the host's API, for the classes
 * that need it besides the app's own objects.
 */
@Subcomponent(modules = [MailHostApiModule::class])
interface MailHostApiComponent {

    fun getHostApi(): HostApi

    fun inject(accountSettingsFragment: AccountSettingsFragment)

    fun inject(newsPreferenceManager: NewsPreferenceManager)
}
