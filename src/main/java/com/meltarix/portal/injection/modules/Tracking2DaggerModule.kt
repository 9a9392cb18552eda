package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.Tracking2Module
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter

import dagger.Module
import dagger.Provides

/**
 * Both bindings come from Tracking2Module.getComponent(), which is read on each injection. This module
 * constructs nothing itself.
 */
@Module
class Tracking2DaggerModule {

    @Provides
    fun provideTrackingModuleAdapter(): Tracking2ModuleAdapter {
        return Tracking2Module.getComponent().provideModuleAdapter()
    }

    @Provides
    fun provideCollector(): Collector {
        return Tracking2Module.getComponent().provideCollector()
    }
}
