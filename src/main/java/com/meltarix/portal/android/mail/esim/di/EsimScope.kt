/*
 * Dagger scope marker; a scoped binding gets one instance per component.
 */
package com.meltarix.portal.android.mail.esim.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EsimScope
