package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.mail.joins.JoinsProgram
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tap
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tappable
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.prepareComposeScreens
import com.meltarix.portal.ui.search.SearchMailActivity
import de.web.mobile.android.mail.R
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A new user's orders: the drawer's Orders asks for the smart features, the onboarding grants them, and the
 * categories turned on open the orders screen with the account's synced orders, whose row opens the order's mails.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrdersScreenTest {

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theDrawersOrdersOpenTheOrdersScreenAfterTheOnboarding() = LocalBackend().use { backend ->
        prepareComposeScreens()
        // the config service rolls smart categories out to every account
        backend.standIn.config.put("mail-app", """{"smartInbox":{"trackAndTraceEnabled":true,"oneInboxRampUpPercentage":100}}""")
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("general-1", "GENERAL")
        service.folder("shop-1", "SHOPPING")
        // the shop's mail in the inbox, and the order the mail service found in it (referenceId the shop's number)
        service.mail("INBOX", "m1", "Your order has shipped") { put("category", "shopping") }
        backend.standIn.orders.orders[service.address] += JSONObject(
            """{"genericOrderId":"o1","type":"order","referenceId":"1001","description":"Shoes","source":"Shoe Shop","mailUids":["m1"],""" +
                """"shipments":[{"shipmentId":"s1","carrier":"Parcel Co","trackingState":"IN_TRANSIT","trackingHistory":[{"location":"Berlin"}]}]}""",
        )
        val program = JoinsProgram(backend)
        service.listFolders(program.account)
        val launcher = Robolectric.buildActivity(HostActivity::class.java, program.app.packageManager.getLaunchIntentForPackage(program.app.packageName)).setup()
        val host = launcher.get()

        // the drawer's Orders: the screen asks for the smart features, whose button opens the onboarding
        program.drawerEntry(host, host.getString(R.string.special_mailbox_name_orders_fmt)).tap()
        val allow = host.getString(R.string.category_rejection_missing_smartinbox_permission_button_label)
        assertTrue(program.waitUntil(host) { tappable(host.window.decorView, allow) != null })
        tappable(host.window.decorView, allow)!!.tap()
        launcher.pause().stop()
        val wizard = generateSequence { shadowOf(host).nextStartedActivity }.first { it.component?.className == OnboardingActivity::class.java.name }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, wizard).setup()
        assertTrue(program.waitUntil { onboarding.get().findViewById<View>(R.id.onboarding_root_view).visibility == View.VISIBLE })
        (onboarding.get().findViewById<ViewGroup>(R.id.onboarding_activate_button).getChildAt(0)).performClick()
        assertTrue(program.waitUntil { onboarding.get().supportFragmentManager.findFragmentByTag("FullscreenSuccessDialog") != null })
        onboarding.get().onBackPressedDispatcher.onBackPressed()
        onboarding.pause().stop().destroy()
        launcher.restart().resume()

        // back on the screen, the user turns the categories on: the orders screen lists the synced order
        val turnOn = host.getString(R.string.category_rejection_oneinbox_activation_button_label)
        assertTrue(program.waitUntil(host) { tappable(host.window.decorView, turnOn) != null })
        tappable(host.window.decorView, turnOn)!!.tap()
        val mailTab = host.currentMainFragment as MainFragment
        fun screen() = mailTab.childFragmentManager.fragments.firstOrNull { it is ShoppingListFragment }?.view
        assertTrue(program.waitUntil(host) { screen()?.texts().orEmpty().containsAll(listOf("Shoe Shop", "Shoes")) })

        // the user taps the order's row: the order's mails open
        val shop = screen()!!.findViewById<View>(R.id.shop_name)
        generateSequence(shop) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val mails = generateSequence { shadowOf(host).nextStartedActivity }.first { it.component?.className == SearchMailActivity::class.java.name }
        val search = Robolectric.buildActivity(SearchMailActivity::class.java, mails).setup().get()
        assertTrue(program.waitUntil { "Your order has shipped" in program.texts(search.window.decorView) })
    }
}
