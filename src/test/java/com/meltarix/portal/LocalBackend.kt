package com.meltarix.portal

import android.accounts.AccountManager
import android.content.Context
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.meltarix.portal.account.Account
import com.meltarix.portal.injection.ComponentProvider
import backend.Backend
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.authentication.authenticator.Authenticator
import java.io.Closeable
import java.io.File
import java.net.BindException
import java.nio.channels.FileChannel
import java.nio.file.Paths
import java.nio.file.StandardOpenOption.CREATE
import java.nio.file.StandardOpenOption.WRITE
import kotlinx.coroutines.sync.Mutex
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The account's backend for job tests: the stand-in backend of stubs/ ([standIn]) on 127.0.0.1 at
 * the port that the app's settings name, with the test's data ([data]; none: the test fills the
 * stand-in through its own calls). The test sees each call ([calls]); paths a test routes (to make a
 * fault that the stand-in can't give) are answered by its handler.
 */
class LocalBackend(data: File? = null) : Closeable {

    class Call(val method: String, val path: String, val query: String?, val headers: Map<String, String?>, val body: String)

    class Answer(val code: Int, val body: String = "", val headers: Map<String, String> = mapOf("Content-Type" to "application/json"))

    val standIn = Backend(data)
    /** Written by the server threads while a test reads it: each read walks a snapshot. */
    val calls: MutableList<Call> = java.util.concurrent.CopyOnWriteArrayList()
    val scopes = mutableMapOf<String, String>()
    private val routes = linkedMapOf<String, (Call) -> Answer>()

    /** Test runs on this machine take the port in turn. */
    private val turn = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "local-backend-${Backend.PORT}.lock"), CREATE, WRITE).let { channel ->
        var lock = channel.tryLock()
        repeat(1500) { if (lock == null) Thread.sleep(200).also { lock = channel.tryLock() } }
        lock ?: throw IllegalStateException("Port ${Backend.PORT} stayed taken")
    }

    init {
        runCatching { start() }.onFailure { turn.channel().close() }.getOrThrow()
        forgetCloudCommunicators()
    }

    /** The address of [path] on this server. */
    fun url(path: String) = Backend.url(path)

    /** Answers every request whose path starts with [prefix]; the longest prefix wins. */
    fun route(prefix: String, handler: (Call) -> Answer) {
        routes[prefix] = handler
    }

    fun callsTo(prefix: String) = calls.filter { it.path.startsWith(prefix) }

    /** The scope of the token that [call] carries, as the stand-in handed it out. */
    fun scopeOf(call: Call) = standIn.signIn.scopeOf(call.headers["Authorization"].orEmpty().removePrefix("Bearer "))

    /**
     * Stores an account as the login does (system account with its refresh token, then the app's
     * settings; the stand-in gets the account if its data lacks it) and gives it access tokens for
     * the mobile context and for each scope of the stand-in's mobile context and of [scopes].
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
        val own = standIn.accounts[email] ?: standIn.accounts.add(email, "secret")
        val allScopes = (standIn.mobileContext.scopes.values + scopes.values + "mobile_context").toSet()
        allScopes.forEach { accountManager.setAuthToken(androidAccount, it, standIn.signIn.newAccessToken(own, it)) }
        accountManager.setUserData(androidAccount, "refresh_token", EncryptHelper.getInstance(app).encryptBase64Unsafe(standIn.signIn.newRefreshToken(own)))
        app.getSharedPreferences(Authenticator.PREF_CLEAN_REFRESH_TOKEN, 0).edit().putBoolean(account.uuid + Authenticator.PREF_IS_CLEANING_NEEDED, false).apply()
        account.save(ComponentProvider.getApplicationComponent().preferences)
        return account
    }

    override fun close() {
        try {
            // a billing connect holds the process's one lock until its store connection arrives on the main looper,
            // whose messages the sandbox drops after the test: left pending, it would hold up every later test's billing
            waitFor { !billingConnectionMutex.isLocked }
        } finally {
            // the port is handed on even when a main-looper task of the test throws above, or every later test fails
            try {
                standIn.close()
            } finally {
                turn.channel().close()
                resetWorkManager()
                resetEventBus()
            }
        }
    }

    private fun before(own: backend.Call): backend.Answer? {
        val call = Call(own.method, own.path, own.rawQuery, own.headers, own.text)
        synchronized(calls) { calls += call }
        val handler = routes.entries.filter { call.path.startsWith(it.key) }.maxByOrNull { it.key.length }?.value
        val answer = handler?.invoke(call) ?: when {
            call.path == "/mobilecontext" && scopes.isNotEmpty() -> {
                val answer = standIn.answer(own)
                if (answer.code != 200) return answer
                val json = JSONObject(answer.body.decodeToString())
                scopes.forEach { (key, value) -> json.getJSONObject("scopes").put(key, value) }
                Answer(200, json.toString())
            }
            else -> return null
        }
        return backend.Answer(answer.code, answer.body.toByteArray(), answer.headers)
    }

    /** Another test run on this machine may hold the port for a moment. */
    private fun start() {
        repeat(600) {
            try {
                standIn.start(::before)
                return
            } catch (e: BindException) {
                Thread.sleep(100)
            }
        }
        standIn.start(::before)
    }

    companion object {
        /** The one lock that every billing connect of the process takes in turn. */
        private val billingConnectionMutex = Class.forName("com.meltarix.portal.android.inapppurchase.billing.BillingClientExtensionsKt")
            .getDeclaredField("billingConnectionMutex").apply { isAccessible = true }.get(null) as Mutex

        /** Runs the main looper until [condition] holds or 20 s have passed (the app works on other threads too). */
        fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }

        /**
         * Forgets the cloud's RestFS communicators, which the process keeps per account (Injection's provider): an
         * earlier test's reads the tokens of that test's application.
         */
        fun forgetCloudCommunicators() {
            val provider = com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection.smartDriveProvider
            (provider.javaClass.getDeclaredField("communicators").apply { isAccessible = true }.get(provider) as MutableMap<*, *>).clear()
        }

        /**
         * Gives later tests a new default EventBus: this test's screens, never stopped, stay registered on the old one
         * (a cloud drawer left registered would otherwise answer the next test's account events with this test's application).
         */
        fun resetEventBus() {
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        }

        /** Forgets the application's WorkManager, which later tests (with a new application) would otherwise reuse. */
        fun resetWorkManager() {
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        }
    }
}
