/*
 * A runtime-retained scope; Tracking2InjectionComponent caches bindings marked with it.
 */
package com.meltarix.portal.android.mail.tracking2

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class Tracking2Scope
