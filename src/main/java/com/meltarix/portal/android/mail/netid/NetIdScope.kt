package com.meltarix.portal.android.mail.netid

import javax.inject.Scope

/**
 * Bindings that live as long as the netID module's component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NetIdScope
