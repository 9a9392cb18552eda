// Stand-in backend (see Backend.kt): the account services (sender identities and their name, mailbox quota, spam
// setting, user data, interceptions, permissions) and the account info's identities that the compose screen lists.
package backend

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * The account services under `/account/` (accountServicesBaseUrl) and the account info under
 * `/accountinfo/` (accountInfoBaseUri), answered from the account's data: its entry in
 * accounts.json may name `identities` (its other sender addresses), `maxQuota` (bytes),
 * `spamSetting` (TWO_WAY or THREE_WAY), `permissions` (as the service lists them), `interception`
 * (the text of a page the account must see) and the profile fields of the user data. The sender
 * name and the permissions that the app sets are kept; the quota's used size is the size of the
 * account's mails on the mail service.
 */
class AccountService(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/account/", "/accountinfo/")

    /** Per account (by address): each sender address with its display name. */
    private val identities = ConcurrentHashMap<String, LinkedHashMap<String, String>>()

    /** Per account (by address): the permissions by their type. */
    private val permissions = ConcurrentHashMap<String, LinkedHashMap<String, JSONObject>>()

    override fun answer(call: Call): Answer? {
        if (call.path.startsWith(INTERCEPTION_PAGE) && call.method == "GET") return interceptionPage(call.path.removePrefix(INTERCEPTION_PAGE))
        return authorized(call) { account ->
            when ("${call.method} ${call.path}") {
                "GET /account/Identities" -> Answer.json(JSONObject().put("addressList", JSONArray(identitiesOf(account).map { (address, name) ->
                    JSONObject().put("address", address).put("displayName", name)
                })))
                "PUT /account/Identities" -> setNames(account, call.json().getJSONArray("addressList"))
                "GET /accountinfo/identities" -> Answer.json(JSONObject().put("identities", JSONArray(identitiesOf(account).map { (address, name) ->
                    JSONObject().put("email", address).put("displayName", name)
                })))
                "GET /account/Quota" -> Answer.json(JSONObject().put("currentSize", mailSize(account)).put("maxSize", account.entry.optLong("maxQuota")))
                "GET /account/SpamSetting" -> Answer.json(JSONObject().put("mode", account.entry.optString("spamSetting", "TWO_WAY")))
                "GET /account/UserData" -> userData(account)
                "GET /account/rest/v1/interceptions" -> Answer.json(JSONArray(listOfNotNull(
                    account.entry.optString("interception").ifEmpty { null }?.let { JSONObject().put("url", Backend.url(INTERCEPTION_PAGE + hashedAccountId(account))) }
                )))
                "GET /account/permissions" -> {
                    val names = call.query["names"]?.split(',')
                    Answer.json(JSONObject().put("permissions", JSONArray(permissionsOf(account).filterKeys { names == null || it in names }.values)))
                }
                "PUT /account/permissions" -> {
                    val given = call.json().getJSONArray("permissions")
                    synchronized(permissionsOf(account)) {
                        for (i in 0 until given.length()) given.getJSONObject(i).let { permissionsOf(account)[it.getString("permissionType")] = it }
                    }
                    Answer.status(200)
                }
                else -> null
            }
        }
    }

    /** The account's hashed id, as the user data names it: the SHA-256 of its address, in hex. */
    fun hashedAccountId(account: Account): String =
        MessageDigest.getInstance("SHA-256").digest(account.address.lowercase().toByteArray()).joinToString("") { "%02x".format(it) }

    /** The size of the account's stored mails on the mail service, in bytes: header fields, bodies and attachments. */
    private fun mailSize(account: Account): Long {
        val mailbox = backend.mail.mailbox(account)
        return synchronized(mailbox) {
            mailbox.folders.filter { !it.smart }.flatMap { it.mails }.sumOf { mail ->
                listOfNotNull(mail.fields.toString(), mail.html, mail.text).sumOf { it.toByteArray().size.toLong() } + mail.attachments.sumOf { it.bytes.size.toLong() }
            }
        }
    }

    private fun identitiesOf(account: Account) = identities.getOrPut(account.address.lowercase()) {
        val others = account.entry.optJSONArray("identities") ?: JSONArray()
        linkedMapOf(account.address to account.name).apply { for (i in 0 until others.length()) put(others.getString(i), account.name) }
    }

    /** PUT Identities: each of the account's addresses takes the display name it is sent with. */
    private fun setNames(account: Account, given: JSONArray): Answer {
        val own = identitiesOf(account)
        synchronized(own) {
            for (i in 0 until given.length()) {
                val identity = given.getJSONObject(i)
                val address = own.keys.firstOrNull { it.equals(identity.getString("address"), ignoreCase = true) } ?: return Answer.status(400)
                own[address] = identity.optString("displayName")
            }
        }
        return Answer.status(200)
    }

    private fun permissionsOf(account: Account) = permissions.getOrPut(account.address.lowercase()) {
        val named = account.entry.optJSONArray("permissions") ?: JSONArray()
        linkedMapOf<String, JSONObject>().apply { for (i in 0 until named.length()) named.getJSONObject(i).let { put(it.getString("permissionType"), it) } }
    }

    private fun userData(account: Account): Answer {
        val answer = JSONObject().put("firstName", account.name.substringBeforeLast(' ', account.name))
            .put("lastName", account.name.substringAfterLast(' ', "")).put("hashedAccountId", hashedAccountId(account))
        listOf("gender", "birthDate", "countryIso", "zipCode", "registeredSince").forEach { field -> account.entry.opt(field)?.let { answer.put(field, it) } }
        return Answer.json(answer)
    }

    /** The interception's page, shown in a web view without the account's token: its text from the account's data. */
    private fun interceptionPage(hashedId: String): Answer {
        val text = backend.accounts.all().firstOrNull { hashedAccountId(it) == hashedId }?.entry?.optString("interception")?.ifEmpty { null }
            ?: return Answer.status(404)
        val escaped = text.replace("&", "&amp;").replace("<", "&lt;")
        return Answer.html("<!DOCTYPE html><html><head><title>Notice</title></head><body><p>$escaped</p></body></html>")
    }

    private companion object {
        const val INTERCEPTION_PAGE = "/account/interception/"
    }
}
