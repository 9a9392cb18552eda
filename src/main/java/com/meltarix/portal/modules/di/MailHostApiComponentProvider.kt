package com.meltarix.portal.modules.di

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.injection.ComponentProvider

/**
 * Holds the mail module's component. MailModule.onCreate builds it from the host's API before
 * anything that needs the host's API is injected.
 */
object MailHostApiComponentProvider {

    private lateinit var mailHostApiComponent: MailHostApiComponent

    @JvmStatic
    fun initMailModuleComponent(hostApi: HostApi) {
        mailHostApiComponent = ComponentProvider.getApplicationComponent()
            .mailHostApiComponent(MailHostApiModule(hostApi))
    }

    /** Throws UninitializedPropertyAccessException before initMailModuleComponent has run. */
    @JvmStatic
    fun getMailHostApiComponent(): MailHostApiComponent {
        return mailHostApiComponent
    }
}
