/*
 * Declares what the orders module's component hands out: one repository per component and a
 * cleaner built on each read.
 */
package com.meltarix.portal.android.mail.trackandtrace.di

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceDbCleaner
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import dagger.Component

@TrackAndTraceScope
@Component(modules = [TrackAndTraceInjectionModule::class])
interface TrackAndTraceComponent {
    val trackAndTraceRepo: TrackAndTraceRepo

    val trackAndTraceDbCleaner: TrackAndTraceDbCleaner
}
