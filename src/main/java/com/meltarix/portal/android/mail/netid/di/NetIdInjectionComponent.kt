/*
 * Exposes the netID graph's single entry point, the view-model factory, with bindings held for the
 * component's lifetime under NetIdScope.
 */
package com.meltarix.portal.android.mail.netid.di

import com.meltarix.portal.android.mail.netid.NetIdScope
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory
import dagger.Component

/**
 * The netID module's graph, built by NetIdModule.init.
 */
@NetIdScope
@Component(modules = [NetIdInjectionModule::class])
interface NetIdInjectionComponent {
    fun netIdViewModelFactory(): NetIdViewModelFactory
}
