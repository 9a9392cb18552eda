package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The orders smart folder the folder sync lists opens, in the mail tab, the orders screen with the account's synced orders. */
@RunWith(RobolectricTestRunner::class)
class OrdersScreenTest {

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theOrdersFolderShowsTheSyncedOrders() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("general-1", "GENERAL")
        service.folder("shop-1", "SHOPPING")
        // the shop's mail in the inbox, and the order the mail service found in it
        service.mail("INBOX", "m1", "Your order has shipped") { put("category", "shopping") }
        backend.standIn.orders.orders[service.address] += JSONObject(
            """{"genericOrderId":"o1","type":"order","referenceId":"o1","description":"Shoes","source":"Shoe Shop","mailUids":["m1"],""" +
                """"shipments":[{"shipmentId":"s1","carrier":"Parcel Co","trackingState":"IN_TRANSIT","trackingHistory":[{"location":"Berlin"}]}]}""",
        )
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentProvider.getApplicationComponent()
        val account = backend.storeAccount(app).apply {
            // smart folders open as lists only with One Inbox on; otherwise the category offer shows
            isOneInboxActive = true
            isOneInboxChosen = true
            save(component.preferences)
        }
        runBlocking { component.mailListModuleAdapter.refreshFolder(account.id, Folder.Invalid) }
        waitFor("the orders smart folder") { component.virtualFolderRepository.getVirtualFolders(account.uuid).any { it.remoteUid == "shop-1" } }
        val orders = Folder.VirtualFolder(component.virtualFolderRepository.getVirtualFolders(account.uuid).single { it.remoteUid == "shop-1" }.id)

        val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitFor("the mail tab") { host.currentMainFragment is MainFragment }
        val mailTab = host.currentMainFragment as MainFragment
        mailTab.getFolderSelectedListener().onFolderSelected(account.id, orders, FolderType.SmartFolder.Orders)

        waitFor("the orders screen") { mailTab.childFragmentManager.fragments.any { it is ShoppingListFragment } }
        val screen = mailTab.childFragmentManager.fragments.single { it is ShoppingListFragment }
        waitFor("the synced order listed") { screen.requireView().texts().any { "Shoe Shop" in it || "Shoes" in it } }
    }
}
