package com.meltarix.portal.android.mail.tracking.di

import com.meltarix.portal.android.mail.tracking.TrackingScope
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint
import dagger.Component

/**
 * The tracking module's graph, built by TrackingModule.init. Beside what other modules get
 * ([TrackingComponent]) it hands the endpoints to SendTrackingEventsWorker.
 */
@TrackingScope
@Component(modules = [TrackingInjectionModule::class])
interface TrackingInjectionComponent : TrackingComponent {
    val tracking2Endpoint: Tracking2Endpoint

    val brainEndpoint: BrainEndpoint
}
