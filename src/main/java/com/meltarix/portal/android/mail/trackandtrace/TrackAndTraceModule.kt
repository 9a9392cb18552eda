package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import com.meltarix.portal.android.mail.trackandtrace.di.DaggerTrackAndTraceComponent
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceComponent
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule

/**
 * The orders module. The app initialises it once at start with its adapter; reading the component before
 * that throws UninitializedPropertyAccessException.
 */
object TrackAndTraceModule {

    lateinit var trackAndTraceComponent: TrackAndTraceComponent
        private set

    @JvmStatic
    fun init(context: Context, moduleAdapter: TrackAndTraceModuleAdapter) {
        trackAndTraceComponent = DaggerTrackAndTraceComponent.builder()
            .trackAndTraceInjectionModule(TrackAndTraceInjectionModule(context.applicationContext, moduleAdapter))
            .build()
    }
}
