// Stand-in backend (see Backend.kt): the inbox ad service, a plain stand-in. It serves the inbox ads of the data, in
// the first (GET ads) and the second (POST inboxads) form, and none when the data has none; it chooses, targets and
// counts nothing.
package backend

import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * The ads of `ads.json` in the account's data folder, else of `ads/ads.json` shared by all accounts:
 * `{inboxAds:[{position, sender, subject, preview, promotext, type, contentUrl, optoutUrl, expiresAt, ...}]}`.
 */
class AdService(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/smadi/")

    private val shared = backend.sharedFile("ads/ads.json")?.let { JSONObject(it) }?.optJSONArray("inboxAds")

    /** Each account's inbox ads. */
    val inboxAds = PerAccount(backend) { account -> CopyOnWriteArrayList((account.dataFile("ads.json")?.optJSONArray("inboxAds") ?: shared).objects()) }

    override fun answer(call: Call): Answer? = authorized(call) { account ->
        val ads = inboxAds[account]
        when {
            call.path == "/smadi/ads" && call.method == "GET" -> Answer.json(JSONObject().put("inboxAds", JSONArray(ads)).put("criteoConfig", JSONObject()))
            call.path == "/smadi/inboxads" && call.method == "POST" -> Answer.json(
                JSONObject().put("ads", JSONArray(ads.map { ad ->
                    JSONObject().put("subtype", ad.optString("type", null))
                        .put("details", JSONObject().put("contentUrl", ad.opt("contentUrl")).put("sender", ad.opt("sender")).put("subject", ad.opt("subject")))
                })),
            )
            else -> null
        }
    }
}
