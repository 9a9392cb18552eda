// Stand-in backend (see Backend.kt): the cloud's storage of one account, a tree of folders and files held in memory,
// loaded from the account's folder of real files (data/<address>/cloud/).
package backend

import java.io.File
import java.net.URLConnection
import java.security.MessageDigest
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * A folder or file of a drive. Its [id] stays the same as it is renamed or moved; [key] names its
 * download and thumbnail addresses. A node in the trash remembers the folder it came from ([origin]).
 */
class CloudNode(val id: String, var name: String, val isFolder: Boolean, var bytes: ByteArray = ByteArray(0), val created: Long, var modified: Long = created) {
    var parent: CloudNode? = null
    val children = mutableListOf<CloudNode>()
    var origin: CloudNode? = null
    val key: String = UUID.randomUUID().toString()

    val size: Long get() = if (isFolder) children.sumOf { it.size } else bytes.size.toLong()
    val mimeType: String get() = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
    val isImage get() = !isFolder && mimeType.startsWith("image/")

    /** This node and everything below it. */
    fun all(): List<CloudNode> = listOf(this) + children.flatMap { it.all() }

    fun child(name: String) = children.firstOrNull { it.name.equals(name, ignoreCase = true) }

    fun isWithin(folder: CloudNode): Boolean = this === folder || parent?.isWithin(folder) == true
}

/** A resource's share: anyone with its link ([id] = "<owner>/<hash>") opens it, with the PIN where it has one. */
class CloudShare(val id: String, val node: CloudNode, var writable: Boolean = false, var notificationsEnabled: Boolean = false, var pin: String? = null, var expirationMillis: Long? = null) {
    val isExpired get() = expirationMillis?.let { it < System.currentTimeMillis() } ?: false
}

/**
 * The drive of the account [address]: its folders and files below [root], its [trash], quota and shares.
 * Tests fill it with [put] and [folder] and read what it then holds with [find].
 */
class CloudDrive(val address: String) {

    val root = CloudNode("ROOT", "", true, created = 0)
    val trash = CloudNode("TRASH", "", true, created = 0)
    var quota: Long = 2L * 1024 * 1024 * 1024
    val userId = hash(address).take(16)
    val osServiceId = "os-$userId"
    val shares = linkedMapOf<String, CloudShare>()
    private val nodes = linkedMapOf(root.id to root, trash.id to trash)
    private var lastId = 0

    val used: Long get() = root.size + trash.size

    /** Loads the folder of real files [dir] (its files and folders, as they are) into [into]. */
    @Synchronized
    fun load(dir: File, into: CloudNode = root) {
        dir.listFiles()?.sortedBy { it.name }?.forEach { file ->
            if (file.isDirectory) load(file, folder(file.name, into).also { it.modified = file.lastModified() })
            else add(into, CloudNode(newId(false), file.name, false, file.readBytes(), file.lastModified()))
        }
    }

    /** The node of [id] (or the alias ROOT, TRASH), or null. */
    @Synchronized
    fun node(id: String): CloudNode? = nodes[id]

    /** The node at [path] ("Documents/Notes.txt"; "TRASH/Notes.txt" in the trash), or null. */
    @Synchronized
    fun find(path: String): CloudNode? = path.split('/').filter { it.isNotEmpty() }.let { names ->
        val start = if (names.firstOrNull() == "TRASH") trash else root
        names.drop(if (start === trash) 1 else 0).fold(start as CloudNode?) { node, name -> node?.child(name) }
    }

    /** The folder at [path] below [under], made where it is missing. */
    @Synchronized
    fun folder(path: String, under: CloudNode = root): CloudNode = path.split('/').filter { it.isNotEmpty() }.fold(under) { node, name ->
        node.child(name) ?: add(node, CloudNode(newId(true), name, true, created = System.currentTimeMillis()))
    }

    /** Puts the file [path] with [bytes] into the drive (its folders made where missing), replacing one of that name. */
    @Synchronized
    fun put(path: String, bytes: ByteArray, created: Long = System.currentTimeMillis()): CloudNode {
        val folder = folder(path.substringBeforeLast('/', ""))
        folder.child(path.substringAfterLast('/'))?.let { remove(it) }
        return add(folder, CloudNode(newId(false), path.substringAfterLast('/'), false, bytes, created))
    }

    /** A new file [name] in [folder]; the name gets a number where the folder has one of it already. */
    @Synchronized
    fun newFile(folder: CloudNode, name: String, bytes: ByteArray) =
        add(folder, CloudNode(newId(false), freeName(folder, name), false, bytes, System.currentTimeMillis()))

    /** A new folder [name] in [parent]; null where the name is taken. */
    @Synchronized
    fun newFolder(parent: CloudNode, name: String): CloudNode? =
        if (parent.child(name) != null) null else add(parent, CloudNode(newId(true), name, true, created = System.currentTimeMillis()))

    /** Renames [node]; false where its folder has another of the name. */
    @Synchronized
    fun rename(node: CloudNode, name: String): Boolean {
        if (node.parent?.child(name)?.let { it !== node } == true) return false
        node.name = name
        node.modified = System.currentTimeMillis()
        return true
    }

