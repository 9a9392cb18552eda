package com.meltarix.portal.android.securityverification

import javax.inject.Scope

/**
 * One instance per security verification component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SecurityVerificationScope
