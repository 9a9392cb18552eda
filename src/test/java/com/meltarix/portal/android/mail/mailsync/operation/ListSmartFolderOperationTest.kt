/*
 * Runs one folder listing operation three times against an in-process HTTP server and checks where
 * each answer is stored. The server answers the session lookup with a mail base URL that points
 * back at itself, so the folder request reaches the same handler, and `folderStatus` decides what
 * that request gets. Adapter calls are collected as text in `calls`, and smart folders reach the
 * in-memory Room database through the repository. The runs must stay in this order: 200 stores
 * everything, then 304 must store nothing, then 503 must ask for a retry.
 */
package com.meltarix.portal.android.mail.mailsync.operation

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.UasAuthenticator
import com.meltarix.portal.authentication.recordingFake
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Listing folders against a local mail service: mail folders go to the app, smart folders to the
 * virtual folder table, special folder paths and the etag to the account; 304 changes nothing and
 * a server error is retried.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListSmartFolderOperationTest {

    /**
     * Status for every path except the session lookup; the test changes it between listings, and
     * only 200 sends the JSON body.
     */
    private var folderStatus = 200
    /**
     * Port 0 lets the system pick a free port, which every URL reads back through `address.port`;
     * backlog 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val (status, body) = when (exchange.requestURI.path) {
                "/uas/session" -> 200 to """{"mailServicesBaseUrl":"http://127.0.0.1:${address.port}/mail/","mailServiceAtHint":"mail"}"""
                else -> folderStatus to """{"mailFolders":[
                    {"folderIdentifier":"f1","quota":{"unreadMessages":2,"totalMessages":5},
                     "attribute":{"folderName":"Inbox","folderFullname":"INBOX","folderType":"INBOX"},
                     "subFolders":[{"folderIdentifier":"f2","attribute":{"folderName":"Old","folderFullname":"INBOX/Old"}}]},
                    {"folderIdentifier":"v1","quota":{"unreadMessages":1,"totalMessages":3},
                     "attribute":{"folderName":"Newsletters","folderType":"NEWSLETTER"}}]}"""
            }
            // A 304 or 503 goes out with no body, so only the status can steer the operation.
            val bytes = if (status == 200) body.toByteArray() else ByteArray(0)
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The quotes are part of the header value, and the etag check further down expects
            // them kept.
            exchange.responseHeaders.add("ETag", "\"e1\"")
            // A length of -1 tells HttpServer that no body follows; 0 would announce a chunked
            // body instead.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun foldersAreStoredAndFailuresRetried() {
        val context = RuntimeEnvironment.getApplication()
        val client = OkHttpClient()
        // Only the login token is answered; every other account call yields null.
        val account = recordingFake<AccountInterfaceJava> { name, _ -> if (name == "getLoginToken") "token" else null }
        val uas = UasAuthenticator(client, account, "http://127.0.0.1:${server.address.port}/uas", "me@example.org", "mail-app")
        val communicator = MailSyncNetworkCommunicator(NetworkCommunicator.createLegacyTokenNetworkCommunicator(uas, { }, { }), client, context)
        val calls = mutableListOf<String>()
        // Only the communicator and account id 1 are answered; the persist and save calls return
        // null and are recorded in `calls`.
        val adapter = recordingFake<MailSyncModuleAdapter>(calls) { name, _ ->
            when (name) {
                "getMailSyncServiceCommunicator" -> communicator
                "getAccountId" -> 1L
                else -> null
            }
        }
        // Main thread queries are allowed because the operation runs its database work on the test
        // thread.
        val database = Room.inMemoryDatabaseBuilder(context, MailDatabase::class.java).allowMainThreadQueries().build()
        val repository = VirtualFolderRepository { database }
        val operation = ListSmartFolderOperation({ adapter }, repository, SpecialFolderDetector())

        assertTrue(operation.listFolders("uuid") is OperationResult.SUCCESS)
        // single() also proves that neither f1 nor its subfolder f2 became a virtual folder.
        val smartFolder = repository.getVirtualFolders("uuid").single()
        assertEquals("v1" to FolderType.SmartFolder.Newsletter, smartFolder.remoteUid to smartFolder.virtualFolderType)
        // The persisted mail folder list holds f1 but not the NEWSLETTER-typed v1, so smart
        // folders stay out of it.
        assertTrue(calls.any { it.startsWith("persistNonVirtualFolders:uuid,") && "f1" in it && "v1" !in it })
        // Only f1 carries a folderType, so the special folder map holds just INBOX; the untyped f2
        // is left out.
        assertTrue(calls.contains("saveSpecialFolders:uuid,{INBOX=INBOX}"))
        assertTrue(calls.contains("saveFoldersEtag:uuid,\"e1\""))

        folderStatus = 304
        // Cleared so that the next check sees only the calls made by the 304 run.
        calls.clear()
        assertTrue(operation.listFolders("uuid") is OperationResult.SUCCESS)
        assertTrue(calls.none { it.startsWith("persist") || it.startsWith("save") })

        // The 503 answer has no body and must come back as RETRY, not as success.
        folderStatus = 503
        assertTrue(operation.listFolders("uuid") is OperationResult.RETRY)
    }
}
