/*
 * Provides singleton Tracker and ReachTracker bindings whose objects hold no tracker of their own;
 * every method forwards to the matching object of TrackingModule's tracking component. Each
 * forwarder resolves that object once through a Kotlin lazy and keeps it for the singleton's
 * lifetime, so later calls skip the component lookup.
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Forwards the pixel tracker and the reach tracker that TrackingModule builds when the app starts.
 * The application's injected fields (and the module adapters they hold) take both trackers before
 * GradleModuleInitializer has run TrackingModule.init, so TrackingModule's trackers are looked up
 * on their first call.
 */
@Module
class TrackerModule {

    /**
     * Singleton, so the whole graph shares one forwarder and therefore one lazily resolved
     * tracker.
     */
    @Provides
    @Singleton
    fun provideTracker(): Tracker {
        return TrackingModuleTracker()
    }

    @Provides
    @Singleton
    fun provideReachTracker(): ReachTracker {
        return object : ReachTracker {
            /**
             * Kotlin's lazy is synchronized by default, so concurrent first calls from different
             * threads still read the component only once.
             */
            private val reachTracker by lazy { TrackingModule.getTrackingComponent().reachTracker }

            /**
             * Whichever of start or stop is called first triggers the lazy lookup of the real
             * reach tracker.
             */
            override fun onActivityStart() = reachTracker.onActivityStart()

            override fun onActivityStop() = reachTracker.onActivityStop()
        }
    }

    /**
     * Implements every Tracker overload by passing its arguments through unchanged, including
     * nullable labels and urls, so null handling is left to the real tracker.
     */
    private class TrackingModuleTracker : Tracker {
        /**
         * Resolved on the first call of any overload below. If getTrackingComponent() throws, the
         * exception surfaces at that call, and because lazy does not store a failed result, the
         * next call tries again.
         */
        private val tracker by lazy { TrackingModule.getTrackingComponent().tracker }

        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) =
            tracker.callAccountIndependentTracker(trackerSection)

        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, label: String?) =
            tracker.callAccountIndependentTracker(trackerSection, label)

        override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, label: String?) =
            tracker.callTracker(trackingAccountInfo, trackerSection, label)

        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) =
            tracker.callTracker(accountId, trackerSection)

        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, label: String?) =
            tracker.callTracker(accountId, trackerSection, label)

        override fun callIndexPixel(context: Context) = tracker.callIndexPixel(context)

        override fun trackCustomUrl(url: String?) = tracker.trackCustomUrl(url)

        override fun submitPixel(
            accountId: Long,
            trackerSection: HostTrackerSection,
            label: String?,
            tracking2Info: List<AdditionalTracking2Info>,
        ) = tracker.submitPixel(accountId, trackerSection, label, tracking2Info)

        override fun submitPixel(trackerSection: HostTrackerSection, label: String?) =
            tracker.submitPixel(trackerSection, label)
    }
}
