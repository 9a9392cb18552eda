/*
 * Declares the crash-reporting contract: registration, handled-crash submission, breadcrumbs, a
 * device identifier and a check for crashes since a time.
 */
package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb

interface CrashManager {
    val deviceIdentifier: String
    fun submitHandledCrash(throwable: Throwable, description: String)
    fun hasCrashedSince(timeInMillis: Long): Boolean
    fun register()
    fun addBreadcrumb(breadcrumb: GenericBreadcrumb)
    fun deregister()
}
