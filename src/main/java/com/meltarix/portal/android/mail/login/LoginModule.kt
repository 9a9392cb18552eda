/*
 * Holds the process-wide login Dagger component. init builds it from the caller's context and
 * adapter plus the tracking component's reach tracker and tracker. Both getters hand out that same
 * instance under two interface types.
 */
package com.meltarix.portal.android.mail.login

import android.content.Context
import com.meltarix.portal.android.mail.login.di.ConnectionModule
import com.meltarix.portal.android.mail.login.di.DaggerLoginInjectionComponent
import com.meltarix.portal.android.mail.login.di.LoginComponent
import com.meltarix.portal.android.mail.login.di.LoginInjectionComponent
import com.meltarix.portal.android.mail.login.di.LoginInjectionModule
import com.meltarix.portal.android.mail.tracking.TrackingModule
import kotlin.jvm.JvmStatic

object LoginModule {

    /**
     * lateinit: calling either getter before init throws UninitializedPropertyAccessException.
     */
    private lateinit var loginInjectionComponent: LoginInjectionComponent

    @JvmStatic
    fun init(context: Context, loginModuleAdapter: LoginModuleAdapter) {
        /** LoginModule is using the TrackingComponent to hook up tracking dependencies */
        val trackingComponent = TrackingModule.getTrackingComponent()
        // Calling init again replaces the stored component; instances already handed out keep
        // referring to the previous one.
        loginInjectionComponent = DaggerLoginInjectionComponent.builder()
            .loginInjectionModule(
                LoginInjectionModule(
                    context,
                    loginModuleAdapter,
                    trackingComponent.reachTracker,
                    trackingComponent.tracker
                )
            )
            .connectionModule(ConnectionModule(context))
            .build()
    }

    @JvmStatic
    fun getLoginInjectionComponent(): LoginInjectionComponent = loginInjectionComponent

    /**
     * Returns the same object typed as LoginComponent, which compiles only because
     * LoginInjectionComponent is a subtype of it.
     */
    @JvmStatic
    fun getLoginComponent(): LoginComponent = loginInjectionComponent
}
