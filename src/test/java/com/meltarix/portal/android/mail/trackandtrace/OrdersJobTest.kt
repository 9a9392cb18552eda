/*
 * Drives the application component's track-and-trace repository against a LocalBackend, which
 * records every call made to it. The test seeds an order, starts a sync, polls the returned state
 * until it leaves LOADING, and then checks the stored orders and the tracking-history calls.
 * Finally it flips the order's deletion mark in the database and flips it back.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.LocalBackend.Companion.waitFor
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The orders of the account are synced from its mail service into the orders database, with each
 * shipment's tracking history; a swiped-away order can be brought back.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {

    @Test
    fun ordersAreSyncedFromTheMailService() = LocalBackend().use { backend ->
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        // += appends to the orders list that the backend keys by account email; the order's
        // shipment s1 has one history entry.
        backend.standIn.orders.orders[account.email] += JSONObject(
            """{"genericOrderId":"o1","type":"order","referenceId":"o1","description":"Shoes","source":"Shoe Shop",""" +
                """"shipments":[{"shipmentId":"s1","carrier":"Parcel Co","trackingState":"IN_TRANSIT",""" +
                """"trackingHistory":[{"location":"Berlin","trackingState":"IN_TRANSIT"}]}]}""",
        )
        val repo = ComponentProvider.getApplicationComponent().trackAndTraceRepo

        // The sync finishes later than this call returns, so its state is polled until it is set
        // and no longer LOADING; a null value means no status has been reported yet.
        val state = repo.synchroniseGenericOrders(account.uuid, emptySet())
        waitFor { state.value.let { it != null && it.status != NetworkState.LOADING.status } }

        assertEquals(NetworkState.LOADED, state.value)
        assertEquals(listOf("o1"), runBlocking(Dispatchers.IO) { repo.getAllOrders(account.uuid) }.map { it.genericOrderId })
        // Exactly one request for shipment s1's tracking history must have reached the backend.
        assertEquals(1, backend.callsTo("/mail/Shipments/s1/TrackingHistory").size)

        // a swipe hides the order; its undo shows it again
        val order = Order("o1", account.uuid, "Shoe Shop", "Shoes", null, null, 0, null, null, false, emptyList(), emptyList())
        // Reads the single stored order afresh on each call; runBlocking on Dispatchers.IO keeps
        // the database query off the test thread.
        fun marked() = runBlocking(Dispatchers.IO) { repo.getAllOrders(account.uuid) }.single().isMarkedToDelete
        runBlocking(Dispatchers.IO) { repo.markShippableAsDeleted(order) }
        assertTrue(marked())
        runBlocking(Dispatchers.IO) { repo.undoShippableDeletion(order) }
        assertFalse(marked())
    }
}
