package com.meltarix.portal.android.inapppurchase

import backend.Backend
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.closeComposeScreens
import com.meltarix.portal.ui.composeNodeWithText
import com.meltarix.portal.ui.prepareComposeScreens
import com.meltarix.portal.ui.resetWorkManager
import com.meltarix.portal.ui.text
import com.meltarix.portal.ui.waitUntil
import com.meltarix.portal.ui.mailqoutaupsell.StoreWithoutPurchases
import java.io.File
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The upsell opens the purchase screen, whose product page shows the product with the store's price. */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun thePurchaseScreenShowsTheProductWithTheStoresPrice() {
        prepareComposeScreens()
        LocalBackend().use { backend ->
            // the purchase configuration names the product, the purchase facade's campaign of the quota upsell (the data's,
            // its yearly offer's button naming price and period) offers it
            backend.standIn.config.put("mail-iap", """{"products":[{"id":"premium","productIds":["premium_yearly"]}],"entryPoints":[{"id":"mail_quota_notification","products":["premium"]}]}""")
            val campaign = JSONObject(File(Backend.defaultData(), "purchases/campaigns.json").readText()).getJSONObject("mail_quota_notification")
            campaign.getJSONObject("content").getJSONArray("cards").getJSONObject(0).getJSONArray("offers").getJSONObject(0).getJSONObject("button").put("text", "[PR] / [PE]")
            backend.standIn.purchases.campaigns["mail_quota_notification"] = campaign
            StoreWithoutPurchases.install(app)
            val account = backend.storeAccount(app).apply {
                // as the account's user info stores it
                obfuscatedUserIdForIAP = "iap-user-1"
                save(ComponentProvider.getApplicationComponent().preferences)
            }
            deviceOnline(app)
            // the purchase configuration the host queues; the store's connection arrives on the main thread
            val config = thread { runWorker(app, DownloadIAPConfigWorker::class.java) }
            waitUntil("purchase configuration") { !config.isAlive }

            val hostScreen = Robolectric.buildActivity(HostActivity::class.java, HostActivity.getUpsellingLaunchIntent(app, account.id)).setup()
            val host = hostScreen.get()
            waitUntil("purchase screen") { shadowOf(host).peekNextStartedActivityForResult() != null }
            val purchase = shadowOf(host).nextStartedActivityForResult.intent
            assertEquals(InAppPurchaseActivity::class.java.name, purchase.component!!.className)
            val purchaseScreen = Robolectric.buildActivity(InAppPurchaseActivity::class.java, purchase).setup()
            val screen = purchaseScreen.get()

            composeNodeWithText(screen.window.decorView, "Premium")
            // the purchase button names the store's price (the campaign's "[PR] / [PE]")
            composeNodeWithText(screen.window.decorView, "9,99 €")
            // the legal line: the product's remark, then its legal text
            assertEquals("Prices include VAT. Renews until cancelled.", composeNodeWithText(screen.window.decorView, "Renews until cancelled.").text())
            closeComposeScreens(purchaseScreen, hostScreen)
        }
    }
}
