// Stand-in backend (see Backend.kt): the cloud's share links, through which anyone with a share's link opens the
// shared folder of another account's drive.
package backend

import org.json.JSONObject

/**
 * `/cloud/share/{owner}/{hash}/...` (no token; the share's PIN in `X-Share-Pin`): `resource/{id}` (ROOT = the
 * shared resource) read, renamed, and, below a folder, `children` (a new folder, or with `option=upload` an upload
 * address); `trash` moves resources into the owner's trash. A missing PIN answers 401, a wrong one 403, an expired
 * share 410, an unknown one 404; changes need a writable share (else 405).
 */
class CloudShareLinks(private val cloud: CloudService) {

    fun answer(call: Call): Answer? {
        val parts = call.path.removePrefix("/cloud/share/").split('/', limit = 3)
        if (parts.size < 3) return Answer.status(404)
        val drive = cloud.drives().firstOrNull { it.userId == parts[0] } ?: return Answer.status(404)
        synchronized(drive) {
            val share = drive.shares[parts[0] + "/" + parts[1]] ?: return Answer.status(404)
            if (share.isExpired) return Answer.status(410)
            val pin = call.header("X-Share-Pin")
            if (share.pin != null && pin.isNullOrEmpty()) return Answer.status(401)
            if (share.pin != null && pin != share.pin) return Answer.status(403)
            val path = parts[2]
            val changes = call.method != "GET"
            if (changes && !share.writable) return Answer.status(405)
            fun within(id: String) = (if (id == "ROOT") share.node else drive.node(id))?.takeIf { it.isWithin(share.node) }
            val uri = { node: CloudNode -> node.id }
            if (path == "trash" && call.method == "POST") {
                val answer = JSONObject()
                val ids = call.json().getJSONArray("resources")
                for (id in (0 until ids.length()).map { ids.getString(it) }) {
                    val node = within(id)?.takeIf { it !== share.node }
                    answer.put(id, JSONObject().put("statusCode", node?.let { drive.move(it, drive.trash, rename = true) } ?: 404))
                }
                return Answer.json(answer)
            }
            if (!path.startsWith("resource/")) return null
            val id = path.removePrefix("resource/").substringBefore('/')
            val node = within(id) ?: return Answer.status(404)
            return when (call.method + " " + path.removePrefix("resource/$id")) {
                "GET " -> Answer.json(drive.resource(node, call.query["option"].orEmpty().split(',').toSet() + "meta", uri))
                "PATCH " -> if (drive.rename(node, call.json().getString("name"))) Answer.json(drive.resource(node, setOf(), uri)) else Answer.status(409)
                "POST /children" -> when {
                    !node.isFolder -> Answer.status(400)
                    call.query["option"] == "upload" -> call.json().getString("name").let { name ->
                        Answer.json(JSONObject().put("uploadURI", cloud.uploadSlot(drive, node, name)).put("name", name), 201)
                    }
                    else -> drive.newFolder(node, call.json().getString("name"))?.let { Answer.json(drive.resource(it, setOf(), uri), 201) }
                        ?: Answer.status(409)
                }
                else -> null
            }
        }
    }
}
