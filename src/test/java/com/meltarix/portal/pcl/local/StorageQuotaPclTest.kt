/*
 * Tests the storage-quota messages that the scheduler creates for each stored account from its
 * saved quota, on a clock the test moves. Each account uses some bytes of 1000, so the used share
 * decides the message's stage and campaign. Only accounts of the app's brand that are full enough
 * get a message, and a pushy message already shown stays until its timeout has passed. The second
 * test runs the message's actions through PCLActionDelegate and MailPCLActionExecutor. The first
 * action opens the purchase screen and records an action answer; the second action closes the
 * message, records that, and keeps it stored.
 */
package com.meltarix.portal.pcl.local

import android.content.Intent
import android.net.Uri
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.ui.PCLActionCallback
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.android.pcl.ui.UriBuilderWrapper
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.core.restmail.MailAccountQuota
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.pcl.MailStorageQuotaRange
import com.meltarix.portal.pcl.PCLDisplayFilter
import com.meltarix.portal.pcl.PclHandler
import com.meltarix.portal.pcl.actions.OpenESimUpsellAction
import com.meltarix.portal.pcl.actions.PCLActions
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StorageQuotaPclTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    private val localPclManager = LocalPCLManager(context, "mail_pcl.db")
    /**
     * The clock below reads this on every call, so the test moves time forward by changing it.
     */
    private var nowSeconds = 1_000_000L
    private val clock = object : TimeRetriever() {
        override val currentTimeSeconds: Long get() = nowSeconds
    }
    /**
     * Gets the same localPclManager that the test queries, so the scheduler's messages are visible
     * here.
     */
    private val scheduler = StorageQuotaLocalPclScheduler(
        context, preferences, PclHandler(), StorageQuotaLocalPclCreator(context), clock, localPclManager,
    )

    /**
     * Saves an account with a quota of 1000 bytes, so usedBytes reads in tenths of a percent: 920
     * is 92%.
     */
    private fun account(login: String, brand: String, usedBytes: Long) = Account().apply {
        loginName = login
        email = login
        euebrand = brand
        storeUri = "rest://token@$brand:80"
        mailaccountQuota = MailAccountQuota(usedBytes, 1000)
        save(preferences)
    }

    /**
     * Creates an object for interface T through a reflection proxy whose every method returns
     * null; it only works for interface types.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun quotaMessageFollowsTheStageForAccountsOfTheAppBrandAndWaitsForItsTimeout() {
        // Fixes the brand the detection reports, because which accounts get a message depends on
        // it.
        assertEquals(1, com.meltarix.portal.android.lib.brand.BrandHelper.detectBrand(context))
        // 92% lies inside the 90 to 99.99 range checked below.
        val full = account("a@web.de", "webde", 920)
        // 50% is below that range, so no message is expected.
        val roomy = account("b@web.de", "webde", 500)
        // 99% would be in range, but the account's brand differs from the app's, so it gets none.
        val otherBrand = account("c@gmx.net", "gmxnet", 990)

        scheduler.scheduleStorageQuotaPCLs()

        // Messages are looked up by an id derived from the account's uuid.
        val message = localPclManager.queryPclMessageById(StorageQuotaPclIdProvider(full.uuid))!!
        assertEquals("storagequota_pushy", message.campaign)
        val filter = jacksonObjectMapper().readValue<PCLDisplayFilter>(message.displayFilter!!)
        assertEquals(full.uuid, filter.accountUuid)
        assertEquals(MailStorageQuotaRange(90F, 99.99F), filter.mailStorageQuotaRange)
        assertNull(localPclManager.queryPclMessageById(StorageQuotaPclIdProvider(roomy.uuid)))
        assertNull(localPclManager.queryPclMessageById(StorageQuotaPclIdProvider(otherBrand.uuid)))

        // Shown just now and then full: the pushy message stays until its 7 days are over
        message.shownAt = nowSeconds
        // Stores the shown time as the current clock value, so the timeout starts now.
        localPclManager.saveLocalPclMessage(message)
        // 1000 of 1000 is 100%, above the 99.99 end of the pushy range.
        full.mailaccountQuota = MailAccountQuota(1000, 1000)
        full.save(preferences)
        // Still within the 7 days since it was shown, so the pushy campaign stays even though the
        // account is full.
        scheduler.scheduleStorageQuotaPCLs()
        assertEquals("storagequota_pushy", localPclManager.queryPclMessageById(StorageQuotaPclIdProvider(full.uuid))!!.campaign)

        // Eight days, or 691,200 seconds, is past the 7-day timeout, so this run switches to the
        // strict campaign.
        nowSeconds += 8 * 24 * 3600
        scheduler.scheduleStorageQuotaPCLs()
        assertEquals("storagequota_strict", localPclManager.queryPclMessageById(StorageQuotaPclIdProvider(full.uuid))!!.campaign)
    }

    @Test
    fun messageActionOpensThePurchaseScreenAndCloseIsRemembered() {
        // 85% is full enough for a message; its campaign, as the assertion below shows, is the
        // informative one.
        val full = account("a@web.de", "webde", 850)
        scheduler.scheduleStorageQuotaPCLs()
        val provider = PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context, "mail_pcl.db"))
        val message = localPclManager.queryPclMessageById(StorageQuotaPclIdProvider(full.uuid))!!

        // Records each purchase-screen call as an entry point and campaign pair; closed counts
        // close callbacks.
        val opened = mutableListOf<String?>()
        var closed = 0
        val executor = MailPCLActionExecutor(
            PCLActions(context, OpenESimUpsellAction(unused(), unused(), AccountManager(context, preferences), MainScope())),
            unused<Tracker>(),
            preferences,
        )
        // Only the purchase-screen method records anything; the other navigation methods do
        // nothing.
        executor.setPCLActionExecutorCallback(object : MailPCLActionExecutor.PCLActionExecutorCallback {
            override fun startActivityIntent(intent: Intent) = Unit
            override fun startCustomTabs(uri: Uri) = Unit
            override fun startPostAviseActivity(campaign: String?) = Unit
            override fun startInAppPurchaseActivity(
                accountId: Long?, entrypoint: String?, campaign: String?, variant: String?, activeProductId: String?,
            ) {
                opened += listOf(entrypoint, campaign)
            }
        })
        val delegate = PCLActionDelegate(provider, executor, object : PCLActionCallback {
            override fun onPCLClosed() {
                closed++
            }
        }, UriBuilderWrapper())

        // The first action leads to the purchase screen, and the delegate stores the action answer
        // on the message.
        delegate.executeAction(message, message.firstAction)
        assertEquals(listOf("storage_full", "storagequota_informative"), opened)
        assertEquals(PCLActionDelegate.USER_ACTION_ACTION, localPclManager.queryPclMessageById(StorageQuotaPclIdProvider(full.uuid))!!.userAction)

        // The second action closes the message: the callback runs once and the message stays
        // stored with the closed answer.
        delegate.executeAction(message, message.secondAction)
        assertEquals(1, closed)
        assertNotNull(localPclManager.queryPclMessageById(StorageQuotaPclIdProvider(full.uuid)))
        assertEquals(PCLActionDelegate.USER_ACTION_CLOSED, localPclManager.queryPclMessageById(StorageQuotaPclIdProvider(full.uuid))!!.userAction)
    }
}