    /**
     * Moves [node] into [target] (the trash remembers where it came from): 301 when moved, 409 where the
     * name is taken and not to be renamed ([rename]) or the target lies within the node.
     */
    @Synchronized
    fun move(node: CloudNode, target: CloudNode, rename: Boolean): Int {
        if (target.isWithin(node) || node === root || node === trash) return 409
        if (node.parent === target) return 301
        if (target.child(node.name) != null && !rename) return 409
        val from = node.parent!!
        from.children.remove(node)
        node.name = freeName(target, node.name)
        node.origin = if (target === trash) from else null
        target.children.add(node)
        node.parent = target
        if (target === trash || from === trash) shares.values.removeAll { it.node.isWithin(node) }
        return 301
    }

    /** Copies [node] (with all below it) into [target]: 201, or 409 as [move]. */
    @Synchronized
    fun copy(node: CloudNode, target: CloudNode, rename: Boolean): Int {
        if (target.isWithin(node)) return 409
        if (target.child(node.name) != null && !rename) return 409
        fun copyOf(original: CloudNode, name: String): CloudNode =
            CloudNode(newId(original.isFolder), name, original.isFolder, original.bytes, System.currentTimeMillis())
                .also { copy -> original.children.toList().forEach { add(copy, copyOf(it, it.name)) } }
        add(target, copyOf(node, freeName(target, node.name)))
        return 201
    }

    /** Deletes [node] and all below it for good, with their shares. */
    @Synchronized
    fun remove(node: CloudNode) {
        node.parent?.children?.remove(node)
        node.all().forEach { nodes.remove(it.id) }
        shares.values.removeAll { it.node.isWithin(node) }
    }

    /** The share of [node], made (not writable, no PIN, no expiry) where it has none. */
    @Synchronized
    fun share(node: CloudNode): CloudShare = shareOf(node)
        ?: CloudShare("$userId/" + hash(node.key).take(12), node).also { shares[it.id] = it }

    @Synchronized
    fun shareOf(node: CloudNode) = shares.values.firstOrNull { it.node === node }

    @Synchronized
    fun byKey(key: String) = nodes.values.firstOrNull { it.key == key }

    /**
     * The resource as RestFS answers it, its address given by [uri]: the parts [options] names (children,
     * meta, share), the parent where [withParent].
     */
    @Synchronized
    fun resource(node: CloudNode, options: Set<String>, uri: (CloudNode) -> String, withParent: Boolean = false): JSONObject {
        val info = JSONObject().put("resourceUri", uri(node)).put("name", node.name)
            .put("resourceType", if (node.isFolder) "Container" else "File").put("size", node.size)
            .put("creationMillis", node.created).put("modificationMillis", node.modified)
        if ("children" in options && node.isFolder) info.put("children", JSONArray(node.children.map { resource(it, options - "children", uri) }))
        if (withParent) node.parent?.let { info.put("parents", JSONArray().put(JSONObject().put("info", JSONObject().put("resourceUri", uri(it)).put("name", it.name)))) }
        val answer = JSONObject().put("info", info)
        if ("meta" in options && !node.isFolder) answer.put("meta", JSONObject().put("mimeType", node.mimeType)
            .put("downloadURI", Backend.url("/cgate/download/${node.key}"))
            .apply { if (node.isImage) put("thumbnailURI", Backend.url("/cgate/thumbnail/${node.key}")) })
        if ("share" in options) shareOf(node)?.let { share ->
            answer.put("share", JSONObject().put("share", JSONArray().put(JSONObject().put("resourcePermission", permission(share))
                .put("hasPin", share.pin != null).put("expirationMillis", share.expirationMillis ?: JSONObject.NULL))))
        }
        return answer
    }

    /** A share as RestFS describes it (its resource's addresses given by [uri]). */
    @Synchronized
    fun shareDetail(share: CloudShare, uri: (CloudNode) -> String): JSONObject = JSONObject().put("shareURI", share.id)
        .put("resourceURI", uri(share.node)).put("responseInfo", resource(share.node, setOf("meta"), uri, withParent = true))
        .put("permission", permission(share)).put("pin", share.pin ?: JSONObject.NULL)
        .put("expirationMillis", share.expirationMillis ?: JSONObject.NULL)

    private fun permission(share: CloudShare) = JSONObject().put("writable", share.writable).put("notificationsEnabled", share.notificationsEnabled)

    private fun add(folder: CloudNode, node: CloudNode): CloudNode {
        folder.children.add(node)
        node.parent = folder
        node.all().forEach { nodes[it.id] = it }
        return node
    }

    private fun newId(folder: Boolean) = (if (folder) "urn:folder:" else "urn:file:") + ++lastId

    /** [name], or "name (n).ext" with the first number the folder has no such name of. */
    private fun freeName(folder: CloudNode, name: String): String {
        if (folder.child(name) == null) return name
        val base = name.substringBeforeLast('.').takeIf { '.' in name } ?: name
        val extension = if ('.' in name) "." + name.substringAfterLast('.') else ""
        return generateSequence(1) { it + 1 }.map { "$base ($it)$extension" }.first { folder.child(it) == null }
    }

    companion object {
        fun hash(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
