/*
 * Dagger graph built from MailViewInjectionModule, served as a MailViewComponent.
 */
package com.meltarix.portal.mailview.di

import com.meltarix.portal.mailview.MailViewComponent
import dagger.Component

@Component(modules = [MailViewInjectionModule::class])
interface MailViewInjectionComponent : MailViewComponent
