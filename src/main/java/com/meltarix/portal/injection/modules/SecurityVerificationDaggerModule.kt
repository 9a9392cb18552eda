/*
 * Forwards four security-verification types from SecurityVerificationModule.getComponent() into
 * this graph. No scope is declared here, so whether the instances are shared is decided by that
 * component.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase

import dagger.Module
import dagger.Provides

/**
 * getComponent() is called at injection time, not when this graph is created, so the external
 * component is only needed once one of these types is requested.
 */
@Module
class SecurityVerificationDaggerModule {

    @Provides
    fun provideSecurityModuleAdapter(): SecurityVerificationModuleAdapter {
        return SecurityVerificationModule.getComponent().provideSecurityModuleAdapter()
    }

    @Provides
    fun provideSecurityPushSubscriber(): SecurityPushSubscriber {
        return SecurityVerificationModule.getComponent().provideSecurityPushSubscriber()
    }

    @Provides
    fun provideUnverifiedLoginUseCase(): UnverifiedLoginUseCase {
        return SecurityVerificationModule.getComponent().provideUnverifiedLoginUseCase()
    }

    @Provides
    fun provideSecurityNotificationManager(): SecurityNotificationManager {
        return SecurityVerificationModule.getComponent().provideSecurityNotificationManager()
    }
}
