/*
 * Lists what the security verification module hands to the rest of the app: one inject method for
 * SecurityVerificationActivity, and getters for four services.
 * SecurityVerificationInjectionComponent extends this interface as the Dagger component, so its
 * module supplies every returned object.
 */
package com.meltarix.portal.android.securityverification.di

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase

/**
 * What the security verification module offers the app.
 */
interface SecurityVerificationComponent {

    fun inject(activity: SecurityVerificationActivity)

    fun provideSecurityModuleAdapter(): SecurityVerificationModuleAdapter

    fun provideSecurityPushSubscriber(): SecurityPushSubscriber

    fun provideUnverifiedLoginUseCase(): UnverifiedLoginUseCase

    fun provideSecurityNotificationManager(): SecurityNotificationManager
}
