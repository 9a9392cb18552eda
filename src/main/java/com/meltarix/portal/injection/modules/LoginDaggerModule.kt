package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.SyncContactsUseCase

import dagger.Module
import dagger.Provides

/**
 * Forwards the login wizard's objects from LoginModule's component and the contacts-sync use case
 * from AuthenticationModule's. Unscoped: each request reads the module's component again.
 */
@Module
class LoginDaggerModule {

    @Provides
    fun provideLoginWizardHelper(): LoginWizardHelper {
        return LoginModule.getLoginComponent().loginWizardHelper
    }

    @Provides
    fun provideMailWizardStepProvider(): MailWizardStepProvider {
        return LoginModule.getLoginComponent().mailWizardStepProvider
    }

    @Provides
    fun provideSyncContactsUseCase(): SyncContactsUseCase {
        return AuthenticationModule.getAuthenticationComponent().provideSyncContactsUseCase()
    }
}
