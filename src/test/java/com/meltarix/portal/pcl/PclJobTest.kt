package com.meltarix.portal.pcl

import android.app.NotificationManager
import androidx.work.ListenableWorker
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.runWorker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.worker.LocalPCLWorker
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
 * service, the local worker writes its own, and the mail list shows the one its display filter allows.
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
        assertTrue(runBlocking { mailList.loadMailListPclFromLocalDatabase(account.id) }.value!!.isImportant)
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

    private fun message(id: String, location: String) =
        """{"id":"$id","title":"t-$id","firstAction":"action://OPEN_SETTINGS","displayFilter":{"location":"$location"}}"""
}
