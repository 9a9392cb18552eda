package com.meltarix.portal.injection.modules

import com.meltarix.portal.developer.DeveloperOptions

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The developer options of the build (strict mode and the like): one instance for the app's life.
 */
@Module
class DeveloperModule {

    @Provides
    @Singleton
    fun provideDeveloperOptions(): DeveloperOptions {
        return DeveloperOptions()
    }
}
