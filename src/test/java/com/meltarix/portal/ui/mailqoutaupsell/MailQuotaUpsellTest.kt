package com.meltarix.portal.ui.mailqoutaupsell

import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.resetWorkManager
import com.meltarix.portal.ui.storeAccount
import com.meltarix.portal.ui.waitUntil
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The quota upsell notification's tap opens the app on the purchase screen for the account. (The
 * notification itself is only posted where the store offers the entry point; no store runs here.)
 */
@RunWith(RobolectricTestRunner::class)
class MailQuotaUpsellTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun theNotificationsTapOpensThePurchaseScreen() {
        val account = storeAccount(app).apply {
            // as the account's user info stores it
            obfuscatedUserIdForIAP = "iap-user-1"
            save(ComponentProvider.getApplicationComponent().preferences)
        }
        val host = Robolectric.buildActivity(HostActivity::class.java, HostActivity.getUpsellingLaunchIntent(app, account.id)).setup().get()

        waitUntil("purchase screen") { shadowOf(host).peekNextStartedActivityForResult() != null }
        assertEquals(InAppPurchaseActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }
}
