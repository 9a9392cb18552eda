// Stand-in backend (see Backend.kt): the account's smaller services: alert center, postal notices, netID partner
// sign-in, eSIM shop offer, trusted domains, tracking consents with their consent layer page, and the one-time-token
// jumps into the web pages.
package backend

import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/** The JSON object of the file [name] in the account's data folder, if it has one. */
internal fun Account.dataFile(name: String): JSONObject? = dir?.let { File(it, name) }?.takeIf { it.isFile }?.let { JSONObject(it.readText()) }

/** The text of the shared data file [path] (below the data folder), if there is one. */
internal fun Backend.sharedFile(path: String): String? = data?.let { File(it, path) }?.takeIf { it.isFile }?.readText()

internal fun JSONArray?.objects(): MutableList<JSONObject> =
    if (this == null) mutableListOf() else (0 until length()).mapTo(mutableListOf()) { getJSONObject(it) }

/** A service's state per account, made from the account's data when first asked for. */
class PerAccount<T : Any>(private val backend: Backend, private val make: (Account) -> T) {
    private val states = ConcurrentHashMap<String, T>()

    operator fun get(account: Account): T = states.computeIfAbsent(account.address.lowercase()) { make(account) }

    operator fun get(address: String): T = get(backend.accounts[address] ?: throw NoSuchElementException(address))
}

/**
 * Each account's alerts (`alerts.json`: `{content:[{lastUpdated, name, title, text, ctaText, target, priority,
 * state}]}`) and consents (`consents.json`: `{consents:{FLAG:bool}, tcString, acString, nextShowLayer}`) from its
 * data folder, its postal user state (`userState` of its accounts.json entry); the netID partners
 * (`netid/clients.json`: client id -> `{name}`) and trusted domains (`emig/domains.json`: `[{domain, trusted}]`)
 * shared by all. One-time tokens handed out here let the pages (WebPages) know the signed-in account.
 */
