// Stand-in backend (see Backend.kt): the mail adapter (push registrations for new mail and for security notices, the
// login confirmation processes) and the news service's push subscriptions. Nothing is pushed from here: the
// registrations are kept, per account, for a run to show.
package backend

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * Each account's registrations, and its login confirmation processes from `security.json` in its data folder:
 * `{processes:[{confirmationId, metadata:{loginTime, device, location, ipAddress}}]}`; a process not yet
 * answered is the account's pending obligation.
 */
class PushService(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/adapter/", "/newsservice/")

    /** A login to confirm: what is known of it, and the user's answer ("confirm" or "block") once given. */
    class Confirmation(val metadata: JSONObject, var answer: String? = null)

    class Registrations(account: Account) {
        /** Mail push receiver (urn) -> the folder ids it is told about. */
        val mail = ConcurrentHashMap<String, List<String>>()

        /** Security push endpoint -> the kinds of notice (suspiciousLogin, unverifiedLogin) it takes. */
        val security = ConcurrentHashMap<String, MutableSet<String>>()

        /** News subscriptions, "application/type". */
        val news: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val confirmations = linkedMapOf<String, Confirmation>().apply {
            account.dataFile("security.json")?.optJSONArray("processes").objects()
                .forEach { put(it.getString("confirmationId"), Confirmation(it.optJSONObject("metadata") ?: JSONObject())) }
        }
    }

    val registrations = PerAccount(backend) { Registrations(it) }

    /** A login of [account] waits for confirmation as [id]. */
    fun startConfirmation(account: Account, id: String, metadata: JSONObject) = synchronized(registrations[account]) {
        registrations[account].confirmations[id] = Confirmation(metadata)
    }

    override fun answer(call: Call): Answer? = authorized(call) { account ->
        val own = registrations[account]
        val path = call.path
        when {
            path == "/adapter/push/mail" && call.method == "POST" -> {
                val body = call.json()
                own.mail[body.getString("pushReceiverURN")] = body.optJSONArray("folderIds").let { ids -> (0 until (ids?.length() ?: 0)).map { ids!!.getString(it) } }
                Answer.status(204)
            }
            path.startsWith("/adapter/push/mail/") && call.method == "DELETE" -> {
                own.mail.remove(path.removePrefix("/adapter/push/mail/"))
                Answer.status(204)
            }
            path.startsWith("/adapter/push/security/") && call.method == "POST" -> {
                own.security.computeIfAbsent(call.json().getString("pushEndpoint")) { ConcurrentHashMap.newKeySet() } += path.substringAfterLast('/')
                Answer.status(204)
            }
            path.startsWith("/adapter/push/security/") && call.method == "DELETE" -> {
                own.security.remove(path.removePrefix("/adapter/push/security/"))
                Answer.status(204)
            }
            path.startsWith("/adapter/confirmation/") -> synchronized(own) { confirmation(call, own.confirmations) }
            path.startsWith("/newsservice/subscriptions/") -> {
                val subscription = path.removePrefix("/newsservice/subscriptions/")
                if (call.method == "PUT") own.news += subscription else if (call.method == "DELETE") own.news -= subscription
                Answer.status(204)
            }
            else -> null
        }
    }

    private fun confirmation(call: Call, confirmations: Map<String, Confirmation>): Answer? {
        if (call.path == "/adapter/confirmation/obligation") {
            return Answer.json(JSONObject().put("confirmationId", confirmations.entries.firstOrNull { it.value.answer == null }?.key))
        }
        val id = call.path.removePrefix("/adapter/confirmation/processes/").substringBefore('/')
        val process = confirmations[id] ?: return Answer.status(404)
        return when {
            call.path.endsWith("/metadata") -> Answer.json(process.metadata)
            call.path.endsWith("/answer") && call.method == "PUT" -> {
                if (process.answer != null) return Answer.status(409)
                process.answer = call.json().getString("answer")
                Answer.status(204)
            }
            else -> null
        }
    }
}
