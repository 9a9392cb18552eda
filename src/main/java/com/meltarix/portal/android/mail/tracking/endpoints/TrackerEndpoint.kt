/*
 * Defines the single entry point through which a tracking section, optional account info and
 * labels reach an endpoint; tracking2Info defaults to an empty list, and implementations may
 * throw.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info

interface TrackerEndpoint {

    @Throws(Exception::class)
    fun submitPixel(
        context: Context?,
        trackingAccountInfo: TrackingAccountInfo?,
        section: HostTrackerSection,
        labels: String?,
        tracking2Info: List<AdditionalTracking2Info> = listOf()
    )
}
