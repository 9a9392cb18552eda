package com.meltarix.portal

import javax.inject.Qualifier

/**
 * Marks the Boolean binding that tells whether the app runs under an instrumentation test, so it
 * is never mixed up with another Boolean in the graph.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IsInstrumentationTest
