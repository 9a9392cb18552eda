/*
 * Builds and holds one Dagger injection component for security verification, and exposes it to
 * callers as the narrower SecurityVerificationComponent type. init must run before getComponent.
 * It pulls the account manager and tracker from the account and tracking modules, then passes them
 * with the app context, adapter and background dispatcher into
 * SecurityVerificationInjectionModule.
 */
package com.meltarix.portal.android.securityverification

import android.content.Context

import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.securityverification.di.DaggerSecurityVerificationInjectionComponent
import com.meltarix.portal.android.securityverification.di.SecurityVerificationComponent
import com.meltarix.portal.android.securityverification.di.SecurityVerificationInjectionComponent
import com.meltarix.portal.android.securityverification.di.SecurityVerificationInjectionModule

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineDispatcher

object SecurityVerificationModule {
    /**
     * Because this is lateinit, reading it before init throws
     * UninitializedPropertyAccessException, and each later init call replaces the component.
     */
    private lateinit var component: SecurityVerificationInjectionComponent

    @JvmStatic
    fun getComponent(): SecurityVerificationComponent = component

    fun init(appContext: Context, moduleAdapter: SecurityVerificationModuleAdapter, backgroundDispatcher: CoroutineDispatcher) {
        // Both of these components are read on every init call, so they must be obtainable by the
        // time init runs.
        val trackingComponent = TrackingModule.getTrackingComponent()
        val accountInjectionComponent = AccountModule.getAccountInjectionComponent()
        component = DaggerSecurityVerificationInjectionComponent.builder()
            .securityVerificationInjectionModule(
                SecurityVerificationInjectionModule(
                    appContext,
                    moduleAdapter,
                    accountInjectionComponent.provideAccountManager(),
                    trackingComponent.tracker,
                    backgroundDispatcher
                )
            )
            .build()
    }
}
