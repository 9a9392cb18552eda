package com.meltarix.portal.android.onlinestorage.crashtracking

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import timber.log.Timber

/**
 * Reports the cloud module's handled exceptions and breadcrumbs to the host's crash reporter. Before the module's
 * component exists (a provider or worker started by the system first) they are only logged.
 */
object CrashInfo {

    @JvmStatic
    fun submitHandledCrash(throwable: Throwable) {
        Timber.w(throwable, "Handled crash")
        crashReporter()?.submitHandledCrash(throwable)
    }

    /**
     * Like the one-argument form, with [message] saying where it happened.
     */
    @JvmStatic
    fun submitHandledCrash(throwable: Throwable, message: String) {
        Timber.w(throwable, "Handled crash: %s", message)
        crashReporter()?.submitHandledCrash(RuntimeException(message, throwable))
    }

    @JvmStatic
    fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
        Timber.d("Breadcrumb %s: %s", breadcrumb.typeValue, breadcrumb.descriptionValue)
        crashReporter()?.addBreadcrumb(breadcrumb)
    }

    private fun crashReporter(): CrashReporter? = try {
        ComponentProvider.getApplicationComponent().crashReporter
    } catch (e: IllegalStateException) {
        null
    }
}
