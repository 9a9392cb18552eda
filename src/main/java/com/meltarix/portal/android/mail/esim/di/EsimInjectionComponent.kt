/*
 * Scoped Dagger component built from EsimInjectionModule whose only exposed binding is the eSIM
 * API.
 */
package com.meltarix.portal.android.mail.esim.di

import com.meltarix.portal.android.mail.esim.EsimApi
import dagger.Component

@EsimScope
@Component(modules = [EsimInjectionModule::class])
interface EsimInjectionComponent {

    fun provideEsimApi(): EsimApi
}
