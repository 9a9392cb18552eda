package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import timber.log.Timber

/**
 * The crash manager while the user opted out of crash reports: nothing is recorded or sent,
 * handled crashes only reach the log.
 */
class DisabledCrashManager : CrashManager {
    override val deviceIdentifier: String = ""

    override fun submitHandledCrash(throwable: Throwable, description: String) {
        Timber.w(throwable, "Crash not reported (crash reports off): %s", description)
    }

    override fun hasCrashedSince(timeInMillis: Long): Boolean = false

    override fun register() = Unit

    override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) = Unit

    override fun deregister() = Unit
}
