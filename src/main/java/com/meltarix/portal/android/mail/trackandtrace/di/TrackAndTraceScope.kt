package com.meltarix.portal.android.mail.trackandtrace.di

import javax.inject.Scope

/**
 * One instance per orders module component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackAndTraceScope
