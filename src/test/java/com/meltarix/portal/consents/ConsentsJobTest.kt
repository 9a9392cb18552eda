package com.meltarix.portal.consents

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.worker.TracoUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account's tracking consents as the consent layer has them fetched: the update worker asks the
 * consent service and stores each flag, which the trackers then read.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentsJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fetchedConsentsAreStoredForTheAccount() = LocalBackend(legacy = false).use { backend ->
        val account = backend.storeAccount(app)
        // what the account chose on the consent layer
        backend.standIn.extras.state[account.email].consents.put("TGP", true).put("BRAIN_TRACKING", false)

        val fetched = runWorker(app, TracoUpdateWorker::class.java, workDataOf("account_id" to account.id))

        assertEquals(ListenableWorker.Result.success(), fetched)
        val storage = TracoUserConsentStorage(app)
        assertFalse(storage.isAnyFlagOptedOut(account.uuid, TracoFlag.TGP))
        assertTrue(storage.isAnyFlagOptedOut(account.uuid, TracoFlag.TGP, TracoFlag.BRAIN_TRACKING))
    }
}
