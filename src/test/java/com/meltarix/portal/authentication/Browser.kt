package com.meltarix.portal.authentication

import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

/**
 * The phone's browser on the authorization page the login opens: it loads the page, fills its
 * form's password field and sends it; answers the address the page sends the browser on to (the
 * app's redirect address with the code, which the browser hands to the app).
 */
object Browser {

    fun signIn(page: String, password: String): String {
        val html = (URI(page).toURL().openConnection() as HttpURLConnection).inputStream.use { it.readBytes().decodeToString() }
        fun attribute(tag: String, name: String) = Regex("""\b$name="([^"]*)"""").find(tag)?.groupValues?.get(1)
            ?.replace("&quot;", "\"")?.replace("&lt;", "<")?.replace("&amp;", "&")
        val form = Regex("""<form[^>]*>""").find(html)!!.value
        val fields = Regex("""<input[^>]*>""").findAll(html).map { it.value }.associate { input ->
            attribute(input, "name")!! to if (attribute(input, "type") == "password") password else attribute(input, "value").orEmpty()
        }
        val post = URI(page).resolve(attribute(form, "action")!!).toURL().openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        check(post.responseCode == 302) { "the page answered ${post.responseCode}" }
        return post.getHeaderField("Location")
    }
}
