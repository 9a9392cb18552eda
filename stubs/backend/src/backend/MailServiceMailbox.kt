// Stand-in backend (see Backend.kt): the state of the mail service, an account's mailbox (its folders, their mails,
// smart folders, mail settings and suggestions), and its loading from the data folder.
package backend

import java.io.File
import java.net.URLConnection
import java.net.URLEncoder
import java.time.Instant
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/** An attachment of a mail: its file name, type, bytes and whether it is shown inline (an image of the body). */
class MailAttachment(val id: String, val filename: String, val contentType: String, val bytes: ByteArray, val disposition: String = "attachment")

/**
 * A mail: [fields] are its header fields and flags as the service lists them (subject, from, to,
 * cc, replyTo, date, seen, starred, answered, forwarded, dispositionNotificationExpected, ...),
 * besides `category` (the smart folder it is sorted into), `headers` (more RFC header lines),
 * `smartActions` and `contractInfo`; its body is [html] or [text].
 */
class Mail(
    val id: String,
    val fields: JSONObject = JSONObject(),
    var html: String? = null,
    var text: String? = null,
    val attachments: MutableList<MailAttachment> = mutableListOf(),
) {
    /** New until the smart folder it is in is cleared of new mails. */
    var new = !fields.optBoolean("seen")

    val date get() = fields.optLong("receivedDate", fields.optLong("date"))

    val category: String get() = fields.optString("category", "general")

    fun copy(id: String) = Mail(id, JSONObject(fields.toString()), html, text, attachments.toMutableList())

    /** The HTML body's references `cid:<file name>` to [attachment]. */
    private fun cid(attachment: MailAttachment) = Regex("(?<=[\"'])cid:" + Regex.escape(attachment.filename) + "(?=[\"'])")

    /** How the service lists [attachment]: inline when the HTML body shows it by its `cid:`. */
    fun disposition(attachment: MailAttachment) = if (html?.let { cid(attachment).containsMatchIn(it) } == true) "inline" else attachment.disposition

    /** The HTML body as the service serves it: each `cid:<name>` as `Attachment/<the URL-safe Base64 of cid:<name>>`. */
    val servedHtml: String? get() = attachments.fold(html) { body, attachment ->
        body?.replace(cid(attachment)) { "Attachment/" + Base64.getUrlEncoder().withoutPadding().encodeToString(it.value.toByteArray()) }
    }
}

/** A folder: a mail folder ([type] INBOX, SENT, ... or none) or a smart folder ([type] a category, in lower case). */
class MailFolder(val id: String, var name: String, val type: String?, var parent: MailFolder? = null, var expireDays: Int = 0) {
    /** Newest last; a test's thread reads them while the server changes them. */
    val mails: MutableList<Mail> = CopyOnWriteArrayList()

    val smart get() = !type.isNullOrEmpty() && type == type.lowercase()

    val path: String get() = parent?.let { it.path + "/" + name } ?: name

    /** The condition under which the smart folder's mails are cleared of new flags (URL-encoded, as the folder list gives it). */
    var clearNewQuery = if (smart) URLEncoder.encode("category=$type", "UTF-8") else null
}

/** An account's mailbox on the mail service. */
class Mailbox {
    val folders: MutableList<MailFolder> = CopyOnWriteArrayList()
    val settings = JSONObject().put("oneInboxActive", false)

    /** Addresses added to the suggestions (after a send). */
    val addedSuggestions = linkedSetOf<String>()

    /** The send UUIDs of the mails sent, and the draft uploads by their UUID. */
    val sendUuids = mutableSetOf<String>()
    val draftUploads = mutableMapOf<String, String>()

    private var lastId = 0

    fun folder(id: String) = folders.firstOrNull { it.id == id }

    /** The mail folder of [type]; SENT, DRAFTS, TRASH and SPAM are made when first needed. */
    fun folderOfType(type: String) = folders.firstOrNull { it.type == type } ?: addFolder(type, type.lowercase().replaceFirstChar { it.uppercase() }, type)

    fun addFolder(id: String, name: String, type: String? = null, parent: MailFolder? = null) =
        MailFolder(id, name, type, parent).also { folders += it }

