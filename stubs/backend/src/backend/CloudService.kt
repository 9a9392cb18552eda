// Stand-in backend (see Backend.kt): the cloud (online storage) servers: its mobile context, RestFS over each account's
// drive (CloudDrive), the transfer gate (uploads, downloads, thumbnails), share links (CloudShareLinks), push
// registration, the purchase user id, the monitoring log and the account deletion's one-time-token jump.
package backend

import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO
import org.json.JSONArray
import org.json.JSONObject

/**
 * Routes each call by path: the RestFS, push, purchase-id and deletion-token calls go through
 * scoped, which needs the bearer token's account, the named scope and an address not yet deleted,
 * and then runs under that account's drive lock. RestFS dispatches on the method plus the path
 * after the resource id. An upload takes two calls: POST children with the upload option hands out
 * a slot address, and a POST to /cgate/upload uses it up once. Downloads and thumbnails find the
 * file by its node key across every drive already loaded. Account deletion goes from the token
 * call's redirect to the page, whose POST uses up the token, marks the address deleted and drops
 * its drive from memory.
 */
class CloudService(backend: Backend) : Service(backend) {

    override val prefixes = listOf(
        "/cloud/mobile-context", "/restfs/", "/cgate/", "/cloud/share/", "/cloud/push/", "/cloud/iap/", "/cloud/monitoring/", "/cloud/account-deletion",
    )

    /** An upload address handed out and not yet used: the file [name] goes into [folder] of [drive]. */
    class UploadSlot(val drive: CloudDrive, val folder: CloudNode, val name: String)

    private val drives = linkedMapOf<String, CloudDrive>()
    private val slots = linkedMapOf<String, UploadSlot>()
    private val links = CloudShareLinks(this)
    private val deletionTokens = linkedMapOf<String, String>()
    private val deleted = mutableSetOf<String>()

    /** Push registrations by push receiver URN: the body the app sent, with its account's address. */
    val pushRegistrations = linkedMapOf<String, JSONObject>()

    /** The monitoring reports delivered, one a line of the log's body. */
    val monitoringReports = mutableListOf<JSONObject>()

    /** The drive of the account [address], loaded from its data folder (data/<address>/cloud/) the first time. */
    fun drive(address: String): CloudDrive = synchronized(drives) {
        drives.getOrPut(address.lowercase()) {
            CloudDrive(address).apply { backend.data?.let { java.io.File(it, "$address/cloud") }?.takeIf { it.isDirectory }?.let { load(it) } }
        }
    }

    fun drives(): List<CloudDrive> = synchronized(drives) { drives.values.toList() }

    /** Hands out an upload address for the file [name] into [folder]. */
    fun uploadSlot(drive: CloudDrive, folder: CloudNode, name: String): String {
        val token = UUID.randomUUID().toString()
        synchronized(slots) { slots[token] = UploadSlot(drive, folder, name) }
        return Backend.url("/cgate/upload?slot=$token")
    }

    override fun answer(call: Call): Answer? = when {
        call.path == "/cloud/mobile-context" -> scoped(call, "mobile_context") {
            Answer.json(JSONObject().put("context", JSONObject().put("restFsUri", Backend.url("/restfs/")).put("restFsAtHint", "restfs"))
                .put("scopes", JSONObject().put("restfs", RESTFS_SCOPE)))
        }
        call.path.startsWith("/restfs/") -> scoped(call, RESTFS_SCOPE) { restFs(it, call, call.path.removePrefix("/restfs/")) }
        call.path.startsWith("/cgate/") -> gate(call)
        call.path.startsWith("/cloud/share/") -> links.answer(call)
        call.path.startsWith("/cloud/push/") -> scoped(call, "cloud_push") { push(it, call) }
        call.path == "/cloud/iap/user-id" -> scoped(call, "cloud_iap_user_id") {
            Answer.json(JSONObject().put("obfuscatedUserId", CloudDrive.hash("iap " + it.address).take(24)))
        }
        call.path == "/cloud/monitoring/log" && call.method == "POST" -> synchronized(monitoringReports) {
            call.text.lines().filter { it.isNotBlank() }.forEach { monitoringReports += JSONObject(it) }
            Answer.status(204)
        }
        call.path == "/cloud/account-deletion/ott" -> scoped(call, "cloud_account_deletion_ott") { drive ->
            val ott = UUID.randomUUID().toString()
            synchronized(deletionTokens) { deletionTokens[ott] = drive.address }
            Answer(302, headers = mapOf("Location" to "/cloud/account-deletion?ott=$ott"))
        }
        call.path == "/cloud/account-deletion" -> deletionPage(call)
        else -> null
    }

