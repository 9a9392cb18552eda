// Stand-in backend (see Backend.kt): track and trace, the orders and shipments that the mail service found in the
// account's mails, with each shipment's tracking history.
package backend

import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * The orders of `orders.json` in the account's data folder: `{genericOrders:[{genericOrderId, type, referenceId,
 * source, creationTime, modificationTime, description, unreadMailCounts, brandAvatarUri, sealUri, isTrustedSender,
 * mailUids, shipments:[{shipmentId, carrier, trackingId, trackingState, ..., trackingHistory:[...]}]}]}`, newest
 * change first. `mailUids` name the account's mails on the mail service: their unread ones are the order's
 * `unreadMailCounts`, and their attachments put the order in the orders with attachments. The answer's entry of an
 * order or shipment has its own `genericOrderId` as `referenceId` (the app finds the order by it), whatever the data's
 * `referenceId` (such as the shop's order number) is.
 */
class OrdersService(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/mail/GenericOrders", "/mail/Shipments/")

    val orders = PerAccount(backend) { account -> CopyOnWriteArrayList(account.dataFile("orders.json")?.optJSONArray("genericOrders").objects()) }

    override fun answer(call: Call): Answer? = authorized(call) { account ->
        val own = orders[account].sortedByDescending { it.optLong("modificationTime", it.optLong("creationTime")) }
        when {
            call.method != "GET" -> null
            call.path == "/mail/GenericOrders" -> {
                val mailUid = call.query["mailUid"]
                val listed = if (mailUid != null) {
                    own.filter { order -> order.optJSONArray("mailUids").let { uids -> (0 until (uids?.length() ?: 0)).any { uids!!.getString(it) == mailUid } } }
                } else {
                    val offset = call.query["offset"]?.toIntOrNull() ?: 0
                    val limit = call.query["limit"]?.toIntOrNull() ?: own.size
                    own.filter { call.query["unread"] != "unread" || unread(account, it) > 0 }
                        .filter { call.query["attachments"] != "attachment" || mails(account, it).any { mail -> mail.attachments.isNotEmpty() } }
                        .drop(offset).take(limit)
                }
                Answer.json(JSONObject().put("genericOrders", JSONArray(listed.map { order ->
                    JSONObject(order.toString()).put("unreadMailCounts", unread(account, order))
                        .apply { if (optString("type") in listOf("order", "shipment")) put("referenceId", optString("genericOrderId")) }
                        .put("shipments", JSONArray(order.optJSONArray("shipments").objects().map { JSONObject(it.toString()).apply { remove("trackingHistory") } }))
                })))
            }
            call.path.endsWith("/TrackingHistory") -> {
                val id = call.path.removePrefix("/mail/Shipments/").removeSuffix("/TrackingHistory")
                own.flatMap { it.optJSONArray("shipments").objects() }.find { it.optString("shipmentId") == id }
                    ?.let { Answer.json(JSONObject().put("trackingHistory", it.optJSONArray("trackingHistory") ?: JSONArray())) } ?: Answer.status(404)
            }
            else -> null
        }
    }

    /** The mails of the order on the account's mail service. */
    private fun mails(account: Account, order: JSONObject): List<Mail> {
        val mailbox = backend.mail.mailbox(account)
        val uids = order.optJSONArray("mailUids")
        return synchronized(mailbox) { (0 until (uids?.length() ?: 0)).mapNotNull { mailbox.find(uids!!.getString(it))?.second } }
    }

    /** The order's unread mails on the mail service; the data's count where it names none there. */
    private fun unread(account: Account, order: JSONObject) =
        mails(account, order).takeIf { it.isNotEmpty() }?.count { !it.fields.optBoolean("seen") } ?: order.optInt("unreadMailCounts")
}
