/*
 * Dagger scope annotation, kept at runtime, for scoping tracking bindings.
 */
package com.meltarix.portal.android.mail.tracking

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackingScope
