package com.meltarix.portal.android.mail.trackandtrace

import android.os.Looper
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.injection.ComponentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The orders of the account are synced from its mail service into the orders database, with each
 * shipment's tracking history.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {

    @Test
    fun ordersAreSyncedFromTheMailService() = LocalBackend().use { backend ->
        backend.context["mailServicesBaseUrl"] = backend.url("/mail/")
        backend.context["mailOAuthScopeHint"] = "mailHint"
        backend.scopes["mailHint"] = "mail"
        backend.route("/mail/GenericOrders") {
            LocalBackend.Answer(
                200,
                """{"genericOrders":[{"genericOrderId":"o1","type":"order","referenceId":"o1","description":"Shoes",""" +
                    """"shipments":[{"shipmentId":"s1","carrier":"Parcel Co","trackingState":"IN_TRANSIT"}]}]}""",
            )
        }
        backend.route("/mail/Shipments/s1/TrackingHistory") {
            LocalBackend.Answer(200, """{"trackingHistory":[{"location":"Berlin","trackingState":"IN_TRANSIT"}]}""")
        }
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        val repo = ComponentProvider.getApplicationComponent().trackAndTraceRepo

        val state = repo.synchroniseGenericOrders(account.uuid, emptySet())
        val deadline = System.currentTimeMillis() + 20_000
        while (state.value?.status != NetworkState.LOADED.status && state.value?.throwable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(NetworkState.LOADED, state.value)
        assertEquals(listOf("o1"), runBlocking(Dispatchers.IO) { repo.getAllOrders(account.uuid) }.map { it.genericOrderId })
        assertEquals("Bearer token-mail", backend.callsTo("/mail/GenericOrders").single().headers["Authorization"])
        assertEquals(1, backend.callsTo("/mail/Shipments/s1/TrackingHistory").size)
    }
}
