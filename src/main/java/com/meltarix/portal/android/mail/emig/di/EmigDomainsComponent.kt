/*
 * Exposes the single DomainRepo of each component, held in EmigDomainsScope.
 */
package com.meltarix.portal.android.mail.emig.di

import com.meltarix.portal.android.mail.emig.DomainRepo
import dagger.Component

@EmigDomainsScope
@Component(modules = [EmigDomainsInjectionModule::class])
interface EmigDomainsComponent {
    val domainRepo: DomainRepo
}
