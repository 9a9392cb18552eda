/*
 * Passes the feature modules' handled crashes and breadcrumbs on to the app's CrashManager, which
 * the init block injects from the application component.
 */
package com.meltarix.portal.modules

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb as HostBreadcrumb

/**
 * The feature modules' crash reporting, handed on to the app's crash manager.
 */
class ModuleCrashReporter : CrashReporter {

    @Inject
    lateinit var crashManager: CrashManager

    init {
        // Injection runs in the constructor, so crashManager is set before either override can be
        // called.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun submitHandledCrash(throwable: Throwable) {
        // The message names the throwable's class; for example, an IOException gives "Module:
        // IOException".
        crashManager.submitHandledCrash(throwable, "Module: ${throwable.javaClass.simpleName}")
    }

    override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
        crashManager.addBreadcrumb(HostBreadcrumb(message = breadcrumb.descriptionValue, category = breadcrumb.typeValue))
    }
}
