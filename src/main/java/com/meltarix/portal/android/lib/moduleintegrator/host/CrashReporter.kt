package com.meltarix.portal.android.lib.moduleintegrator.host

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb

/**
 * The host's crash reporting as modules reach it: handled exceptions and the breadcrumbs that lead up to them.
 */
interface CrashReporter {

    fun submitHandledCrash(throwable: Throwable)

    fun addBreadcrumb(breadcrumb: GenericBreadcrumb)
}
