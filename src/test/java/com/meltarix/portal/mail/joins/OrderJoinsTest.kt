package com.meltarix.portal.mail.joins

import android.view.View
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment
import com.meltarix.portal.ui.search.SearchMailActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Orders and their mails: a shopping mail shows its order, an opened order lists its mails. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderJoinsTest {

    /**
     * One order whose mailUids names m1, the uid both tests give their mail, with one shipment and
     * one tracking event. The source, description, carrier, location and message are the texts the
     * first test later looks for.
     */
    private val order = """{"genericOrderId":"o1","type":"order","referenceId":"o1","source":"Corner Shop","description":"Two lamps",
        "creationTime":1700000000000,"modificationTime":1700000000000,"unreadMailCounts":1,"mailUids":["m1"],
        "shipments":[{"shipmentId":"s1","carrier":"Parcel Co","trackingId":"T1","trackingState":"IN_TRANSIT",
        "trackingHistory":[{"carrier":"Parcel Co","trackingId":"T1","timestamp":1700000000000,"location":"Hub Berlin",
        "commonMessage":"Arrived at the hub","trackingState":"IN_TRANSIT"}]}]}"""

    @Test
    fun aShoppingMailShowsItsOrderAboveItAndAShipmentsTapItsTrackingHistory() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("SHOPPING", "shopping")
        service.mail("INBOX", "m1", "Your order has shipped", html = "<p>On its way</p>") { put("category", "shopping") }
        val program = JoinsProgram(backend)
        backend.standIn.orders.orders[program.account.email].add(JSONObject(order))
        val component = ComponentProvider.getApplicationComponent()
        val inbox = service.syncInbox(program.account, 1)
        val mail = component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, program.account.uuid).single()
        // the shopping category synced as the list syncs it
        val shopping = program.background { component.virtualFolderProvider.getVirtualFolderByFolderType(program.account.id, FolderType.SmartFolder.Orders) } as Folder.VirtualFolder
        // Refreshing the Orders virtual folder links the mail to it. The wait that follows polls
        // through program.background until the mail has at least one virtual folder, so the viewer
        // can later find its order.
        runBlocking { component.mailListModuleAdapter.refreshFolder(program.account.id, shopping) }
        assertTrue(program.waitUntil { program.background { component.virtualFolderRepository.getVirtualFoldersForMail(mail.id) }.isNotEmpty() })

        // the user opens the mail from the inbox
        val host = program.start()
        val viewer = Robolectric.buildActivity(MailViewActivity::class.java, program.tapMail(host, "Your order has shipped")).setup().get()
        // The order view sits in a child fragment manager of the viewer's fragments, so each top
        // fragment's children are searched. The result is null until that fragment has a view.
        fun orderView() = viewer.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TnTSmartViewFragment>().firstOrNull()?.view
        assertTrue(program.waitUntil { orderView()?.let { "Corner Shop" in program.texts(it) && "Two lamps" in program.texts(it) } == true })

        // the user taps the shipment: its tracking history shows
        val shipment = program.texts(orderView()!!).single { it.startsWith("Parcel Co") }
        // The shipment row's text begins with the carrier. The full text is read back first, so
        // findText can match it by equality.
        findText(orderView()!!, shipment)!!.performClick()
        assertTrue(program.waitUntil { program.texts(orderView()!!).any { "Arrived at the hub" in it && "Hub Berlin" in it } })
    }

    @Test
    fun anOpenedOrderListsItsMails() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.mail("INBOX", "m1", "Your order has shipped")
        val program = JoinsProgram(backend)
        backend.standIn.orders.orders[program.account.email].add(JSONObject(order))
        service.listFolders(program.account)

        // the orders list's row opens the order's mails by the ids the orders service names
        val search = Robolectric.buildActivity(
            SearchMailActivity::class.java,
            SearchMailActivity.createIntentForOrderList(program.app, program.account.id, "Mails of this order", listOf("m1")),
        ).setup().get()
        // texts walks the whole decor view, so the subject counts wherever the search screen shows
        // it.
        assertTrue(program.waitUntil { "Your order has shipped" in program.texts(search.window.decorView) })
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null
     * when nothing under view matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is android.widget.TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
