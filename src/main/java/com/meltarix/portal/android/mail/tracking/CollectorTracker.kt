/*
 * Every tracking call becomes a (section, label) pair appended to one list, so a test can check
 * sections and labels only. Account ids, account info, tracking2 info and the context are dropped.
 * Calls without a label store null, and custom URLs are not recorded at all.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import java.util.Collections

/**
 * The tracker of instrumentation tests: it sends nothing and only collects the sections and labels
 * it is given, so a test can read what would have been tracked.
 */
class CollectorTracker : Tracker {

    /**
     * Wrapped by Collections.synchronizedList so calls from several threads can add safely. A test
     * that iterates the list should hold the list's own lock or copy it first.
     */
    val trackedPixels: MutableList<Pair<HostTrackerSection, String?>> = Collections.synchronizedList(mutableListOf())

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) {
        trackedPixels.add(trackerSection to null)
    }

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, label: String?) {
        trackedPixels.add(trackerSection to label)
    }

    override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, label: String?) {
        trackedPixels.add(trackerSection to label)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) {
        trackedPixels.add(trackerSection to null)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, label: String?) {
        trackedPixels.add(trackerSection to label)
    }

    /**
     * Records the INDEX section with a null label; the context is not read.
     */
    override fun callIndexPixel(context: Context) {
        trackedPixels.add(TrackerSection.INDEX to null)
    }

    override fun trackCustomUrl(url: String?) = Unit

    override fun submitPixel(
        accountId: Long,
        trackerSection: HostTrackerSection,
        label: String?,
        tracking2Info: List<AdditionalTracking2Info>,
    ) {
        trackedPixels.add(trackerSection to label)
    }

    override fun submitPixel(trackerSection: HostTrackerSection, label: String?) {
        trackedPixels.add(trackerSection to label)
    }
}
