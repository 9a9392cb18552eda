/*
 * Declares what the authentication graph hands out. Provision methods return bindings from
 * AuthenticationInjectionModule or from classes Dagger can construct, and inject methods fill the
 * @Inject members of objects created outside the graph. Bindings marked @AuthenticationScope are
 * created once per component instance, so repeated calls on one component return the same object.
 * Unscoped bindings are built on every call.
 */
package com.meltarix.portal.authentication.di

import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.authenticator.Authenticator
import com.meltarix.portal.authentication.login.AccountSetUpInterface
import com.meltarix.portal.authentication.login.LoginUseCase
import com.meltarix.portal.authentication.login.LoginWithCodeGrantUseCase
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.legacy.TokenAuthenticatorProvider
import com.meltarix.portal.authentication.login.relogin.LegacyReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginUseCase
import com.meltarix.portal.authentication.login.relogin.ReloginWithCodeGrantUseCase
import com.meltarix.portal.authentication.network.MobileServiceInterceptor
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import dagger.Component
import javax.inject.Named

/**
 * The authentication module's graph, built by AuthenticationModule.init.
 */
@AuthenticationScope
@Component(modules = [AuthenticationInjectionModule::class])
interface AuthenticationInjectionComponent {
    /**
     * The qualifier must match the one on the module's provider, or Dagger finds no binding for
     * this type.
     */
    @Named("networkCommunicatorProvider")
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider
    /**
     * Members injection for an Authenticator that the caller created itself.
     */
    fun inject(authenticator: Authenticator)
    fun provideModuleAdapter(): AuthenticationModuleAdapter
    fun provideTokenAuthenticatorProvider(): TokenAuthenticatorProvider
    fun provideAccountSetUpInterface(): AccountSetUpInterface
    /**
     * This method and provideMfaAuthCodeGrantHandler ask for the same unqualified type, so both
     * return the one scoped handler built by the module's provideMfaCodeGrantHandler.
     */
    fun provideAuthorizationCodeGrantHandler(): AuthorizationCodeGrantHandler
    fun provideLoginWithCodeGrantUseCase(): LoginWithCodeGrantUseCase
    fun inject(loginWithCodeGrantUseCase: LoginWithCodeGrantUseCase)
    fun provideLoginUseCase(): LoginUseCase
    fun inject(loginUseCase: LoginUseCase)
    fun provideReloginUseCase(): ReloginUseCase
    fun inject(reloginUseCase: ReloginUseCase)
    fun provideLegacyReloginUseCase(): LegacyReloginUseCase
    fun inject(legacyReloginUseCase: LegacyReloginUseCase)
    fun provideReloginWithCodeUseCase(): ReloginWithCodeGrantUseCase
    fun provideMfaAuthCodeGrantHandler(): AuthorizationCodeGrantHandler
    fun provideSyncContactsUseCase(): SyncContactsUseCase
    fun inject(syncContactsUseCase: SyncContactsUseCase)
    fun provideMobileContextInterceptor(): MobileServiceInterceptor
}
