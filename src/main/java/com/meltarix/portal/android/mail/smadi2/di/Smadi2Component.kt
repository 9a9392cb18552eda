/*
 * Component of the ad module. Its one entry point returns the module adapter passed in at init.
 */
package com.meltarix.portal.android.mail.smadi2.di

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter
import dagger.Component

@Component(modules = [Smadi2InjectionModule::class])
interface Smadi2Component {
    fun provideModuleAdapter(): Smadi2ModuleAdapter
}
