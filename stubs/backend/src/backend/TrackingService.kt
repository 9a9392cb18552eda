// Stand-in backend (see Backend.kt): the tracking and monitoring receivers (brain batches, trop pixels, Tracking2
// events, app monitoring events, crash reports). Each is taken and kept, so a run can show what the app sent.
package backend

import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import org.json.JSONObject

/** What the app sent, in the order it arrived. */
class TrackingService(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/brain/batch", "/trop/", "/tracking2/", "/appmon/events", "/api/1/store")

    /** A brain batch: its header fields (agof, uaid, brand, appversion, os, tg, accid or optout) and its events ("section,time,labels"). */
    class BrainBatch(val header: Map<String, String>, val events: List<String>)

    val brainBatches = CopyOnWriteArrayList<BrainBatch>()

    /** Trop pixels: "<portal>/<section>" and their query fields. */
    val pixels = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    val tracking2Events = CopyOnWriteArrayList<JSONObject>()
    val monitoringEvents = CopyOnWriteArrayList<JSONObject>()

    /** Crash reports (Sentry events: message, exception, tags, ...). */
    val crashReports = CopyOnWriteArrayList<JSONObject>()

    override fun answer(call: Call): Answer? = when {
        call.path == "/brain/batch" -> {
            val fields = call.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            brainBatches += BrainBatch(fields.filter { it.first != "e" }.toMap(), fields.filter { it.first == "e" }.map { it.second })
            Answer.status(204)
        }
        call.path.startsWith("/trop/") -> {
            pixels += call.path.removePrefix("/trop/") to call.query
            Answer.status(204)
        }
        call.path == "/tracking2/events" && call.method == "POST" -> authorized(call) {
            call.json().optJSONArray("contents").objects().forEach { tracking2Events += it }
            Answer.status(204)
        }
        call.path == "/appmon/events" && call.method == "POST" -> {
            monitoringEvents += call.json()
            Answer.status(204)
        }
        call.path.startsWith("/api/1/store") && call.method == "POST" -> {
            val body = if (call.header("Content-Encoding") == "gzip") GZIPInputStream(call.body.inputStream()).readBytes() else call.body
            val report = JSONObject(body.decodeToString())
            crashReports += report
            Answer.json(JSONObject().put("id", report.optString("event_id")))
        }
        else -> null
    }
}
