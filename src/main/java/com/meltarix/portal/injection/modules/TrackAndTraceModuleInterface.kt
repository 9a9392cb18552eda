package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo

/**
 * What the app's graph takes from the orders module: its repository.
 */
interface TrackAndTraceModuleInterface {

    fun provideTrackAndTraceRepo(): TrackAndTraceRepo
}
