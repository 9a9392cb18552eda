/*
 * Internal Dagger component for Tracking2InjectionModule; hosts reach it only as
 * Tracking2Component.
 */
package com.meltarix.portal.android.mail.tracking2.di

import com.meltarix.portal.android.mail.tracking2.Tracking2Scope
import dagger.Component

@Tracking2Scope
@Component(modules = [Tracking2InjectionModule::class])
internal interface Tracking2InjectionComponent : Tracking2Component
