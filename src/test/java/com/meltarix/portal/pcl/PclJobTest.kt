package com.meltarix.portal.pcl

import android.app.NotificationManager
import androidx.work.ListenableWorker
import backend.MailAttachment
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.joins.JoinsProgram
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.ui.mailqoutaupsell.StoreWithoutPurchases
import com.meltarix.portal.worker.LocalPCLWorker
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker
import de.web.mobile.android.mail.R
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * In-app messages as the program runs them: the download worker fetches them from the config
 * service, the local worker writes its own, and the mail list shows the one its display filter allows; the
 * storage-quota message, whose purchase offer is checked with the store app, leaves the mail tab answering.
 */
@RunWith(RobolectricTestRunner::class)
class PclJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun messagesAreShownWhereTheirFilterAllows() = LocalBackend().use { backend ->
        // the in-app messages of the mail app's bundle at the config service
        backend.standIn.config.put("<COCOS_BUNDLE_ID>", """{"messages":[${message("orders", "myorders")},${message("list", "maillist")}]}""")
        val account = backend.storeAccount(app)
        val mailList = ComponentProvider.getApplicationComponent().mailListModuleAdapter

        assertEquals(ListenableWorker.Result.success(), runWorker(app, RequestPCLWorker::class.java))
        assertEquals("pcl", JSONObject(backend.callsTo("/cocos").last().body).getString("configurationType"))
        assertEquals("list", runBlocking { mailList.loadMailListPclFromLocalDatabase(account.id) }.value!!.id)

        // the local worker's notice of switched-off notifications is important, so it comes first
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertEquals(ListenableWorker.Result.success(), runWorker(app, LocalPCLWorker::class.java))
        val notice = runBlocking { mailList.loadMailListPclFromLocalDatabase(account.id) }.value!!
        assertTrue(notice.isImportant)

        // shown once and closed today, the notice stays away when the worker runs again
        mailList.getPclProvider().saveMessage(notice.apply { displayCounter = 1; shownAt = System.currentTimeMillis() / 1000; userAction = "closed" })
        assertEquals(ListenableWorker.Result.success(), runWorker(app, LocalPCLWorker::class.java))
        assertEquals("list", runBlocking { mailList.loadMailListPclFromLocalDatabase(account.id) }.value!!.id)
    }

    @Test
    fun filterKeepsOtherAccountsMessagesAndUsedUpOnesOutOfTheMailList() = LocalBackend().use { backend ->
        val account = backend.storeAccount(app)
        val mailList = ComponentProvider.getApplicationComponent().mailListModuleAdapter
        // the message store is one per process: earlier tests' messages go first
        PclDatabaseProvider.getInstance().getPclDatabase(app, MailPclConfiguration.PCL_DB_NAME).apply { queryAll().forEach { delete(it.id) } }
        fun save(id: String, filter: String, shown: Int = 0) =
            mailList.getPclProvider().saveMessage(PCLMessage(id).apply { displayFilter = filter; displayCounter = shown })

        save("other", """{"accountUuid":"someone-else","location":"maillist"}""")
        save("used", """{"location":"maillist","maxDisplayCount":2}""", shown = 2)
        save("both", """{"accountUuid":"${account.uuid}","location":"myorders, maillist"}""")

        assertEquals("both", runBlocking { mailList.loadMailListPclFromLocalDatabase(account.id) }.value!!.id)
    }

    @Test
    fun theQuotaMessageShowsOnTheMailTabWhichStillAnswers() = LocalBackend().use { backend ->
        // the account's mails take 8,700 bytes and more of the 10,000 its data allows
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.mail("INBOX", "m1", "Scans", attachments = listOf(MailAttachment("1", "scans.pdf", "application/pdf", ByteArray(8_700))))
        backend.standIn.accounts[service.address]!!.entry.put("maxQuota", 10_000)
        // the purchase configuration offers the message's entry point, the store app sells it; nothing is bought
        backend.standIn.config.put("mail-iap", """{"products":[{"id":"premium","productIds":["premium_yearly"]}],"entryPoints":[{"id":"storage_full","products":["premium"]}]}""")
        StoreWithoutPurchases.install(app)
        val program = JoinsProgram(backend)
        // the message store is one per process: earlier tests' messages go first
        PclDatabaseProvider.getInstance().getPclDatabase(app, MailPclConfiguration.PCL_DB_NAME).apply { queryAll().forEach { delete(it.id) } }
        // the purchase configuration the host queues; the store's connection arrives on the main thread
        val config = thread { runWorker(app, DownloadIAPConfigWorker::class.java) }
        assertTrue(program.waitUntil { !config.isAlive })

        // the launcher's start asks the account services for the quota, then the day's worker stores the message
        program.start()
        val preferences = ComponentProvider.getApplicationComponent().preferences
        assertTrue(program.waitUntil { preferences.getAccount(program.account.uuid)!!.mailaccountQuota.maxSize == 10_000L })
        assertEquals(ListenableWorker.Result.success(), runWorker(app, StorageQuotaLocalPclWorker::class.java))

        // the mail tab, opened again, shows the message above the inbox and a tap on a mail opens it
        val host = program.start()
        val text = app.getString(R.string.local_pcl_storage_quota_informative)
        assertTrue(program.waitUntil(host) { text in program.texts(program.mailList(host).binding!!.pclSwipeLayout) })
        assertEquals(MailViewActivity::class.java.name, program.tapMail(host, "Scans").component!!.className)
    }

    @Test
    fun theBigTeaserShownOnTheMailTabKeepsItsStoredFilterAndCampaign() = LocalBackend().use { backend ->
        val program = JoinsProgram(backend)
        MailServiceStandIn(backend).apply { folder("INBOX", "INBOX") }.listFolders(program.account)
        // the message store is one per process: earlier tests' messages go first
        val database = PclDatabaseProvider.getInstance().getPclDatabase(app, MailPclConfiguration.PCL_DB_NAME).apply { queryAll().forEach { delete(it.id) } }
        val filter = """{"accountUuid":"${program.account.uuid}","location":"maillist"}"""
        database.save(PCLMessage("teaser").apply { type = PCLMessage.TYPE_BIG_TEASER; title = "Spring offer"; displayFilter = filter; campaign = "spring" })

        // the mail tab shows the big teaser as a dialog, which counts the display in the store
        val host = program.start()
        assertTrue(program.waitUntil(host) { program.mailList(host).childFragmentManager.findFragmentByTag("PCLBigTeaserFragment")?.view != null })
        program.idle(host)
        val stored = database.queryById("teaser")!!
        assertEquals(filter, stored.displayFilter)
        assertEquals("spring", stored.campaign)
        assertTrue(stored.shownAt > 0)
    }

    private fun message(id: String, location: String) =
        """{"id":"$id","title":"t-$id","firstAction":"action://OPEN_SETTINGS","displayFilter":{"location":"$location"}}"""
}