    /** Adds [mail] to the folder [folderId], or a copy under a new id when its id is taken. */
    fun add(folderId: String, mail: Mail): Mail {
        val added = if (find(mail.id) == null) mail else mail.copy(newId())
        folder(folderId)!!.mails += added
        return added
    }

    fun find(mailId: String): Pair<MailFolder, Mail>? =
        folders.firstNotNullOfOrNull { folder -> folder.mails.firstOrNull { it.id == mailId }?.let { folder to it } }

    fun newId(): String {
        while (find("m${++lastId}") != null) Unit
        return "m$lastId"
    }

    /** The mails of a smart folder: the inbox's mails of its category; unread and favourites by their flags. */
    fun smartMails(folder: MailFolder): List<Mail> = when (folder.type) {
        "unread" -> folders.filter { it.type == "INBOX" }.flatMap { it.mails }.filter { !it.fields.optBoolean("seen") }
        "favorites" -> folders.filter { it.type != "TRASH" && it.type != "SPAM" && !it.smart }.flatMap { it.mails }.filter { it.fields.optBoolean("starred") }
        else -> folders.filter { it.type == "INBOX" }.flatMap { it.mails }.filter { it.category == folder.type }
    }

    /** Every address the account has written to, and those added. */
    fun suggestions(): Set<String> = addedSuggestions + folders.filter { it.type == "SENT" }.flatMap { it.mails }
        .flatMap { listOf(it.fields.optString("to"), it.fields.optString("cc")) }.flatMap { addresses(it) }

    companion object {
        /** A mailbox with no data: the standard folders, empty. */
        fun standard() = Mailbox().apply {
            listOf("INBOX", "DRAFTS", "SENT", "SPAM", "TRASH").forEach { folderOfType(it) }
        }

        /**
         * The mailbox of a data folder `<address>/mail/`: folders.json lists the folders
         * (`[{id, name, type?, expireDays?, subFolders?}]`, smart folders with their category as
         * type, in lower case); each mail folder `<id>/` holds a mail a file `<mail id>.json`
         * (its fields), its body `<mail id>.html` or `<mail id>.txt` beside it and its
         * attachments in the folder `<mail id>/`; settings.json holds the mail settings.
         */
        fun load(dir: File): Mailbox {
            val mailbox = Mailbox()
            fun folders(list: JSONArray, parent: MailFolder?) {
                for (i in 0 until list.length()) {
                    val entry = list.getJSONObject(i)
                    val id = entry.getString("id")
                    val folder = mailbox.addFolder(id, entry.optString("name", id), entry.optString("type").ifEmpty { null }, parent)
                    folder.expireDays = entry.optInt("expireDays")
                    File(dir, id).listFiles { file -> file.name.endsWith(".json") }.orEmpty().sortedBy { it.name }.forEach { mailbox.add(id, mail(it)) }
                    entry.optJSONArray("subFolders")?.let { folders(it, folder) }
                }
            }
            folders(JSONArray(File(dir, "folders.json").readText()), null)
            File(dir, "settings.json").takeIf { it.isFile }?.let { file -> JSONObject(file.readText()).let { s -> s.keys().forEach { mailbox.settings.put(it, s.get(it)) } } }
            return mailbox
        }

        private fun mail(file: File): Mail {
            val stem = file.name.removeSuffix(".json")
            val fields = JSONObject(file.readText())
            // dates as written (ISO-8601) or in epoch milliseconds
            listOf("date", "receivedDate").forEach { key -> fields.optString(key).takeIf { it.contains('T') }?.let { fields.put(key, Instant.parse(it).toEpochMilli()) } }
            val attachments = File(file.parentFile, stem).listFiles().orEmpty().sortedBy { it.name }.mapIndexed { i, it ->
                MailAttachment("${i + 1}", it.name, URLConnection.guessContentTypeFromName(it.name) ?: "application/octet-stream", it.readBytes())
            }
            fun body(ext: String) = File(file.parentFile, "$stem.$ext").takeIf { it.isFile }?.readText()
            return Mail(stem, fields, body("html"), body("txt"), attachments.toMutableList())
        }

        /** The bare addresses of a header value such as `Jo <jo@example.org>, ann@example.org`. */
        fun addresses(value: String): List<String> = value.split(',').mapNotNull { part ->
            (part.substringAfter('<', part).substringBefore('>')).trim().lowercase().takeIf { '@' in it }
        }
    }
}