    /** Answers [call] with the drive of the account whose token (of [scope]) it carries; else 401. */
    private fun scoped(call: Call, scope: String, answer: (CloudDrive) -> Answer?): Answer? {
        val account = backend.signIn.accountOf(call)
        val scopes = backend.signIn.scopeOf(call.header("Authorization").orEmpty().removePrefix("Bearer ")).orEmpty().split(' ')
        if (account == null || scope !in scopes || synchronized(deleted) { account.address.lowercase() in deleted }) {
            return Answer.status(401)
        }
        val drive = drive(account.address)
        return synchronized(drive) { answer(drive) }
    }

    private fun restFs(drive: CloudDrive, call: Call, path: String): Answer? {
        val uri = { node: CloudNode -> "/restfs/resource/" + node.id }
        if (path == "userinfo" && call.method == "GET") {
            return Answer.json(JSONObject().put("quotas", JSONObject().put("contentSize", JSONObject().put("max", drive.quota).put("used", drive.used)))
                .put("osServiceId", drive.osServiceId))
        }
        if (path == "share" && call.method == "GET") return Answer.json(JSONArray(drive.shares.values.map { drive.shareDetail(it, uri) }))
        if (path.startsWith("share/") && call.method == "PATCH") {
            val share = drive.shares[path.removePrefix("share/")] ?: return Answer.status(404)
            val change = call.json()
            change.optJSONObject("permission")?.let {
                share.writable = it.optBoolean("writable", share.writable)
                share.notificationsEnabled = it.optBoolean("notificationsEnabled", share.notificationsEnabled)
            }
            if (change.has("expirationMillis")) share.expirationMillis = change.getLong("expirationMillis").takeIf { it >= 0 }
            return Answer.json(drive.shareDetail(share, uri))
        }
        if (!path.startsWith("resource/")) return null
        val id = path.removePrefix("resource/").substringBefore('/')
        val node = drive.node(id) ?: return Answer.status(404)
        val options = call.query["option"].orEmpty().split(',').toSet()
        return when (call.method + " " + path.removePrefix("resource/$id")) {
            "GET " -> Answer.json(drive.resource(node, options, uri, withParent = true))
            "PATCH " -> if (drive.rename(node, call.json().getString("name"))) Answer.json(drive.resource(node, setOf("meta"), uri)) else Answer.status(409)
            "DELETE " -> if (node === drive.root || node === drive.trash) Answer.status(403) else Answer.status(204).also { drive.remove(node) }
            "DELETE /children" -> Answer.status(204).also { node.children.toList().forEach { drive.remove(it) } }
            "POST /children" -> when {
                !node.isFolder -> Answer.status(400)
                "upload" in options -> {
                    val name = call.json().getString("name")
                    Answer.json(JSONObject().put("uploadURI", uploadSlot(drive, node, name)).put("name", name), 201)
                }
                else -> drive.newFolder(node, call.json().getString("name"))?.let { Answer.json(drive.resource(it, setOf(), uri), 201) } ?: Answer.status(409)
            }
            "POST /children/move", "POST /children/copy" -> {
                if (!node.isFolder) return Answer.status(400)
                val rename = call.query["conflictResolution"] == "RENAME"
                val parts = JSONObject()
                val references = call.json().getJSONArray("resources")
                for (reference in (0 until references.length()).map { references.getString(it) }) {
                    val moved = drive.node(reference.substringAfterLast("resource/").substringAfterLast("../"))
                    val status = when {
                        moved == null -> 404
                        path.endsWith("/move") -> drive.move(moved, node, rename)
                        else -> drive.copy(moved, node, rename)
                    }
                    parts.put(moved?.let(uri) ?: reference, JSONObject().put("statusCode", status))
                }
                Answer.json(parts)
            }
            "GET /share" -> drive.shareOf(node)?.let { Answer.json(drive.shareDetail(it, uri)) } ?: Answer.status(404)
            "POST /share" -> {
                val existing = drive.shareOf(node)
                Answer.json(drive.shareDetail(existing ?: drive.share(node), uri), if (existing == null) 201 else 200)
            }
            "DELETE /share" -> drive.shareOf(node)?.let { drive.shares.remove(it.id); Answer.status(204) } ?: Answer.status(404)
            else -> null
        }
    }

    /** Uploads (to an address handed out, with the app's API key), downloads (Range asked for) and thumbnails. */
    private fun gate(call: Call): Answer? {
        if (call.path == "/cgate/upload" && call.method == "POST") {
            if (call.header("X-UI-API-KEY") != UPLOAD_API_KEY) return Answer.status(401)
            val slot = synchronized(slots) { slots.remove(call.query["slot"]) } ?: return Answer.status(403)
            if (call.query["x_size"]?.toLongOrNull() != call.body.size.toLong()) return Answer.status(400)
            val file = synchronized(slot.drive) {
                if (slot.drive.used + call.body.size > slot.drive.quota) return Answer.status(507)
                if (slot.drive.node(slot.folder.id) == null) return Answer.status(404)
                slot.drive.newFile(slot.folder, slot.name, call.body)
            }
            return Answer.json(slot.drive.resource(file, setOf("meta"), { "/restfs/resource/" + it.id }), 201)
        }
        val key = call.path.substringAfterLast('/')
        val file = drives().firstNotNullOfOrNull { drive -> synchronized(drive) { drive.byKey(key) } }?.takeIf { !it.isFolder }
            ?: return Answer.status(404)
        return when {
            call.path.startsWith("/cgate/download/") -> download(file, call.header("Range"))
            call.path.startsWith("/cgate/thumbnail/") && file.isImage -> thumbnail(file, call.query["width"]?.toIntOrNull(), call.query["height"]?.toIntOrNull())
            else -> null
        }
    }

