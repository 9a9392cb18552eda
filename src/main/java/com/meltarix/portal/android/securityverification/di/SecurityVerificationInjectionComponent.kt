/*
 * Dagger component over SecurityVerificationInjectionModule; a SecurityVerificationScope binding
 * gets one instance per component.
 */
package com.meltarix.portal.android.securityverification.di

import com.meltarix.portal.android.securityverification.SecurityVerificationScope
import dagger.Component

@SecurityVerificationScope
@Component(modules = [SecurityVerificationInjectionModule::class])
interface SecurityVerificationInjectionComponent : SecurityVerificationComponent
