package com.meltarix.portal.android.mail.account.di

import javax.inject.Scope

/**
 * One instance per AccountInjectionComponent, that is per AccountModule.init.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountScope
