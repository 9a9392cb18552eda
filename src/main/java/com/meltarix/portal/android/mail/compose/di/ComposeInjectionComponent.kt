/*
 * Serves ComposeComponent from ComposeInjectionModule, and ComposeScope bindings live once per
 * component.
 */
package com.meltarix.portal.android.mail.compose.di

import dagger.Component

@ComposeScope
@Component(modules = [ComposeInjectionModule::class])
interface ComposeInjectionComponent : ComposeComponent
