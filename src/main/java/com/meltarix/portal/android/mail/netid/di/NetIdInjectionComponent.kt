package com.meltarix.portal.android.mail.netid.di

import com.meltarix.portal.android.mail.netid.NetIdScope
import dagger.Component

/**
 * The netID module's graph, built by NetIdModule.init.
 */
@NetIdScope
@Component(modules = [NetIdInjectionModule::class])
interface NetIdInjectionComponent
