/*
 * Buffers brain pixel events in a local DAO and sends them as one batch URL per account through
 * the pixel enqueuer. Each submitPixel call goes to saveEventToDatabase, which stores the event on
 * a background coroutine and may then pop stored events and pass them to sendBatch. A test-group
 * event pops only that account's events. An app-version event, or a queue longer than
 * MAX_QUEUE_LENGTH, pops the events of all accounts. forceSend pops everything on demand, and a
 * shared mutex serialises every insert and pop.
 */
package com.meltarix.portal.android.mail.tracking.endpoints

import android.content.Context
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.brain.BrainBatchTrackingUrlCreator
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEvent
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao
import com.meltarix.portal.android.mail.tracking.data.BatchHeaderOverride
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.coroutine.CustomScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class BrainEndpoint(
    private val moduleAdapter: TrackingModuleAdapter,
    private val userAgentIdProvider: UserAgentIdProvider,
    private val brainTrackingEventDao: BrainTrackingEventDao,
    private val timeRetriever: TimeRetriever,
    private val thiloBatchBaseUrl: String,
    private val agofId: String,
    private val pixelEnqueuer: PixelOperationEnqueuer,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : TrackerEndpoint {

    private val mutex = Mutex()
    private val scope = CustomScope()

    private fun saveEventToDatabase(
        trackingAccountInfo: TrackingAccountInfo?,
        hostTrackerSection: HostTrackerSection,
        labels: String?
    ) {
        // Sections with no brain pixel section are ignored, so nothing is stored or sent for them.
        hostTrackerSection.brainPixelSection?.let { brainPixelSection ->
            Timber.v("saveEventToDatabase %s - %s - %s", hostTrackerSection, labels, trackingAccountInfo)

            // A comma in the labels throws IllegalArgumentException on the caller's thread before
            // anything is launched; null labels pass this check.
            require(
                labels?.let { labels.contains(",") } != true) { "Labels are not allowed to contain ','" }

            // For example, "?a=1&b=2" becomes ["a=1", "b=2"], and null labels become an empty
            // list.
            val labelList = labels?.replace("?", "")?.split("&") ?: emptyList()
            // Events without account info are stored and batched under the key -1.
            val accountId = trackingAccountInfo?.id ?: -1L
            val isTestGroup = hostTrackerSection.brainPixelSection == TrackerSection.TESTGROUP_CHANGED.brainPixelSection
            val isAppVersion = hostTrackerSection.brainPixelSection == TrackerSection.APPVERSION_CHANGED.brainPixelSection

            Timber.v("Event: %s %s (accountId %d)", brainPixelSection, labelList, accountId)

            // The caller returns at once; storing and sending run later on backgroundDispatcher.
            scope.launch(backgroundDispatcher) {
                val map = mutableMapOf<Long, List<BrainTrackingEvent>>()
                // Insert, length check and pop share one lock, so another launch or forceSend
                // cannot interleave between storing this event and deciding what to pop.
                mutex.withLock {
                    brainTrackingEventDao.insert(
                        BrainTrackingEvent(
                            null,
                            timeRetriever.currentTimeMillis,
                            brainPixelSection,
                            accountId,
                            labelList
                        )
                    )

                    // A null length becomes -1, which never exceeds the limit. The test-group case
                    // is checked first, so a test-group event pops only its own account even when
                    // the queue is over the limit.
                    val currentLength = brainTrackingEventDao.getCurrentLengthOfSectionsForUser(accountId) ?: -1L
                    when {
                        isTestGroup -> map.putAll(brainTrackingEventDao.popEventsForUser(accountId))
                        currentLength > MAX_QUEUE_LENGTH || isAppVersion -> map.putAll(brainTrackingEventDao.popEventsForAllUsers())
                    }
                }

                // The map stays empty when no case matched, and sending happens outside the lock.
                if (map.isNotEmpty()) {
                    // The literal string "null" is treated as having no test-group labels.
                    val testGroupLabels = if (isTestGroup && labels != "null") labels else null
                    val appVersionLabels = if (isAppVersion) labels else null
                    sendBatch(map, BatchHeaderOverride(testGroupLabels, appVersionLabels))
                }
            }
        }
    }

    private fun sendBatch(eventsForUsers: Map<Long, List<BrainTrackingEvent>>, batchHeaderOverride: BatchHeaderOverride) {
        // One creator serves the whole call, and it produces one URL per account key in the map.
        val brainBatchTrackingUrlCreator = BrainBatchTrackingUrlCreator(thiloBatchBaseUrl, agofId, moduleAdapter, userAgentIdProvider)
        eventsForUsers.forEach { (key, value) ->
            brainBatchTrackingUrlCreator.generatedBatchUrl(key, value, batchHeaderOverride).also {
                Timber.d("newBatchUrl $it")
                pixelEnqueuer.enqueueBrainPixelBatch(it)
            }
        }
    }

    override fun submitPixel(
        context: Context?,
        trackingAccountInfo: TrackingAccountInfo?,
        section: HostTrackerSection,
        labels: String?,
        tracking2Info: List<AdditionalTracking2Info>
    ) {
        saveEventToDatabase(trackingAccountInfo, section, labels)
    }

    /**
     * Pops the events of all accounts regardless of queue length and sends them with a default
     * header override.
     */
    suspend fun forceSend(){
        val map = mutableMapOf<Long, List<BrainTrackingEvent>>()

        mutex.withLock {
            map.putAll(brainTrackingEventDao.popEventsForAllUsers())
        }

        if(map.isNotEmpty()) {
            sendBatch(map, BatchHeaderOverride())
        } else {
            // When nothing is stored locally, only the pixel queue is triggered.
            pixelEnqueuer.triggerPixelQueue()
        }
    }

    companion object {
        // Queued section length of a user above which the events of all users are sent
        private const val MAX_QUEUE_LENGTH = 1000L
    }
}
