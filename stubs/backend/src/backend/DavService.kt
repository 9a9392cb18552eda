// Stand-in backend (see Backend.kt): contacts and calendars. The app's CardDAV and CalDAV calls go to Radicale (Debian's
// radicale package, a CardDAV/CalDAV server) that this service starts beside the stand-in on another local port, over a
// storage folder in a temporary directory filled with each account's address book and calendars from the data
// (data/<address>/contacts/*.vcf, data/<address>/calendars/<name>/*.ics). The legacy contacts service (JSON pages of
// the same contacts) is the stand-in's own.
package backend

import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Files
import java.security.MessageDigest
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * `/davsync/carddav/addressbook/...` (token of scope carddav) is the account's address book, `/davsync/caldav/calendars/...`
 * (scope caldav) its calendar home, each passed to Radicale as the account's user (Radicale's own paths
 * `/<address>/contacts/` and `/<address>/calendars/<name>/`, turned back into the app's paths in its answers).
 * `GET /davsync/contacts?offset&limit` is the legacy contacts service, whose token is the account's address book URI.
 */
class DavService(backend: Backend) : Service(backend), Closeable {

    override val prefixes = listOf("/davsync/")

    private val storage = Files.createTempDirectory("dav").toFile()
    private val client by lazy { HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build() }
    private val addressBooks = linkedMapOf<String, Account>()
    private var radicale: Process? = null
    private var port = 0

    init {
        for (account in backend.accounts.all()) {
            File(account.dir ?: continue, "contacts").listFiles()?.forEach { put(account.address, "contacts/${it.name}", it.readText()) }
            File(account.dir, "calendars").listFiles()?.forEach { calendar ->
                calendar.listFiles()?.forEach { put(account.address, "calendars/${calendar.name}/${it.name}", it.readText()) }
            }
        }
    }

    /** Stores [text] as the account's item [path] ("contacts/<name>.vcf", "calendars/<calendar>/<name>.ics"). */
    fun put(address: String, path: String, text: String) = File(collection(address, path.substringBeforeLast('/')), path.substringAfterLast('/')).writeText(text)

    /** Removes the account's item [path]. */
    fun remove(address: String, path: String) = File(storage, "collection-root/$address/$path").delete()

    /** The items of the account's [collection] ("contacts", "calendars/<calendar>"), by name. */
    fun items(address: String, collection: String): Map<String, String> =
        collection(address, collection).listFiles { file -> !file.name.startsWith(".") }.orEmpty().sortedBy { it.name }.associate { it.name to it.readText() }

    /** The folder of the account's [collection] in Radicale's storage; a new one is made an address book or a calendar. */
    private fun collection(address: String, collection: String): File {
        val dir = File(storage, "collection-root/$address/$collection").apply { mkdirs() }
        val props = File(dir, ".Radicale.props")
        if (collection != HOME && !props.exists()) {
            props.writeText(if (collection == CONTACTS) """{"tag": "VADDRESSBOOK"}""" else JSONObject().put("tag", "VCALENDAR").put("D:displayname", dir.name).toString())
        }
        return dir
    }

    /** The account's address book URI, which the mobile context hands out and the legacy contacts service takes as token. */
    fun addressBookUri(account: Account): String = synchronized(addressBooks) {
        val key = addressBooks.entries.firstOrNull { it.value == account }?.key ?: UUID.randomUUID().toString().also { addressBooks[it] = account }
        Backend.url("/davsync/legacy/$key/")
    }

    override fun answer(call: Call): Answer? = when {
        call.path.startsWith(CARDDAV) -> dav(call, "carddav", CARDDAV, "$CONTACTS/")
        call.path.startsWith(CALDAV) -> dav(call, "caldav", CALDAV, "$HOME/")
        call.path == "/davsync/contacts" && call.method == "GET" -> legacyContacts(call)
        else -> null
    }

