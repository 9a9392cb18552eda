package com.meltarix.portal

import android.accounts.AccountManager
import android.content.Context
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.meltarix.portal.account.Account
import com.meltarix.portal.injection.ComponentProvider
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.BindException
import java.net.InetSocketAddress
import java.nio.channels.FileChannel
import java.nio.file.Paths
import java.nio.file.StandardOpenOption.CREATE
import java.nio.file.StandardOpenOption.WRITE
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The account's backend for job tests, on 127.0.0.1 at the port that the login settings name
 * (strings_login.xml). Paths a test routes are answered by its handler; every other path answers
 * the account's mobile context: [context] (service name to URL or scope hint) and [scopes].
 */
class LocalBackend : Closeable {

    class Call(val method: String, val path: String, val query: String?, val headers: Map<String, String?>, val body: String)

    class Answer(val code: Int, val body: String = "", val headers: Map<String, String> = mapOf("Content-Type" to "application/json"))

    val calls = mutableListOf<Call>()
    val context = mutableMapOf<String, String>()
    val scopes = mutableMapOf<String, String>()
    private val routes = linkedMapOf<String, (Call) -> Answer>()

    /** Test runs on this machine take the port in turn. */
    private val turn = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "local-backend-$PORT.lock"), CREATE, WRITE).let { channel ->
        var lock = channel.tryLock()
        repeat(1500) { if (lock == null) Thread.sleep(200).also { lock = channel.tryLock() } }
        lock ?: throw IllegalStateException("Port $PORT stayed taken")
    }

    private val server = runCatching { bind() }.onFailure { turn.channel().close() }.getOrThrow().apply {
        createContext("/") { exchange -> answer(exchange) }
        start()
    }

    /** The address of [path] on this server. */
    fun url(path: String) = "http://127.0.0.1:$PORT$path"

    /** Answers every request whose path starts with [prefix]; the longest prefix wins. */
    fun route(prefix: String, handler: (Call) -> Answer) {
        routes[prefix] = handler
    }

    fun callsTo(prefix: String) = calls.filter { it.path.startsWith(prefix) }

    /**
     * Stores an account as the login does (system account, then the app's settings) and gives it
     * access tokens for the mobile context and for each of [scopes]' scopes.
     */
    fun storeAccount(app: Context, email: String = "user@webde.example"): Account {
        val account = Account().apply {
            loginName = email
            this.email = email
            name = email
            euebrand = "webde"
            storeUri = "rest://token@webde:80"
        }
        val androidAccount = account.getAndroidAccount(app)
        val accountManager = AccountManager.get(app)
        accountManager.addAccountExplicitly(androidAccount, null, null)
        (scopes.values + "mobile_context").forEach { accountManager.setAuthToken(androidAccount, it, "token-$it") }
        account.save(ComponentProvider.getApplicationComponent().preferences)
        return account
    }

    override fun close() {
        server.stop(0)
        turn.channel().close()
        resetWorkManager()
    }

    private fun answer(exchange: HttpExchange) {
        val call = Call(
            exchange.requestMethod,
            exchange.requestURI.path,
            exchange.requestURI.rawQuery,
            exchange.requestHeaders.mapValues { it.value.firstOrNull() },
            exchange.requestBody.readBytes().decodeToString(),
        )
        synchronized(calls) { calls += call }
        val handler = routes.entries.filter { call.path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
        val answer = try {
            handler?.invoke(call) ?: Answer(200, JSONObject().put("context", JSONObject(context as Map<*, *>)).put("scopes", JSONObject(scopes as Map<*, *>)).toString())
        } catch (e: Exception) {
            Answer(500, e.toString())
        }
        answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        val bytes = answer.body.toByteArray()
        exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private const val PORT = 8480

        /** Runs the main looper until [condition] holds or 20 s have passed (the app works on other threads too). */
        fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        /** Forgets the application's WorkManager, which later tests (with a new application) would otherwise reuse. */
        fun resetWorkManager() {
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        }

        /** Another test run on this machine may hold the port for a moment. */
        private fun bind(): HttpServer {
            repeat(600) {
                try {
                    return HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0)
                } catch (e: BindException) {
                    Thread.sleep(100)
                }
            }
            return HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0)
        }
    }
}
