/*
 * Exercises TrackAndTraceRepo against in-memory Room databases with a hand-written communicator
 * and module adapter, so no network or mail module is involved. The communicator answers every
 * order request with whatever ordersAnswer holds, and every tracking request with one DELIVERED
 * event. The adapter records the mail uids it is asked to fetch or delete. Tests seed the order
 * tables, call synchronise or markShippableAsDeleted, and then read the tables and the recorded
 * lists; both databases are closed after each test.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrderResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.ShipmentResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingResponse
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackAndTraceRepoTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the DAO calls in the tests run directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, TrackAndTraceDatabase::class.java).allowMainThreadQueries().build()
    private val mailDb = Room.inMemoryDatabaseBuilder(context, MailDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Both requestGenericOrders overloads return this shared answer; null gives a success response
     * with no body.
     */
    private var ordersAnswer: GenericOrdersListResponse? = null
    /**
     * Mail uids passed to searchAndPersistMailsByUids, in call order.
     */
    private val fetchedMails = mutableListOf<String>()
    /**
     * Mail uids passed to deleteMailsByUid, in call order.
     */
    private val deletedMails = mutableListOf<String>()

    private val communicator = object : TrackAndTraceCommunicator {
        override fun requestGenericOrders(mailUid: String): Response<GenericOrdersListResponse> = Response.success(ordersAnswer)
        override fun requestGenericOrders(offset: Int, limit: Int, attachmentsFilter: AttachmentsFilter, unreadFilter: UnreadFilter) =
            Response.success(ordersAnswer)
        // Every shipment gets the same single tracking event, at Date(5) with state DELIVERED,
        // whatever its id.
        override fun requestTrackingHistory(shipmentId: String): Response<TrackingHistoryResponse> =
            Response.success(TrackingHistoryResponse(listOf(TrackingResponse(timestamp = Date(5), trackingState = "DELIVERED"))))
    }

    private val adapter = object : TrackAndTraceModuleAdapter {
        override fun getTrackAndTraceCommunicator(accountUid: String) = communicator
        override fun searchAndPersistMailsByUids(mailUids: List<String>, accountUid: String) { fetchedMails += mailUids }
        // Order ads, favourites and undo do nothing here; no test checks them.
        override fun handleOrderAds(accountUid: String) = Unit
        override fun setFavoriteState(accountId: Long, mailId: Long, flagged: Boolean) = Unit
        override suspend fun deleteMailsByUid(accountId: Long, mailUids: List<String>) { deletedMails += mailUids }
        override suspend fun undoMailDeletion(accountId: Long, mailUids: List<String>, previouslyStarredMailUids: List<String>) = Unit
    }

    /**
     * Dispatchers.Unconfined runs the repo's coroutines on the calling thread until their first
     * suspension.
     */
    private val repo = TrackAndTraceRepo(
        db, adapter, ShippableConverter(), db.genericOrderDao(), db.genericOrderMetaDao(), db.shipmentDao(), db.trackingDao(),
        mailDb, db.genericOrderShipmentCrossRefDao(), db.folderMetaDao(), Executors.newSingleThreadExecutor(), context, Dispatchers.Unconfined,
    )

    @After
    fun close() {
        db.close()
        mailDb.close()
    }

    @Test
    fun syncMergesMailsOfKnownOrderKeepsDeletionMarkAndStoresTracking() {
        // Seeds order o1 as already known, with mail m1 and no shipments, and its meta row marked
        // to delete, so the sync has to merge into existing rows.
        db.genericOrderDao().insert(
            GenericOrderEntity("o1", "acc", null, null, null, null, 0, null, null, false, listOf("m1"), emptyList()),
        )
        db.genericOrderMetaDao().insert(GenericOrderMetaEntity("o1", "acc", "order", "o1", 1, isMarkedToDelete = true))
        // The server now reports mails m1 and m2, two unread mails and shipment s1 for o1.
        ordersAnswer = GenericOrdersListResponse(
            listOf(
                GenericOrderResponse(
                    genericOrderId = "o1", type = "order", referenceId = "o1", unreadMailCounts = 2,
                    mailUids = listOf("m1", "m2"), shipments = listOf(ShipmentResponse(shipmentId = "s1", carrier = "c")),
                ),
            ),
        )

        // Syncs account acc for mail m2; either request overload would receive the same answer
        // here.
        repo.synchronise("acc", "m2")

        val order = repo.shippableConverter.convertEntityToOrderWithTracking(
            kotlinx.coroutines.runBlocking { db.genericOrderDao().getGenericOrderWithShipments("o1") },
        ) as Order
        // Mails m1 and m2 are merged in order, and the unread count is taken from the response.
        assertEquals(listOf("m1", "m2"), order.mailUids)
        assertEquals(2, order.unreadMailCounts)
        assertEquals(listOf("s1"), order.shipments.map { it.shipment.shipmentId })
        // The deletion mark set before the sync survives it.
        assertEquals(listOf("o1"), db.genericOrderMetaDao().getOrderIdsMarkedToDelete("acc"))
        // Both mail uids of the order are handed to the adapter to fetch, not only m2.
        assertEquals(listOf("m1", "m2"), fetchedMails)
        // Looking the order up by mail m1 finds it, along with the DELIVERED event from
        // requestTrackingHistory stored under shipment s1.
        val events = kotlinx.coroutines.runBlocking {
            db.genericOrderDao().getGenericOrdersByMailId("acc", "m1").first()
        }.single().shipments.single().trackings
        assertEquals(listOf("DELIVERED"), events.map { it.trackingState })
    }

    @Test
    fun syncWithoutBodyFails() {
        ordersAnswer = null
        // A success response with a null body must raise TrackAndTraceException rather than
        // return.
        assertThrows(TrackAndTraceException::class.java) { repo.synchronise("acc", "m1") }
    }

    @Test
    fun swipedMailIsHiddenAndDeletedUnknownOrderOnlyHidden() {
        // g1 is a meta row of type mail that points at mail m1; o2 has only a meta row and no
        // GenericOrderEntity.
        db.genericOrderMetaDao().insert(GenericOrderMetaEntity("g1", "acc", "mail", "m1", 1))
        db.genericOrderMetaDao().insert(GenericOrderMetaEntity("o2", "acc", "order", "o2", 2))
        val mail = Mail("g1", 1, "m1", 7, 1, null, null, 0, 0, null, false, false, false, false, false, null, null, false, null, 0, null, emptyList())
        val order = Order("o2", "acc", null, null, null, null, 0, null, null, false, listOf("m9"), emptyList())

        kotlinx.coroutines.runBlocking {
            repo.markShippableAsDeleted(mail)
            repo.markShippableAsDeleted(order)
        }

        // Both shippables end up marked to delete in the meta table.
        assertEquals(setOf("g1", "o2"), db.genericOrderMetaDao().getOrderIdsMarkedToDelete("acc").toSet())
        // Only the swiped mail's uid is deleted; o2 is unknown to the order table, so it is only
        // hidden and its mail m9 is left alone.
        assertEquals(listOf("m1"), deletedMails)
    }
}
