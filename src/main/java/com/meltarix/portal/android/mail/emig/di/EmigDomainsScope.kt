/*
 * Bindings marked with it exist once per EmigDomainsComponent instance.
 */
package com.meltarix.portal.android.mail.emig.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EmigDomainsScope
