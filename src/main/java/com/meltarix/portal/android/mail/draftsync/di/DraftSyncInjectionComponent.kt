/*
 * Declares the draft sync component, built from DraftSyncInjectionModule, whose scoped bindings
 * live once per component.
 */
package com.meltarix.portal.android.mail.draftsync.di

import com.meltarix.portal.android.mail.draftsync.DraftSyncComponent
import dagger.Component

@DraftSyncScope
@Component(modules = [DraftSyncInjectionModule::class])
interface DraftSyncInjectionComponent : DraftSyncComponent
