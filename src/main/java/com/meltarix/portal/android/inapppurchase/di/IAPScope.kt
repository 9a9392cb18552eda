package com.meltarix.portal.android.inapppurchase.di

import javax.inject.Scope

/**
 * One instance per in-app purchase component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class IAPScope
