package com.meltarix.portal.android.mail.login

import javax.inject.Scope

/**
 * Bindings that live as long as the login module's component (LoginModule.init builds it).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginScope
