// Stand-in backend (see Backend.kt): the account's mail service (folders, mails, bodies, attachments, flags, moves,
// search, smart folders, drafts, sending, suggestions, mail settings) and its preview service, answering from the
// mailboxes of MailServiceMailbox.kt.
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import org.json.JSONArray
import org.json.JSONObject

/**
 * The mail service under `/mail/` (the mobile context's mailServicesBaseUrl), the preview service
 * under `/preview/`, and the attachments' fetch addresses under `/mailfetch/` (no token: the
 * address is the key, as a phone's other apps fetch it).
 */
class MailService(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/mail/", "/preview/", "/mailfetch/")

    private val mailboxes = ConcurrentHashMap<String, Mailbox>()
    private val fetchable = ConcurrentHashMap<String, MailAttachment>()

    /** The account's mailbox: loaded from its data folder (`<address>/mail/`), else the standard folders, empty. */
    fun mailbox(account: Account): Mailbox = mailboxes.getOrPut(account.address.lowercase()) {
        account.dir?.let { java.io.File(it, "mail") }?.takeIf { java.io.File(it, "folders.json").isFile }?.let { Mailbox.load(it) } ?: Mailbox.standard()
    }

    fun mailbox(address: String) = mailbox(backend.accounts[address] ?: backend.accounts.add(address, "secret"))

    override fun answer(call: Call): Answer? = when {
        call.path.startsWith("/mailfetch/") -> fetchable[call.path.removePrefix("/mailfetch/")]?.let { Answer(200, it.bytes, mapOf("Content-Type" to it.contentType)) }
        call.path == "/preview/supportedFileTypes" -> authorized(call) { Answer.json(JSONObject().put("supportedFileTypes", JSONArray())) }
        else -> authorized(call) { account -> answer(call, account) }
    }

    /** Answers [call] for [account]'s mailbox. */
    private fun answer(call: Call, account: Account): Answer? {
        val mailbox = mailbox(account)
        val path = call.path.removePrefix("/mail/").split('/')
        return synchronized(mailbox) {
            when (path[0]) {
                "MailFolder" -> folders(call, mailbox, path)
                "SmartFolder" -> mailbox.folder(path.getOrElse(1) { "" })?.takeIf { it.smart }?.let { folder ->
                    tagged(call, JSONObject().put("mailIds", JSONArray(mailbox.smartMails(folder).sortedByDescending { it.date }.map { it.id })))
                }
                "Mail" -> mails(call, account, mailbox, path)
                "suggestions" -> suggestions(call, mailbox)
                "MailSettings" -> {
                    if (call.method == "PATCH") call.json().let { patch -> patch.keys().forEach { mailbox.settings.put(it, patch.get(it)) } }
                    Answer.json(mailbox.settings)
                }
                else -> content(call, mailbox, path)
            }
        }
    }

    // --- folders

    private fun folders(call: Call, mailbox: Mailbox, path: List<String>): Answer? {
        val id = path.getOrNull(1)
        return when {
            id == null && call.method == "GET" -> tagged(call, JSONObject().put("mailFolders", JSONArray(mailbox.folders.filter { it.parent == null }.map { folderJson(mailbox, it) })))
            id == null && call.method == "POST" -> {
                val body = call.json()
                val parent = body.optString("parentFolderIdentifier").ifEmpty { null }?.let { mailbox.folder(it) ?: return Answer.status(404) }
                mailbox.addFolder("folder-" + UUID.randomUUID().toString().take(8), body.getString("folderName"), null, parent)
                Answer.status(201)
            }
            path.getOrNull(2) == "Mail" && call.method == "GET" -> mailbox.folder(id!!)?.let { folder ->
                val amount = call.query["amount"]?.toIntOrNull() ?: Int.MAX_VALUE
                tagged(call, JSONObject().put("mail", JSONArray(folder.mails.sortedByDescending { it.date }.take(amount).map { header(folder, it) })))
            }
            // emptied by its type, TRASH or SPAM
            path.getOrNull(2) == "Mail" && call.method == "DELETE" -> mailbox.folders.firstOrNull { it.type == id }?.let {
                it.mails.clear()
                Answer.status(204)
            }
            call.method == "PATCH" -> mailbox.folder(id!!)?.let { folder ->
                val body = call.json()
                body.optString("folderName").ifEmpty { null }?.let { folder.name = it }
                if (body.has("expireDays")) folder.expireDays = body.getInt("expireDays")
                Answer.status(200)
            }
            call.method == "DELETE" -> mailbox.folder(id!!)?.takeIf { it.type == null }?.let { folder ->
                mailbox.folders.removeAll { it === folder || generateSequence(it.parent) { p -> p.parent }.any { p -> p === folder } }
                Answer.status(200)
            }
            else -> null
        }
    }

    private fun folderJson(mailbox: Mailbox, folder: MailFolder): JSONObject {
        val mails = if (folder.smart) mailbox.smartMails(folder) else folder.mails
        val unread = mails.count { !it.fields.optBoolean("seen") && (!folder.smart || it.new) }
        return JSONObject().put("folderIdentifier", folder.id)
            .put("quota", JSONObject().put("unreadMessages", unread).put("totalMessages", mails.size))
            .put("attribute", JSONObject().put("folderName", folder.name).put("folderFullname", folder.path).put("folderType", folder.type ?: "")
                .put("systemFolder", folder.type != null).put("expireDays", folder.expireDays).put("clearNewQuery", folder.clearNewQuery))
            .put("subFolders", JSONArray(mailbox.folders.filter { it.parent === folder }.map { folderJson(mailbox, it) }))
    }

    // --- mails

    private fun mails(call: Call, account: Account, mailbox: Mailbox, path: List<String>): Answer? {
        val action = path.getOrNull(1)
        val ids = { body: Any -> (if (body is JSONArray) body else (body as JSONObject).getJSONArray("mailURIs")).let { a -> (0 until a.length()).map { a.getString(it).substringAfterLast('/') } } }
        val found = { list: List<String> -> list.mapNotNull { mailbox.find(it) } }
        return when {
            action == null && call.method == "PATCH" -> {
                val body = call.json()
                val flags = body.getJSONObject("flags")
                found(ids(body)).forEach { (_, mail) ->
                    flags.keys().forEach { flag -> mail.fields.put(if (flag == "flagged") "starred" else flag, flags.getBoolean(flag)) }
                }
                Answer.status(200)
            }
            action == null && call.method == "DELETE" -> {
                val trash = mailbox.folderOfType("TRASH")
                found(ids(call.jsonArray())).forEach { (folder, mail) ->
                    folder.mails -= mail
                    if (call.query["moveToTrash"] == "true" && folder !== trash) trash.mails += mail
                }
                Answer.status(200)
            }
            action == "move" -> {
                val body = call.json()
                val target = mailbox.folder(body.getString("targetFolderURI").substringAfterLast('/'))?.takeIf { !it.smart } ?: return Answer.status(404)
                move(found(ids(body)), target)
            }
            action == "spam" -> move(found(ids(call.jsonArray())), mailbox.folderOfType("SPAM"), JSONObject().put("mail", JSONArray()))
            action == "search" -> search(call.json(), mailbox)
            action == "clearNew" -> {
                val condition = call.query["condition"].orEmpty()
                mailbox.folders.filter { it.smart && URLDecoder.decode(it.clearNewQuery, "UTF-8") == condition }.flatMap { mailbox.smartMails(it) }.forEach { it.new = false }
                Answer.status(200)
            }
            action == "draft" -> draft(call, mailbox)
            action == "send" -> send(call, account, mailbox)
            path.getOrNull(2) == "dispositionNotification" -> mailbox.find(action!!)?.second?.let { mail ->
                if (!mail.fields.optBoolean("dispositionNotificationExpected")) return Answer.status(409)
                mail.fields.put("dispositionNotificationExpected", false)
                if (call.method == "PUT") receipt(account, mailbox, mail)
                Answer.status(204)
            }
            path.getOrNull(2) == "SmartActions" -> mailbox.find(action!!)?.second?.let { mail ->
                val actions = mail.fields.optJSONArray("smartActions") ?: JSONArray()
                (0 until actions.length()).forEach { actions.getJSONObject(it).apply { if (!has("displayType")) put("displayType", "next_best") } }
                Answer.json(JSONObject().put("content", actions).put("contractInfo", mail.fields.optJSONObject("contractInfo")))
            }
            // a draft, removed by its address (the Location its upload answered)
            call.method == "DELETE" && action != null -> mailbox.find(action)?.let { (folder, mail) ->
                folder.mails -= mail
                Answer.status(204)
            }
            else -> null
        }
    }

    private fun move(mails: List<Pair<MailFolder, Mail>>, target: MailFolder, answer: Any = JSONObject()): Answer {
        mails.forEach { (folder, mail) ->
            folder.mails -= mail
            target.mails += mail
        }
        return Answer.json(answer)
    }

    private fun search(body: JSONObject, mailbox: Mailbox): Answer {
        val queries = body.getJSONArray("queries").let { q -> (0 until q.length()).map { q.getJSONObject(it) } }
        fun matches(mail: Mail, query: JSONObject): Boolean {
            val value = query.getString("value")
            return when (val field = query.getString("field")) {
                "mailId" -> mail.id == value.substringAfterLast('/')
                "starred" -> mail.fields.optBoolean("starred") == value.toBoolean()
                else -> mail.fields.optString(field).contains(value, ignoreCase = true)
            }
        }
        val and = body.optString("operator") == "AND"
        val hits = mailbox.folders.filter { !it.smart }.flatMap { folder -> folder.mails.map { folder to it } }
            .filter { (_, mail) -> if (and) queries.all { matches(mail, it) } else queries.any { matches(mail, it) } }
            .sortedByDescending { it.second.date }.take(body.optInt("amount", 100))
        return Answer.json(JSONObject().put("mail", JSONArray(hits.map { (folder, mail) -> header(folder, mail) })))
    }

    /** A mail as the app's upload and send give it: `{mailHeader, htmlBody | plaintextBody, attachments}`. */
    private fun composed(id: String, body: JSONObject, mailbox: Mailbox): Mail {
        val header = body.getJSONObject("mailHeader")
        fun list(key: String) = header.optJSONArray(key)?.let { a -> (0 until a.length()).joinToString(", ") { a.getString(it) } }.orEmpty()
        val fields = JSONObject().put("subject", header.optString("subject")).put("from", header.optString("from"))
            .put("to", list("to")).put("cc", list("cc")).put("bcc", list("bcc")).put("date", header.optLong("date", System.currentTimeMillis()))
            .put("receivedDate", System.currentTimeMillis()).put("priority", header.optString("priority", "3").toIntOrNull() ?: 3).put("seen", true)
            .put("dispositionNotificationExpected", header.has("dispositionNotificationTo"))
        body.optJSONObject("pgpType")?.let { fields.put("pgpType", it.optString("value")) }
        val attachments = body.optJSONArray("attachments") ?: JSONArray()
        val parts = (0 until attachments.length()).mapNotNull { i ->
            val part = attachments.getJSONObject(i)
            val bytes = part.optString("base64data").ifEmpty { null }?.let { Base64.getMimeDecoder().decode(it) }
                ?: part.optString("attachmentRef").ifEmpty { part.optString("attachmentURI") }.let { ref -> attachmentOf(mailbox, ref)?.bytes }
                ?: return@mapNotNull null
            MailAttachment("${i + 1}", part.optString("filename"), part.optString("contentType", "application/octet-stream"), bytes)
        }
        return Mail(id, fields, body.optString("htmlBody").ifEmpty { null }, body.optString("plaintextBody").ifEmpty { null }, parts.toMutableList())
    }

    /** The attachment that a reference `../../Mail/<mail>/Attachment/<id>` names. */
    private fun attachmentOf(mailbox: Mailbox, ref: String): MailAttachment? {
        val parts = ref.split('/')
        val at = parts.indexOf("Attachment").takeIf { it > 0 } ?: return null
        return mailbox.find(parts[at - 1])?.second?.attachments?.firstOrNull { it.id == parts.getOrNull(at + 1) }
    }

    /** Stores a draft (a repeated upload of the same revision answers the stored one's address). */
    private fun draft(call: Call, mailbox: Mailbox): Answer {
        val uuid = call.header("X-UI-Send-UUID").orEmpty()
        val id = mailbox.draftUploads[uuid] ?: mailbox.add(mailbox.folderOfType("DRAFTS").id, composed(mailbox.newId(), call.json(), mailbox)).id
        if (uuid.isNotEmpty()) mailbox.draftUploads[uuid] = id
        return Answer(201, headers = mapOf("Location" to "Mail/$id"))
    }

    /** Sends a mail: it lands in Sent, and in the inbox of each recipient who is an account here. */
    private fun send(call: Call, account: Account, mailbox: Mailbox): Answer {
        val uuid = call.header("X-UI-Send-UUID").orEmpty()
        if (uuid.isNotEmpty() && !mailbox.sendUuids.add(uuid)) {
            return Answer.json(JSONObject().put("code", 409).put("status", "DUPLICATE_MESSAGE_SEND_UUID"), 409)
        }
        val mail = composed(mailbox.newId(), call.json(), mailbox)
        if (mail.fields.optString("from").isEmpty()) mail.fields.put("from", "${account.name} <${account.address}>")
        mailbox.add(mailbox.folderOfType("SENT").id, mail)
        val recipients = listOf("to", "cc", "bcc").flatMap { Mailbox.addresses(mail.fields.optString(it)) }.toSet()
        mail.fields.remove("bcc")
        recipients.mapNotNull { backend.accounts[it] }.forEach { deliver(it, mail) }
        return Answer.json(JSONObject())
    }

    private fun deliver(recipient: Account, mail: Mail) {
        val inbox = mailbox(recipient)
        synchronized(inbox) {
            inbox.add(inbox.folderOfType("INBOX").id, mail.copy(inbox.newId()).apply {
                fields.put("seen", false).put("receivedDate", System.currentTimeMillis())
                new = true
            })
        }
    }

    /** The read receipt for [mail] goes to its sender (when an account here) and into Sent. */
    private fun receipt(account: Account, mailbox: Mailbox, mail: Mail) {
        val to = mail.fields.optString("from")
        val receipt = Mail(mailbox.newId(), JSONObject().put("subject", "Read: " + mail.fields.optString("subject")).put("from", "${account.name} <${account.address}>")
            .put("to", to).put("date", System.currentTimeMillis()).put("seen", true), text = "Your mail was read.")
        mailbox.add(mailbox.folderOfType("SENT").id, receipt)
        Mailbox.addresses(to).mapNotNull { backend.accounts[it] }.forEach { deliver(it, receipt) }
    }

    private fun suggestions(call: Call, mailbox: Mailbox): Answer {
        if (call.method == "POST") {
            call.json().optJSONArray("emailList")?.let { list -> (0 until list.length()).forEach { mailbox.addedSuggestions += Mailbox.addresses(list.getString(it)) } }
            return Answer.status(200)
        }
        val q = call.query["q"].orEmpty()
        val names = mailbox.folders.flatMap { it.mails }.flatMap { m -> listOf("from", "to", "cc").flatMap { m.fields.optString(it).split(',') } }
            .associate { part -> part.substringAfter('<', part).substringBefore('>').trim().lowercase() to part.substringBefore('<').trim().trim('"') }
        return Answer.json(JSONArray(mailbox.suggestions().filter { it.contains(q, true) || names[it].orEmpty().contains(q, true) }
            .map { JSONObject().put("cepType", "EMAIL").put("value", it).put("name", names[it].orEmpty()) }))
    }

    // --- a mail's content: `<mail id>` (body or RFC header by Accept) and `<mail id>/Attachment/<id>`

    private fun content(call: Call, mailbox: Mailbox, path: List<String>): Answer? {
        val mail = mailbox.find(path[0])?.second ?: return null
        val accept = call.header("Accept").orEmpty()
        if (path.getOrNull(1) == "Attachment") {
            val attachment = mail.attachments.firstOrNull { it.id == path.getOrNull(2) } ?: return null
            return when {
                "fetchuri" in accept -> UUID.randomUUID().toString().let { key ->
                    fetchable[key] = attachment
                    Answer(200, Backend.url("/mailfetch/$key"), "text/plain")
                }
                "thumbnail" in accept -> thumbnail(attachment, accept)
                else -> Answer(200, attachment.bytes, mapOf("Content-Type" to attachment.contentType))
            }
        }
        return when {
            "rfc822-header" in accept -> Answer(200, rfcHeader(mail), "text/plain; charset=utf-8")
            "text/plain" in accept -> Answer(200, mail.text ?: mail.html?.let(::plain) ?: return null, "text/plain; charset=utf-8")
            else -> Answer(200, mail.servedHtml ?: mail.text?.let { "<pre>" + it.replace("&", "&amp;").replace("<", "&lt;") + "</pre>" } ?: return null, "text/html; charset=utf-8")
        }
    }

    /** One line a header, `Name:value` with the value URL-encoded. */
    private fun rfcHeader(mail: Mail): String {
        val f = mail.fields
        val date = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.Instant.ofEpochMilli(mail.date).atZone(java.time.ZoneOffset.UTC))
        val lines = linkedMapOf("Date" to date)
        listOf("From" to "from", "To" to "to", "Cc" to "cc", "Reply-To" to "replyTo", "Subject" to "subject").forEach { (name, key) ->
            f.optString(key).ifEmpty { null }?.let { lines[name] = it }
        }
        f.optJSONObject("headers")?.let { extra -> extra.keys().forEach { lines[it] = extra.getString(it) } }
        return lines.entries.joinToString("\n") { (name, value) -> name + ":" + URLEncoder.encode(value, "UTF-8") }
    }

    /** An image attachment scaled into the asked `width` and `height`, as JPEG. */
    private fun thumbnail(attachment: MailAttachment, accept: String): Answer? {
        fun size(name: String) = Regex("$name=\"?(\\d+)").find(accept)?.groupValues?.get(1)?.toInt() ?: 120
        val image = runCatching { ImageIO.read(attachment.bytes.inputStream()) }.getOrNull() ?: return Answer.status(404)
        val scale = minOf(size("width").toDouble() / image.width, size("height").toDouble() / image.height, 1.0)
        val thumb = BufferedImage(maxOf(1, (image.width * scale).toInt()), maxOf(1, (image.height * scale).toInt()), BufferedImage.TYPE_INT_RGB)
        thumb.createGraphics().apply { drawImage(image, 0, 0, thumb.width, thumb.height, null) }.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(thumb, "jpg", out)
        return Answer(200, out.toByteArray(), mapOf("Content-Type" to "image/jpeg"))
    }

    private fun header(folder: MailFolder, mail: Mail): JSONObject {
        val header = JSONObject(mail.fields.toString())
        listOf("category", "headers", "smartActions", "contractInfo", "bcc").forEach { header.remove(it) }
        if (!header.has("receivedDate")) header.put("receivedDate", mail.date)
        return header.put("mailURI", "../Mail/${mail.id}").put("bodyURI", "../Mail/${mail.id}/Body").put("folderPath", folder.path)
            .put("hasDisplayParts", mail.html != null || mail.text != null).put("hasHtmlDisplayPart", mail.html != null)
            .put("preview", header.optString("preview").ifEmpty { plain(mail.text ?: mail.html.orEmpty()).take(120) })
            .put("hasAttachments", mail.attachments.isNotEmpty())
            .put("attachments", JSONArray(mail.attachments.map {
                JSONObject().put("attachmentURI", "../../Mail/${mail.id}/Attachment/${it.id}").put("filename", it.filename)
                    .put("contentType", it.contentType).put("size", it.bytes.size).put("contentDisposition", mail.disposition(it))
            }))
    }

    private fun plain(html: String) = html.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()

    /** [value] with an ETag of its content; 304 when the call's If-None-Match names it. */
    private fun tagged(call: Call, value: JSONObject): Answer {
        val text = value.toString()
        val tag = "\"" + MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }.take(16) + "\""
        return if (call.header("If-None-Match") == tag) Answer(304, headers = mapOf("ETag" to tag)) else Answer.json(text, headers = mapOf("ETag" to tag))
    }
}
