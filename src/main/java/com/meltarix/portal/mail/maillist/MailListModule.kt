/*
 * Keeps the mail list module's Dagger component in a process-wide singleton. init builds the
 * component from the app context and the three host adapters, and internal code then fetches it
 * through getMailListInjectionComponent. init must therefore run before any code asks for the
 * component.
 */
package com.meltarix.portal.mail.maillist

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.mail.maillist.di.DaggerMailListInjectionComponent
import com.meltarix.portal.mail.maillist.di.MailListInjectionComponent
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule

@StabilityInferred(parameters = 0)
object MailListModule {

    /**
     * Being lateinit, reading this before init throws UninitializedPropertyAccessException. A
     * second init call replaces the component with a newly built one.
     */
    private lateinit var mailListInjectionComponent: MailListInjectionComponent

    fun init(
        appContext: Context,
        mailListModuleAdapter: MailListModuleAdapter,
        coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
        featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    ) {
        mailListInjectionComponent = DaggerMailListInjectionComponent.builder()
            .mailListInjectionModule(
                MailListInjectionModule(
                    appContext,
                    mailListModuleAdapter,
                    coCosConfigModuleAdapter,
                    featureManagerModuleAdapter,
                ),
            )
            .build()
    }

    internal fun getMailListInjectionComponent(): MailListInjectionComponent {
        return mailListInjectionComponent
    }
}
