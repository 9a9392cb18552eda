// Stand-in backend (see Backend.kt): the config service ("cocos"). The app asks it for each bundle's document (app
// configuration, purchase configuration, in-app messages, onboarding, FAQ, ...), and what the app shows follows it.
package backend

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * `POST /cocos/lookup` `{bundleId, configurationType, draft, context}`: the document of the bundle,
 * `config/<bundleId>.json` in the data folder; a bundle without one answers 404.
 */
class ConfigService(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/cocos/lookup")

    /** Bundle id -> document. */
    val documents: MutableMap<String, JSONObject> = ConcurrentHashMap<String, JSONObject>().apply {
        backend.data?.let { File(it, "config") }?.listFiles { file -> file.name.endsWith(".json") }
            ?.forEach { put(it.name.removeSuffix(".json"), JSONObject(it.readText())) }
    }

    /** Sets the document of [bundleId]. */
    fun put(bundleId: String, document: String) {
        documents[bundleId] = JSONObject(document)
    }

    override fun answer(call: Call): Answer? =
        if (call.method == "POST") documents[call.json().optString("bundleId")]?.let { Answer.json(it) } ?: Answer.status(404) else null
}