class AccountExtrasService(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/alertitems", "/metainfo", "/postal/", "/netid/", "/esim/", "/emig/", "/copernicus/", "/ppp/", "/account/ott")

    class Extras(account: Account) {
        private val consentData = account.dataFile("consents.json") ?: JSONObject()
        val alerts = account.dataFile("alerts.json")?.optJSONArray("content").objects()
        val consents: JSONObject = consentData.optJSONObject("consents") ?: JSONObject()
        var tcString: String? = consentData.optString("tcString", null)
        var acString: String? = consentData.optString("acString", null)
        var nextShowLayer: String? = consentData.optString("nextShowLayer", null)
        var userState: String? = account.entry.optString("userState", null)
    }

    /** A netID sign-in handed to a partner: the account, the partner's follow address it returns to. */
    class SharedLogin(val account: Account, val redirectUri: String)

    val state = PerAccount(backend) { Extras(it) }
    val netIdClients: MutableMap<String, String> = ConcurrentHashMap<String, String>().apply {
        backend.sharedFile("netid/clients.json")?.let { JSONObject(it) }?.let { clients -> clients.keys().forEach { put(it, clients.getJSONObject(it).getString("name")) } }
    }
    val trustedDomains: MutableList<JSONObject> = CopyOnWriteArrayList(backend.sharedFile("emig/domains.json")?.let { JSONArray(it) }.objects())
    val sharedLogins = ConcurrentHashMap<String, SharedLogin>()
    private val oneTimeTokens = ConcurrentHashMap<String, Account>()

    /** A new one-time token of [account], good for one page. */
    fun newOneTimeToken(account: Account): String = "ott-${UUID.randomUUID()}".also { oneTimeTokens[it] = account }

    /** The account of the one-time token [token], which is used up. */
    fun redeem(token: String?): Account? = token?.let { oneTimeTokens.remove(it) }

    override fun answer(call: Call): Answer? = when {
        call.path == "/netid/clientinfo/" -> netIdClients[call.query["client_id"]]?.let { Answer.json(JSONObject().put("name", it)) } ?: Answer.status(404)
        call.path == "/netid/sharedlogin/" && call.method == "POST" -> sharedLogin(call.json())
        call.path == "/netid/sharedlogin/page" -> sharedLogins.remove(call.query["ticket"])
            ?.let { Answer(302, headers = mapOf("Location" to it.redirectUri)) } ?: Answer.html(WebPages.page("netID", "This sign-in has expired."), 404)
        call.path.startsWith("/netid/follow") -> Answer.html(WebPages.page("netID", "Signed in as ${call.query["login_hint"].orEmpty()}."))
        call.path.startsWith("/ppp/") && call.method == "GET" -> Answer.html(consentLayer())
        call.path.startsWith("/ppp/") && call.method == "POST" -> decide(call)
        else -> authorized(call) { account -> answer(call, account, state[account]) }
    }

    private fun answer(call: Call, account: Account, extras: Extras): Answer? = when {
        call.path == "/metainfo" -> synchronized(extras) {
            Answer.json(JSONObject().put("unreadCounter", extras.alerts.count { it.optString("state").equals("UNREAD", true) }).put("totalCounter", extras.alerts.size))
        }
        call.path == "/alertitems" && call.method == "GET" -> synchronized(extras) { Answer.json(JSONObject().put("content", JSONArray(extras.alerts))) }
        call.path == "/alertitems" && call.method == "PATCH" -> synchronized(extras) {
            val change = call.json()
            extras.alerts.find { it.optString("name") == change.optString("name") }?.let {
                it.put("state", change.getString("state")).put("lastUpdated", System.currentTimeMillis())
                Answer.status(204)
            } ?: Answer.status(404)
        }
        call.path == "/postal/userstate" -> Answer.json(JSONObject().put("userState", extras.userState))
        call.path == "/esim/shopoffer/url" && call.method == "POST" -> {
            val url = call.json().getString("url")
            Answer.json(JSONObject().put("url", url + (if ('?' in url) "&" else "?") + "ott=" + newOneTimeToken(account)))
        }
        call.path == "/emig/domains" -> Answer.json(JSONArray(trustedDomains))
        call.path == "/copernicus/consents" -> synchronized(extras) {
            Answer.json(JSONObject().put("consents", extras.consents).put("tcString", extras.tcString).put("acString", extras.acString))
        }
        call.path == "/copernicus/nextForcedLayer" -> Answer.json(JSONObject().put("nextShowLayer", extras.nextShowLayer))
        call.path == "/account/ott" && call.method == "GET" -> call.query["target"]?.let { target ->
            Answer(302, headers = mapOf("Location" to target + (if ('?' in target) "&" else "?") + "ott=" + newOneTimeToken(account)))
        } ?: Answer.status(400)
        else -> null
    }

    /** netID's shared login: the token in the body must be the named account's; the answer is a page that returns to the partner. */
    private fun sharedLogin(body: JSONObject): Answer {
        val account = accountOfToken(body.optString("grant_type"))?.takeIf { it.address.equals(body.optString("login"), ignoreCase = true) } ?: return Answer.status(401)
        val ticket = UUID.randomUUID().toString()
        sharedLogins[ticket] = SharedLogin(account, body.getString("redirect_uri"))
        return Answer.json(JSONObject().put("url", Backend.url("/netid/sharedlogin/page?ticket=$ticket")))
    }

    /** The account of an access token handed over in a body rather than as the call's bearer. */
    private fun accountOfToken(token: String?) = backend.signIn.accountOf(Call("POST", "", null, mapOf("Authorization" to "Bearer $token"), ByteArray(0)))

    /** The consent layer: the app hands the page the account's token (bridge MaM_Mail_App), the form sends it with the choice. */
    private fun consentLayer() = WebPages.page(
        "Your privacy",
        """<form method="post"><input type="hidden" name="access_token" id="token">
            |<label><input type="checkbox" name="FULL_CONSENT" value="true"> I agree to tracking and personalised ads</label>
            |<button type="submit">Save</button></form>
            |<script>try { document.getElementById('token').value = JSON.parse(MaM_Mail_App.getSettings()).accesstoken; MaM_Mail_App.show(''); } catch (e) {}</script>""".trimMargin(),
    )

    /** The layer's choice: each tracking flag follows it, and the layer is no longer due. */
    private fun decide(call: Call): Answer {
        val form = call.form()
        val account = accountOfToken(form["access_token"]) ?: return Answer.status(401)
        val extras = state[account]
        synchronized(extras) {
            val agreed = form["FULL_CONSENT"] == "true"
            (CONSENT_FLAGS + extras.consents.keys().asSequence()).toSet().forEach { extras.consents.put(it, form[it] == "true" || agreed) }
            extras.nextShowLayer = null
        }
        return Answer.html(WebPages.page("Your privacy", "Your choice is saved.<script>try { MaM_Mail_App.close(''); } catch (e) {}</script>"))
    }

    private companion object {
        val CONSENT_FLAGS = listOf("FULL_CONSENT", "TGP", "BRAIN_TRACKING", "AGOF_TRACKING", "OEWA_TRACKING", "UIMSERV_TRACKING", "ADITION_ADS", "APPMON_PERFORMANCE_TRACING")
    }
}
