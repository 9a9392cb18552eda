/*
 * Makes Smadi2ModuleAdapter injectable by reading it from Smadi2Module.component each time it is
 * requested.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.smadi2.Smadi2Module
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter

import dagger.Module
import dagger.Provides

@Module
class Smadi2DaggerModule {

    @Provides
    fun provideSmadi2ModuleAdapter(): Smadi2ModuleAdapter {
        return Smadi2Module.component.provideModuleAdapter()
    }
}
