package com.meltarix.portal.android.mail.account.di

import javax.inject.Scope

/**
 * One instance per account injection component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountScope
