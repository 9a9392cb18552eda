package com.meltarix.portal.ui.mailqoutaupsell

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import backend.MailAttachment
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.closeComposeScreens
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlin.concurrent.thread
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A nearly full mailbox, as the account services tell it, brings the upsell notification (where the
 * store offers the entry point); its tap opens the app on the purchase screen for the account.
 */
@RunWith(RobolectricTestRunner::class)
class MailQuotaUpsellTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theNotificationsTapOpensThePurchaseScreen() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app).apply {
            // as the account's user info stores it
            obfuscatedUserIdForIAP = "iap-user-1"
            save(ComponentProvider.getApplicationComponent().preferences)
        }
        val host = Robolectric.buildActivity(HostActivity::class.java, HostActivity.getUpsellingLaunchIntent(app, account.id)).setup().get()

        waitUntil("purchase screen") { shadowOf(host).peekNextStartedActivityForResult() != null }
        assertEquals(InAppPurchaseActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aNearlyFullMailboxPostsTheUpsellNotification() = LocalBackend().use { backend ->
        // the account's mails on the mail service take 8,700 bytes and more of the 10,000 its data allows
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.mail("INBOX", "m1", "Scans", attachments = listOf(MailAttachment("1", "scans.pdf", "application/pdf", ByteArray(8_700))))
        backend.standIn.accounts[service.address]!!.entry.put("maxQuota", 10_000)
        // the purchase configuration offers the quota notification's entry point
        backend.standIn.config.put("mail-iap", """{"products":[{"id":"premium","productIds":["premium_yearly"]}],"entryPoints":[{"id":"mail_quota_notification","products":["premium"]}]}""")
        StoreWithoutPurchases.install(app)
        val account = backend.storeAccount(app)
        deviceOnline(app)
        // the purchase configuration the host queues; the store's connection arrives on the main thread
        val config = thread { runWorker(app, DownloadIAPConfigWorker::class.java) }
        waitUntil("purchase configuration") { !config.isAlive }

        // the host's start asks the account services; the quota is checked on every return to the app
        val host = Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitUntil("quota") { ComponentProvider.getApplicationComponent().preferences.getAccount(account.uuid)!!.mailaccountQuota.maxSize == 10_000L }
        host.pause().resume()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // the upsell, beside the inbox's new mail that the return's sync may notify first
        fun upsell() = notifications.allNotifications.singleOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == app.getString(R.string.quota_notification_upsell_message) }
        waitUntil("notification") { upsell() != null }
        val shown = upsell()!!
        // the user leaves the app: the return's quota check (whose store connection may not have begun yet) and its
        // mail list refresh end with it, not in a later test
        closeComposeScreens(host)

        val tap = shadowOf(shown.contentIntent).savedIntent
        val upsell = HostActivity.getUpsellingLaunchIntent(app, account.id)
        assertTrue(tap.filterEquals(upsell))
        assertEquals(upsell.extras!!.keySet().associateWith { upsell.extras!!.get(it) }, tap.extras!!.keySet().associateWith { tap.extras!!.get(it) })
    }
}

/** The device's store app (a device program, not ours): it sells one yearly subscription, nothing is bought yet. */
internal object StoreWithoutPurchases : Binder() {
    private const val BIND = "com.android.vending.billing.InAppBillingService.BIND"

    fun install(app: android.app.Application) {
        val service = ComponentName("com.android.vending", "InAppBillingService")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(BIND))
        shadowOf(app).setComponentNameAndServiceForBindService(service, this)
    }

    private const val PRODUCT = """{"productId":"premium_yearly","type":"subs","title":"Premium","name":"Premium","description":"More storage",
        "skuDetailsToken":"t","subscriptionOfferDetails":[{"basePlanId":"yearly","offerIdToken":"o","offerTags":[],"pricingPhases":[
        {"billingPeriod":"P1Y","priceCurrencyCode":"EUR","formattedPrice":"9,99 €","priceAmountMicros":9990000,"recurrenceMode":1,"billingCycleCount":0}]}]}"""

    // isBillingSupported (1), consume (5), isBillingSupportedExtraParams (10) answer an int; the rest (product
    // details 901, purchases 11) a bundle
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        reply!!.writeNoException()
        if (code in listOf(1, 5, 10)) { reply.writeInt(0); return true }
        reply.writeInt(1)
        Bundle().apply {
            putInt("RESPONSE_CODE", 0)
            putStringArrayList("DETAILS_LIST", arrayListOf(PRODUCT))
            listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST").forEach { putStringArrayList(it, arrayListOf()) }
        }.writeToParcel(reply, 0)
        return true
    }
}
