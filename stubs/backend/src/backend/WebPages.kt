// Stand-in backend (see Backend.kt): the web pages the app opens (help, FAQ, legal, registration, my account, smart
// inbox information, the leadgen consent page, news, the targets of one-time-token jumps): plain local pages.
package backend

import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * A page per address, titled after its path; a page reached through a one-time-token jump (`ott`) names the
 * signed-in account. The news pages list the articles of `news/articles.json` in the data folder
 * (`[{id, section, title, text}]`) by section (the top stories list them all), each linking to its article page.
 */
class WebPages(backend: Backend) : Service(backend) {

    override val prefixes = listOf(
        "/registration", "/account/permissions/", "/smartinbox/", "/help/", "/legal/", "/permission/", "/pages/", "/maas",
        "/news/", "/cloud/help/", "/cloud/account/",
    )

    val articles: MutableList<JSONObject> = CopyOnWriteArrayList(backend.sharedFile("news/articles.json")?.let { JSONArray(it) }.objects())

    override fun answer(call: Call): Answer? {
        if (call.method != "GET") return null
        val path = call.path.trimEnd('/')
        if (path.endsWith(".png")) return Answer.status(404)
        if (path.startsWith("/news")) return news(path.removePrefix("/news").trimStart('/'))
        val title = path.split('/', '-', '_').filter { it.isNotEmpty() }.joinToString(" ").replaceFirstChar { it.uppercase() }
        val signedIn = backend.extras.redeem(call.query["ott"])?.let { "Signed in as ${it.address}." }.orEmpty()
        return Answer.html(page(title, signedIn))
    }

    private fun news(page: String): Answer {
        if (page.startsWith("article/")) {
            val article = articles.find { it.optString("id") == page.removePrefix("article/") } ?: return Answer.status(404)
            return Answer.html(page(article.optString("title"), article.optString("text")))
        }
        val section = page.removePrefix("news").trim('/')
        val listed = articles.filter { section.isEmpty() || it.optString("section") == section }
        val links = listed.joinToString("") { """<li><a href="${Backend.url("/news/article/" + it.optString("id"))}">${it.optString("title")}</a></li>""" }
        return Answer.html(page(if (section.isEmpty()) "Top stories" else section.replaceFirstChar { it.uppercase() }, "<ul>$links</ul>"))
    }

    companion object {
        /** A plain page. */
        fun page(title: String, body: String) =
            """<!DOCTYPE html><html><head><meta charset="utf-8"><title>$title</title></head><body><h1>$title</h1><p>$body</p></body></html>"""
    }
}
