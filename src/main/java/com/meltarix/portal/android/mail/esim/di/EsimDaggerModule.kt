/*
 * Bridges the eSIM API into a host Dagger graph by delegating each request to
 * EsimModule.getComponent().
 */
package com.meltarix.portal.android.mail.esim.di

import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.android.mail.esim.EsimModule
import dagger.Module
import dagger.Provides

@Module
class EsimDaggerModule {

    @Provides
    fun provideEsimApi(): EsimApi = EsimModule.getComponent().provideEsimApi()
}
