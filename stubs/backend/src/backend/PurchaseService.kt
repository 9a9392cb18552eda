// Stand-in backend (see Backend.kt): the in-app purchase facade, which lists the offers of a purchase entry point, and
// the account's obfuscated user id that purchases are tagged with. Billing itself is Play Billing on the device; no
// purchase is made or granted here.
package backend

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * The campaigns of `purchases/campaigns.json` in the data folder: entry point -> `{content:{cards:[{badge, icon,
 * illustration, product{headline, subline, bullets, legalText, remark}, offers:[{sku, offerId, button{text},
 * tracking{uiVariant}}]}], preselectedCard, tracking{campaign, variant}}}`. A campaign shows the offers whose
 * product the device's store sells (`sellableSkus`), and the cards that keep one.
 */
class PurchaseService(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/iapfacade/", "/obfuscation/")

    val campaigns: MutableMap<String, JSONObject> = ConcurrentHashMap<String, JSONObject>().apply {
        backend.sharedFile("purchases/campaigns.json")?.let { JSONObject(it) }?.let { all -> all.keys().forEach { put(it, all.getJSONObject(it)) } }
    }

    override fun answer(call: Call): Answer? = when {
        call.path.startsWith("/iapfacade/") && call.method == "GET" -> {
            val entryPoint = call.path.trimEnd('/').substringAfterLast("/campaigns/")
            campaigns[entryPoint]?.let { campaign(it, call.query["sellableSkus"].orEmpty().split(',').toSet()) } ?: Answer.status(404)
        }
        call.path == "/obfuscation/obfuscatedUserId" -> authorized(call) { account ->
            Answer.json(JSONObject().put("obfuscatedUserId", account.entry.optString("obfuscatedUserId", null) ?: obfuscated(account.address)))
        }
        else -> null
    }

    private fun campaign(campaign: JSONObject, sellable: Set<String>): Answer {
        val content = campaign.getJSONObject("content")
        val cards = content.optJSONArray("cards").objects().mapNotNull { card ->
            val offers = card.optJSONArray("offers").objects().filter { it.optString("sku") in sellable }
            if (offers.isEmpty()) null else JSONObject(card.toString()).put("offers", JSONArray(offers))
        }
        val answer = JSONObject(content.toString()).put("cards", JSONArray(cards))
        return Answer.json(JSONObject().put("content", answer).put("debugInfo", JSONObject().put("campaign", content.optJSONObject("tracking")?.optString("campaign"))))
    }

    /** The same id for the same account, which tells nothing of its address. */
    private fun obfuscated(address: String) =
        MessageDigest.getInstance("SHA-256").digest(address.lowercase().toByteArray()).take(12).joinToString("") { "%02x".format(it) }
}
