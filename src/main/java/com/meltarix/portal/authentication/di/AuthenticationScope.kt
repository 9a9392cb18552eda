/*
 * Scope annotation: bindings marked with it live once per authentication component.
 */
package com.meltarix.portal.authentication.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticationScope
