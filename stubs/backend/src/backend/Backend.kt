// Stand-in for the app's servers, which can't be had here: one HTTP server on this machine (127.0.0.1:8480, the
// address the app's settings name) that holds the accounts' state and answers the app's calls from it. Its state is
// loaded from a data folder (stubs/backend/data/, or the folder the system property backend.data names) and kept in
// memory; a run changes nothing on disk.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

/** A request as a service sees it. */
class Call(
    val method: String,
    val path: String,
    val rawQuery: String?,
    val headers: Map<String, String?>,
    val body: ByteArray,
) {
    val query: Map<String, String> = form(rawQuery)
    val text get() = body.decodeToString()

    fun header(name: String) = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value

    /** The fields of a form-encoded body. */
    fun form() = form(text)

    fun json() = JSONObject(text)

    fun jsonArray() = JSONArray(text)

    companion object {
        fun form(encoded: String?): Map<String, String> = encoded.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }
}

/** A service's answer. */
class Answer(val code: Int, val body: ByteArray = ByteArray(0), val headers: Map<String, String> = emptyMap()) {
    constructor(code: Int, text: String, contentType: String, headers: Map<String, String> = emptyMap()) :
        this(code, text.toByteArray(), headers + ("Content-Type" to contentType))

    companion object {
        fun json(value: Any, code: Int = 200, headers: Map<String, String> = emptyMap()) =
            Answer(code, value.toString(), "application/json; charset=utf-8", headers)

        fun html(page: String, code: Int = 200) = Answer(code, page, "text/html; charset=utf-8")

        fun status(code: Int) = Answer(code)
    }
}

/** A part of the server: answers the calls under its path prefixes. */
abstract class Service(val backend: Backend) {
    abstract val prefixes: List<String>

    /** The answer to [call], whose path starts with one of [prefixes]; null if this service knows no such call. */
    abstract fun answer(call: Call): Answer?

    /** Answers [call] for the account whose token it carries; an unknown or missing token answers 401. */
    protected fun authorized(call: Call, answer: (Account) -> Answer?): Answer? {
        val account = backend.signIn.accountOf(call) ?: return Answer.status(401)
        return answer(account)
    }
}

/** The stand-in server: its accounts, sign-in and services. */
class Backend(val data: File? = defaultData()) : Closeable {

    val accounts = Accounts(data)
    val signIn = SignIn(this)
    val mobileContext = MobileContext(this)
    val dav = DavService(this)
    val mail = MailService(this)
    val account = AccountService(this)
    val config = ConfigService(this)
    val ads = AdService(this)
    val tracking = TrackingService(this)
    val purchases = PurchaseService(this)
    val extras = AccountExtrasService(this)
    val orders = OrdersService(this)
    val push = PushService(this)
    val pages = WebPages(this)
    val cloud = CloudService(this)

    /** Each service of the server; a call goes to the service with the longest matching prefix. */
    val services: List<Service> = listOf(
        signIn,
        mobileContext,
        dav,
        mail,
        account,
        config,
        ads,
        tracking,
        purchases,
        extras,
        orders,
        push,
        pages,
        cloud,
        Uas(this),
    )

    private var server: HttpServer? = null
    private var https: HttpsServer? = null

    /**
     * Starts answering on [PORT]. [before], where given, sees each call first and may answer it
     * itself (tests record the calls there, or make a fault the stand-in can't give).
     */
    fun start(before: ((Call) -> Answer?)? = null): Backend {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0).apply {
            createContext("/") { exchange -> respond(exchange, before) }
            start()
        }
        // the same server over HTTPS, for the calls that the app makes over HTTPS only (the legacy login, Uas.kt)
        https = runCatching { HttpsServer.create(InetSocketAddress("127.0.0.1", Uas.PORT), 0) }
            .onFailure { server?.stop(0); server = null }.getOrThrow().apply {
            httpsConfigurator = HttpsConfigurator(Uas.sslContext())
            createContext("/") { exchange -> respond(exchange, before) }
            start()
        }
        return this
    }

    /** The service that answers [path], if any. */
    fun serviceFor(path: String) = services.flatMap { service -> service.prefixes.map { it to service } }
        .filter { path.startsWith(it.first) }.maxByOrNull { it.first.length }?.second

    fun answer(call: Call): Answer = serviceFor(call.path)?.answer(call) ?: Answer.status(404)

    override fun close() {
        server?.stop(0)
        server = null
        https?.stop(0)
        https = null
        dav.close()
    }

    private fun respond(exchange: HttpExchange, before: ((Call) -> Answer?)?) {
        val call = Call(
            exchange.requestMethod,
            exchange.requestURI.rawPath.let { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") },
            exchange.requestURI.rawQuery,
            exchange.requestHeaders.mapValues { it.value.firstOrNull() },
            exchange.requestBody.readBytes(),
        )
        val answer = try {
            before?.invoke(call) ?: answer(call)
        } catch (e: Exception) {
            Answer(500, e.toString(), "text/plain")
        }
        answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        val noBody = answer.body.isEmpty() || answer.code == 204 || answer.code == 304 || call.method == "HEAD"
        exchange.sendResponseHeaders(answer.code, if (noBody) -1 else answer.body.size.toLong())
        exchange.responseBody.use { if (!noBody) it.write(answer.body) }
    }

    companion object {
        const val PORT = 8480

        fun url(path: String) = "http://127.0.0.1:$PORT$path"

        /** The data folder: the system property backend.data, else stubs/backend/data of the working folder. */
        fun defaultData() = File(System.getProperty("backend.data") ?: "stubs/backend/data")
    }
}