    private fun download(file: CloudNode, range: String?): Answer {
        val bytes = file.bytes
        val headers = mapOf("Content-Type" to file.mimeType, "Accept-Ranges" to "bytes")
        val asked = range?.let { Regex("bytes=(\\d*)-(\\d*)").matchEntire(it.trim()) } ?: return Answer(200, bytes, headers)
        val (from, to) = asked.destructured
        val start = if (from.isEmpty()) maxOf(0, bytes.size - (to.toIntOrNull() ?: 0)) else from.toInt()
        val end = if (from.isEmpty() || to.isEmpty()) bytes.size - 1 else minOf(to.toInt(), bytes.size - 1)
        if (start !in 0..end) return Answer(416, headers = mapOf("Content-Range" to "bytes */${bytes.size}"))
        return Answer(206, bytes.copyOfRange(start, end + 1), headers + ("Content-Range" to "bytes $start-$end/${bytes.size}"))
    }

    /** The image scaled into [width] x [height] (its proportions kept) as a JPEG; the image itself where the JDK can't read it. */
    private fun thumbnail(file: CloudNode, width: Int?, height: Int?): Answer {
        val image = runCatching { ImageIO.read(file.bytes.inputStream()) }.getOrNull() ?: return Answer(200, file.bytes, mapOf("Content-Type" to file.mimeType))
        val scale = minOf((width ?: image.width).toDouble() / image.width, (height ?: image.height).toDouble() / image.height, 1.0)
        val scaled = BufferedImage(maxOf(1, (image.width * scale).toInt()), maxOf(1, (image.height * scale).toInt()), BufferedImage.TYPE_INT_RGB)
        scaled.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            drawImage(image, 0, 0, scaled.width, scaled.height, null)
            dispose()
        }
        val out = ByteArrayOutputStream()
        ImageIO.write(scaled, "jpg", out)
        return Answer(200, out.toByteArray(), mapOf("Content-Type" to "image/jpeg"))
    }

    /** PUT {osServiceId}/clients/{accountId}/push registers a receiver, DELETE .../push/{urn} drops it; both 204. */
    private fun push(drive: CloudDrive, call: Call): Answer {
        val parts = call.path.removePrefix("/cloud/push/").split('/')
        if (parts.size < 4 || parts[0] != drive.osServiceId || parts[1] != "clients" || parts[3] != "push") return Answer.status(404)
        return synchronized(pushRegistrations) {
            when {
                call.method == "PUT" && parts.size == 4 -> {
                    val registration = call.json().put("account", drive.address)
                    pushRegistrations[registration.getString("pushReceiverURN")] = registration
                    Answer.status(204)
                }
                call.method == "DELETE" && parts.size == 5 -> if (pushRegistrations.remove(parts[4]) != null) Answer.status(204) else Answer.status(404)
                else -> Answer.status(405)
            }
        }
    }

    /**
     * The signed-in deletion page of a one-time token: its form deletes the account's cloud for good and sends
     * the browser to the address whose opening the app reads as the deletion's success.
     */
    private fun deletionPage(call: Call): Answer {
        val ott = if (call.method == "POST") call.form()["ott"] else call.query["ott"]
        val address = synchronized(deletionTokens) { if (call.method == "POST") deletionTokens.remove(ott) else deletionTokens[ott] }
            ?: return Answer.html("<!DOCTYPE html><html><body><p>This link is no longer valid.</p></body></html>", 403)
        if (call.method == "GET") {
            return Answer.html("""<!DOCTYPE html><html><head><title>Delete account</title></head><body>
                |<form method="post" action="/cloud/account-deletion"><input type="hidden" name="ott" value="$ott">
                |<p>Delete the account $address and everything in its cloud for good?</p><button type="submit">Delete account</button>
                |</form></body></html>""".trimMargin())
        }
        synchronized(deleted) { deleted += address.lowercase() }
        synchronized(drives) { drives.remove(address.lowercase()) }
        return Answer(302, headers = mapOf("Location" to "web://account-deletion-success"))
    }

    companion object {
        const val RESTFS_SCOPE = "cloud_restfs"

        /** The key the app's uploads carry (its setting cloud_upload_api_key). */
        const val UPLOAD_API_KEY = "local"
    }
}
