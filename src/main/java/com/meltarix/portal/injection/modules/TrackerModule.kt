package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Forwards the pixel tracker and the reach tracker that TrackingModule built when the app started.
 * Both are read from its component on first use, so TrackingModule.init must have run.
 */
@Module
class TrackerModule {

    @Provides
    @Singleton
    fun provideTracker(): Tracker {
        return TrackingModule.getTrackingComponent().tracker
    }

    @Provides
    @Singleton
    fun provideReachTracker(): ReachTracker {
        return TrackingModule.getTrackingComponent().reachTracker
    }
}