    private fun dav(call: Call, scope: String, prefix: String, collection: String): Answer? = authorized(call) { account ->
        val token = call.header("Authorization").orEmpty().removePrefix("Bearer ")
        if (scope !in backend.signIn.scopeOf(token).orEmpty().split(' ')) return@authorized Answer.status(403)
        collection(account.address, CONTACTS)
        collection(account.address, HOME)
        val request = HttpRequest.newBuilder(URI("http", null, "127.0.0.1", radicale(), "/${account.address}/$collection${call.path.removePrefix(prefix)}", null, null))
            .method(call.method, HttpRequest.BodyPublishers.ofByteArray(call.body)).header("X-Remote-User", account.address)
        FORWARDED.forEach { name -> call.header(name)?.let { request.header(name, it) } }
        val response = client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray())
        val own = "/" + URLEncoder.encode(account.address, "UTF-8") + "/" + collection
        val body = if (response.statusCode() == 207) response.body().decodeToString().replace(own, prefix).toByteArray() else response.body()
        Answer(response.statusCode(), body, listOf("Content-Type", "ETag").mapNotNull { name -> response.headers().firstValue(name).orElse(null)?.let { name to it } }.toMap())
    }

    /** A page of the account's contacts as JSON, with the ETag of all of them; 304 while that is the one the app holds. */
    private fun legacyContacts(call: Call): Answer {
        val key = call.header("Authorization").orEmpty().substringAfter("/davsync/legacy/", "").trimEnd('/')
        val account = synchronized(addressBooks) { addressBooks[key] } ?: return Answer.status(401)
        val vCards = items(account.address, CONTACTS)
        val etag = "\"" + MessageDigest.getInstance("SHA-256").digest(vCards.toString().toByteArray()).joinToString("") { "%02x".format(it) }.take(32) + "\""
        if (call.header("If-None-Match") == etag) return Answer.status(304)
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val page = vCards.entries.drop(offset).take(call.query["limit"]?.toIntOrNull() ?: vCards.size).map { (name, vCard) ->
            val lines = vCard.replace(Regex("\r?\n[ \t]"), "").lines().map { it.substringBefore(':').substringBefore(';').uppercase() to it.substringAfter(':') }
            val n = lines.firstOrNull { it.first == "N" }?.second.orEmpty().split(';')
            JSONObject().put("uri", CARDDAV + name).put("lastName", n[0]).put("firstName", n.getOrNull(1).orEmpty())
                .put("email", JSONArray(lines.filter { it.first == "EMAIL" }.map { it.second }))
                .put("phone", JSONArray(lines.filter { it.first == "TEL" }.map { it.second }))
        }
        return Answer.json(JSONObject().put("contact", JSONArray(page)), headers = mapOf("ETag" to etag))
    }

    /** Radicale's port; it is started on the first call that needs it. */
    private fun radicale(): Int = synchronized(this) {
        if (radicale == null) {
            port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
            val rights = File(storage, "rights").apply { writeText("[owner]\nuser: .+\ncollection: {user}(/.*)?\npermissions: RrWw\n") }
            val process = ProcessBuilder(
                "radicale", "--config", "--server-hosts", "127.0.0.1:$port", "--storage-filesystem-folder", storage.path,
                "--auth-type", "http_x_remote_user", "--rights-type", "from_file", "--rights-file", rights.path, "--web-type", "none",
            ).redirectErrorStream(true).redirectOutput(File(storage, "radicale.log")).start()
            radicale = process
            Runtime.getRuntime().addShutdownHook(Thread(process::destroy))
            val deadline = System.currentTimeMillis() + 20_000
            while (runCatching { Socket(InetAddress.getLoopbackAddress(), port).close() }.isFailure) {
                check(process.isAlive && System.currentTimeMillis() < deadline) { "Radicale didn't start: " + File(storage, "radicale.log").readText() }
                Thread.sleep(50)
            }
        }
        port
    }

    override fun close() {
        synchronized(this) {
            radicale?.destroy()
            radicale?.waitFor()
            radicale = null
        }
        storage.deleteRecursively()
    }

    private companion object {
        const val CARDDAV = "/davsync/carddav/addressbook/"
        const val CALDAV = "/davsync/caldav/calendars/"
        const val CONTACTS = "contacts"
        const val HOME = "calendars"
        val FORWARDED = listOf("Depth", "If-Match", "If-None-Match", "Content-Type", "Accept")
    }
}
