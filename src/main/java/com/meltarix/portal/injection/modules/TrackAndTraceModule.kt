/*
 * Supplies TrackAndTraceRepo from the external trackandtrace component. @Reusable allows Dagger to
 * cache the instance but does not guarantee a single one.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class TrackAndTraceModule : TrackAndTraceModuleInterface {

    @Reusable
    @Provides
    override fun provideTrackAndTraceRepo(): TrackAndTraceRepo {
        // The full package name is needed because this class has the same simple name,
        // TrackAndTraceModule.
        return com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule.trackAndTraceComponent
            .trackAndTraceRepo
    }
}
