/*
 * Supplies the adapter it was constructed with to the ad module's component. It creates nothing
 * itself.
 */
package com.meltarix.portal.android.mail.smadi2.di

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter
import dagger.Module
import dagger.Provides

@Module
class Smadi2InjectionModule(private val moduleAdapter: Smadi2ModuleAdapter) {

    @Provides
    fun provideModuleAdapter(): Smadi2ModuleAdapter = moduleAdapter
}
