package com.meltarix.portal.cocosconfig.network

import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R

/**
 * Milliseconds; the resource is read and parsed again on every access, never cached.
 */
internal val defaultInboxAdRefreshTimeout: Long get() {
    val applicationContext = ComponentProvider.getApplicationComponent().applicationContext
    val timeout = applicationContext.getString(
        R.string.inbox_ad_refresh_timeout,
    )

    // Falls back to one hour when the resource is not a number
    return timeout.toLongOrNull() ?: 3600000L
}
