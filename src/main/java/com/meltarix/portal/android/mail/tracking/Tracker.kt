package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info

/**
 * Entry points for sending tracking pixels. The account context comes from an account id, from a
 * resolved TrackingAccountInfo, or is absent for account-independent calls. A label can be null
 * when the action has no label or counting value. The empty-list default for tracking2Info is
 * declared on submitPixel here. Kotlin overrides inherit that default and cannot restate it, so
 * callers may omit it on any implementation. Implementations may return before the pixel is
 * actually sent.
 */
interface Tracker {

    /**
     * Method should be called if we are not in account context.
     * @param trackerSection Related section with the tracking action.
     */
    fun callAccountIndependentTracker(trackerSection: HostTrackerSection)

    /**
     * Method should be called if we are not in account context.
     * @param trackerSection Related section with the tracking action.
     * @param label The label or counting value related to the tracking action or none when it is not in use.
     */
    fun callAccountIndependentTracker(trackerSection: HostTrackerSection, label: String?)

    /**
     * @param trackingAccountInfo Tracking accountData info
     * @param trackerSection Related section with the tracking action.
     * @param label The label or counting value related to the tracking action or none when it is not in use.
     */
    fun callTracker(
        trackingAccountInfo: TrackingAccountInfo,
        trackerSection: HostTrackerSection,
        label: String?,
    )

    /**
     * Same like [.callTracker] with the difference that account details i.e.
     * accountId, accountName is pulled from the database on an extra thread.
     *
     * @param accountId Related accountDatas for the tracking.
     * @param trackerSection Related section with the tracking action.
     */
    fun callTracker(accountId: Long, trackerSection: HostTrackerSection)

    /**
     * Same like [.callTracker] with the difference that account details i.e. accountId,
     * accountName is pulled from the database on an extra thread.
     *
     * @param accountId Related accountDatas for the tracking.
     * @param trackerSection Related section with the tracking action.
     * @param label The label or counting value related to the tracking action or none when it is not in use.
     */
    fun callTracker(accountId: Long, trackerSection: HostTrackerSection, label: String?)

    /**
     * Will call the tracker pixel.
     * @param context Application context.
     */
    fun callIndexPixel(context: Context)

    /**
     * Make some custom tracking requests.
     * @param url The address to be tracked.
     */
    fun trackCustomUrl(url: String?)

    /**
     * Submit a tracking pixel.
     * @param accountId Related account for the tracking.
     * @param trackerSection Related section with the tracking action.
     * @param label The label or counting value related to the tracking action or none when it is not in use.
     * @param tracking2Info Additional tracking2 info to track
     */
    fun submitPixel(
        accountId: Long,
        trackerSection: HostTrackerSection,
        label: String?,
        tracking2Info: List<AdditionalTracking2Info> = emptyList(),
    )

    /**
     * Submit a tracking pixel for the last used account, if there is one.
     * @param trackerSection Related section with the tracking action.
     * @param label The label or counting value related to the tracking action or none when it is not in use.
     */
    fun submitPixel(trackerSection: HostTrackerSection, label: String?)
}
