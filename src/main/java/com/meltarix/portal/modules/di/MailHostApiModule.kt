package com.meltarix.portal.modules.di

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi

import dagger.Module
import dagger.Provides

/**
 * Hands the host's API, given to the mail module in MailModule.onCreate, to the mail module's
 * component. The component keeps the first value it gets for its whole life.
 */
@Module
class MailHostApiModule(private val hostApi: HostApi) {

    @Provides
    fun provideHostApi(): HostApi {
        return hostApi
    }
}
