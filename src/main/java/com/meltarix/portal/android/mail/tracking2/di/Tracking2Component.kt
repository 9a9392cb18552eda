package com.meltarix.portal.android.mail.tracking2.di

import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter

/**
 * What the module hands to the host app.
 */
interface Tracking2Component {
    fun provideCollector(): Collector

    fun provideModuleAdapter(): Tracking2ModuleAdapter
}
