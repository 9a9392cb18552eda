/*
 * Keeps one Dagger authentication component as process-wide state in an object. init builds it
 * through AuthenticationInjectionModule from the context, the adapter, two OkHttp clients, the
 * preferences and the listeners. getAuthenticationComponent hands that component out. init must
 * run before the getter is called, or reading the uninitialized lateinit property throws
 * UninitializedPropertyAccessException. Calling init again replaces the component for every later
 * caller.
 */
package com.meltarix.portal.authentication

import android.content.Context

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.di.AuthenticationInjectionComponent
import com.meltarix.portal.authentication.di.AuthenticationInjectionModule
import com.meltarix.portal.authentication.di.DaggerAuthenticationInjectionComponent
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

import dagger.Lazy

import okhttp3.OkHttpClient

object AuthenticationModule {
    private lateinit var authenticationComponent: AuthenticationInjectionComponent

    @JvmStatic
    fun getAuthenticationComponent(): AuthenticationInjectionComponent = authenticationComponent

    /**
     * mobileContextListener is a dagger Lazy, so its instance is only obtained when something
     * calls get on it, not when init runs.
     */
    fun init(
        appContext: Context,
        moduleAdapter: AuthenticationModuleAdapter,
        okHttpClient: OkHttpClient,
        nonRedirectOkHttpClient: OkHttpClient,
        preferencesInterface: PreferencesInterface,
        mobileContextListener: Lazy<NetworkCommunicatorProvider.MobileContextListener>,
        logoutListener: NetworkCommunicatorProvider.LogoutListener
    ) {
        authenticationComponent = DaggerAuthenticationInjectionComponent.builder()
            .authenticationInjectionModule(
                AuthenticationInjectionModule(
                    appContext,
                    moduleAdapter,
                    okHttpClient,
                    nonRedirectOkHttpClient,
                    preferencesInterface,
                    mobileContextListener,
                    logoutListener
                )
            )
            .build()
    }
}
