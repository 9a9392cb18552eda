package com.meltarix.portal.consents

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.worker.TracoUpdateWorker
import android.os.Looper
import com.meltarix.portal.android.mail.tracking.worker.SendTrackingEventsWorker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account's tracking consents as the consent layer has them fetched: the update worker asks the
 * consent service and stores each flag, which the trackers then read: brain batches name the account only
 * with its consent.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentsJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fetchedConsentsAreStoredForTheAccount() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        // what the account chose on the consent layer
        backend.standIn.extras.state[account.email].consents.put("TGP", true).put("BRAIN_TRACKING", false)

        val fetched = runWorker(app, TracoUpdateWorker::class.java, workDataOf("account_id" to account.id))

        assertEquals(ListenableWorker.Result.success(), fetched)
        val storage = TracoUserConsentStorage(app)
        assertFalse(storage.isAnyFlagOptedOut(account.uuid, TracoFlag.TGP))
        assertTrue(storage.isAnyFlagOptedOut(account.uuid, TracoFlag.TGP, TracoFlag.BRAIN_TRACKING))
    }

    @Test
    fun brainBatchesNameTheAccountOnlyWithItsConsent() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        val consents = backend.standIn.extras.state[account.email].consents
        val batches = backend.standIn.tracking.brainBatches
        fun nextBatch(): Map<String, String> {
            assertEquals(ListenableWorker.Result.success(), runWorker(app, TracoUpdateWorker::class.java, workDataOf("account_id" to account.id)))
            val sent = batches.size
            ComponentProvider.getApplicationComponent().tracker.callTracker(account.id, MailTrackerSections.SETTINGS, null)
            // the pixel is stored in the background; the periodic sender sends what is stored
            repeat(50) {
                if (batches.size == sent) runWorker(app, SendTrackingEventsWorker::class.java).also { Thread.sleep(50) }
                shadowOf(Looper.getMainLooper()).idle()
            }
            return batches.last().header
        }

        consents.put("BRAIN_TRACKING", false)
        assertEquals("1", nextBatch()["optout"])

        consents.put("BRAIN_TRACKING", true)
        val batch = nextBatch()
        assertTrue(batch.toString(), "accid" in batch && "optout" !in batch)
    }
}
