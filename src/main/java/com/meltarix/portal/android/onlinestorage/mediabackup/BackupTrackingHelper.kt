/*
 * trackMediaQueued turns a queue count into one app-monitoring event. Nothing is sent while no
 * backup account is set. The event name depends on whether this was the first backup. A first
 * backup also carries a count of all media on the device, which takes extra media-store queries.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore

/**
 * Reports what auto upload queued to the app monitoring: how many items, whether it was the first backup, and
 * how many photos and videos the device holds in all.
 */
class BackupTrackingHelper(
    private val accountManager: OnlineStorageAccountManager,
    tracker: Tracker,
    trackerStore: TrackerStore,
    private val mediaStoreHelper: MediaStoreHelper,
    private val cloudAppMonProxy: CloudAppMonProxy,
) {

    fun trackMediaQueued(count: Int, isInitialBackup: Boolean) {
        if (accountManager.autobackupAccountId == null) {
            return
        }
        val parameters = mutableMapOf(PARAM_COUNT to count.toString())
        if (isInitialBackup) {
            // countMediaAddedSince(0L) counts the images and videos added after second 0 in any
            // folder, which in practice is the device's whole media total. It runs one query per
            // collection.
            parameters[PARAM_MEDIA_ON_DEVICE] = mediaStoreHelper.countMediaAddedSince(0L).toString()
        }
        // Example: trackMediaQueued(120, true) sends the initial-backup event with count "120"
        // plus the device total. trackMediaQueued(5, false) sends the plain queued event carrying
        // only count "5".
        val event = if (isInitialBackup) EVENT_INITIAL_BACKUP_QUEUED else EVENT_MEDIA_QUEUED
        cloudAppMonProxy.send(AppMonEvent.Monitoring(MonitoringEventName(event), parameters))
    }

    private companion object {
        const val EVENT_INITIAL_BACKUP_QUEUED = "cloud_autobackup_initial_queued"
        const val EVENT_MEDIA_QUEUED = "cloud_autobackup_media_queued"
        const val PARAM_COUNT = "count"
        const val PARAM_MEDIA_ON_DEVICE = "media_on_device"
    }
}
