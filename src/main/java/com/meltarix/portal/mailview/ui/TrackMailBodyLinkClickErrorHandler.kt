/*
 * Error callback that only logs the throwable through Timber.
 */
package com.meltarix.portal.mailview.ui

import timber.log.Timber

object TrackMailBodyLinkClickErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
