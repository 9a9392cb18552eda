// Stand-in backend (see Backend.kt): sign-in, a plain stand-in for the OAuth2 authorization server. It checks the
// data's passwords and hands out tokens that the services then check.
package backend

import android.util.Base64
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The token endpoint (password, authorization code with PKCE, refresh token; DELETE revokes a
 * refresh token) and the authorization page, whose form sends the browser back to the app's
 * redirect address with a code.
 */
class SignIn(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/oauth2/")

    private class Code(val account: Account, val challenge: String?, val redirectUri: String)

    private val accessTokens = ConcurrentHashMap<String, Pair<Account, String>>()
    private val refreshTokens = ConcurrentHashMap<String, Account>()
    private val codes = ConcurrentHashMap<String, Code>()

    /** The account whose access token [call] carries (`Authorization: Bearer`), or null. */
    fun accountOf(call: Call): Account? = call.header("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it]?.first }

    /** The scope for which [token] was handed out, or null for an unknown token. */
    fun scopeOf(token: String): String? = accessTokens[token]?.second

    fun newAccessToken(account: Account, scope: String): String =
        "${scope.substringBefore(' ')}-${UUID.randomUUID()}".also { accessTokens[it] = account to scope }

    fun newRefreshToken(account: Account): String = "refresh-${UUID.randomUUID()}".also { refreshTokens[it] = account }

    override fun answer(call: Call): Answer? = when {
        call.path == "/oauth2/token" && call.method == "POST" -> token(call.form())
        call.path == "/oauth2/token" && call.method == "DELETE" -> {
            call.header("refresh_token")?.let { refreshTokens.remove(it) }
            Answer.status(200)
        }
        call.path == "/oauth2/authorize" && call.method == "GET" -> Answer.html(page(call.query, null))
        call.path == "/oauth2/authorize" && call.method == "POST" -> authorize(call.form())
        else -> null
    }

    private fun token(form: Map<String, String>): Answer {
        val scope = form["scope"].orEmpty()
        return when (form["grant_type"]) {
            "password" -> backend.accounts[form["username"].orEmpty()]?.takeIf { it.password == form["password"] }
                ?.let { tokens(it, scope, newRefreshToken(it)) } ?: refused()
            "authorization_code" -> codes.remove(form["code"].orEmpty())
                ?.takeIf { it.redirectUri == form["redirect_uri"] && it.challenge == challenge(form["code_verifier"].orEmpty()) }
                ?.let { tokens(it.account, scope, newRefreshToken(it.account)) } ?: refused()
            "refresh_token" -> refreshTokens[form["refresh_token"].orEmpty()]?.let { tokens(it, scope, null) } ?: refused()
            else -> Answer.json("""{"error":"unsupported_grant_type"}""", 400)
        }
    }

    private fun tokens(account: Account, scope: String, refreshToken: String?): Answer {
        val answer = org.json.JSONObject().put("access_token", newAccessToken(account, scope)).put("token_type", "Bearer")
            .put("expires_in", 3600).put("scope", scope)
        refreshToken?.let { answer.put("refresh_token", it) }
        return Answer.json(answer)
    }

    private fun refused() = Answer.json("""{"error":"invalid_grant","error_description":"wrong credentials"}""", 400)

    private fun challenge(verifier: String) = Base64.encodeToString(
        MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()),
        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
    )

    /** The form's password sends the browser back to the redirect address with a code; a wrong one shows the form again. */
    private fun authorize(form: Map<String, String>): Answer {
        val account = backend.accounts[form["username"].orEmpty()]?.takeIf { it.password == form["password"] }
            ?: return Answer.html(page(form, "Wrong e-mail address or password"))
        val code = UUID.randomUUID().toString()
        val redirectUri = form["redirect_uri"].orEmpty()
        codes[code] = Code(account, form["code_challenge"], redirectUri)
        val location = redirectUri + (if ('?' in redirectUri) "&" else "?") + "code=$code&state=" + java.net.URLEncoder.encode(form["state"].orEmpty(), "UTF-8")
        return Answer(302, headers = mapOf("Location" to location))
    }

    private fun page(fields: Map<String, String>, error: String?): String {
        fun escape(value: String?) = value.orEmpty().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
        val hidden = listOf("client_id", "redirect_uri", "state", "code_challenge", "code_challenge_method")
            .joinToString("") { """<input type="hidden" name="$it" value="${escape(fields[it])}">""" }
        return """<!DOCTYPE html><html><head><title>Log in</title></head><body>
            |<form method="post" action="/oauth2/authorize">$hidden
            |${error?.let { "<p>${escape(it)}</p>" }.orEmpty()}
            |<input name="username" value="${escape(fields["login_hint"] ?: fields["username"])}">
            |<input name="password" type="password"><button type="submit">Log in</button>
            |</form></body></html>""".trimMargin()
    }
}
