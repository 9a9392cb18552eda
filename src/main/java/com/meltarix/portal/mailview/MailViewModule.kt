/*
 * Holds the mail view module's dependency graph and host adapter as process-wide singletons. init
 * stores the adapter and builds the Dagger component from the caller's objects, plus the tracker
 * and reach tracker taken from TrackingModule, so TrackingModule must already be set up. Until
 * init or the component setter has run, reading either value throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.mailview

import android.content.Context
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.mailview.di.DaggerMailViewInjectionComponent
import com.meltarix.portal.mailview.di.MailViewInjectionModule
import com.meltarix.portal.mailview.ui.WebViewHitResultUrlSanitizer

object MailViewModule {

    private lateinit var component: MailViewComponent

    private lateinit var moduleAdapter: MailViewModuleAdapter

    fun getMailViewModuleAdapter(): MailViewModuleAdapter {
        return this.moduleAdapter
    }

    /**
     * The setter overwrites the component built by init, and the getter returns whichever was
     * stored last.
     */
    var mailViewComponent: MailViewComponent
        get() = component
        @JvmStatic
        set(component) {
            this.component = component
        }

    @JvmStatic
    fun init(
        context: Context,
        moduleAdapter: MailViewModuleAdapter,
        preferencesInterface: PreferencesInterface,
        esimApi: EsimApi,
        accountManager: AccountManager,
    ) {
        this.moduleAdapter = moduleAdapter

        val trackingComponent = TrackingModule.getTrackingComponent()

        // Each init call builds a new graph with a new WebViewHitResultUrlSanitizer, replacing the
        // previous component.
        component = DaggerMailViewInjectionComponent.builder().mailViewInjectionModule(
            MailViewInjectionModule(
                context,
                moduleAdapter,
                preferencesInterface,
                trackingComponent.tracker,
                trackingComponent.reachTracker,
                accountManager,
                esimApi,
                WebViewHitResultUrlSanitizer(),
            ),
        ).build()
    }
}
