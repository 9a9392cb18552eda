// Stand-in backend (see Backend.kt): the legacy login service (UAS) of the accounts without OAuth2 (brand eue). The app
// refuses a plain-HTTP login, so the server also listens over HTTPS on [Uas.PORT]; its certificate, made once a run
// with the JDK's keytool, is trusted only by a run that names [Uas.keyStore] as its javax.net.ssl.trustStore.
package backend

import java.io.File
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.json.JSONObject

/**
 * `POST /uas/token` (form username, password, brand) answers the account's mobile token; `POST /uas/session`
 * (form login, token, serviceId) opens a session and answers the account's mobile context as one flat map, its
 * service addresses under the session's own path (`/uas/s/<session>/...`): a legacy account's calls carry no token,
 * the session in their address names the account, and they go on to the services as that account's. A wrong password,
 * an unknown token or session answers 401.
 */
class Uas(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/uas/")

    private val tokens = ConcurrentHashMap<String, Account>()

    /** Session to its account and the access token that its calls carry on to the services. */
    private val sessions = ConcurrentHashMap<String, Pair<Account, String>>()

    override fun answer(call: Call): Answer? {
        if (call.path.startsWith(SESSION_PATH)) {
            val (account, token) = sessions[call.path.removePrefix(SESSION_PATH).substringBefore('/')] ?: return Answer.status(401)
            val path = "/" + call.path.removePrefix(SESSION_PATH).substringAfter('/', "")
            return backend.answer(Call(call.method, path, call.rawQuery, call.headers + ("Authorization" to "Bearer $token"), call.body))
        }
        val form = call.form()
        return when (call.path) {
            "/uas/token" -> backend.accounts[form["username"].orEmpty()]?.takeIf { it.password == form["password"] }?.let { account ->
                val token = "urn:password:mobiletoken:" + UUID.randomUUID()
                tokens[token] = account
                Answer.json(JSONObject().put("token", token))
            } ?: Answer.status(401)
            "/uas/session" -> tokens[form["token"].orEmpty()]?.takeIf { it.address.equals(form["login"], ignoreCase = true) }?.let { account ->
                val session = UUID.randomUUID().toString()
                sessions[session] = account to backend.signIn.newAccessToken(account, "legacy")
                val context = backend.mobileContext.context.mapValues { (_, value) ->
                    if (value.startsWith(Backend.url("/"))) Backend.url(SESSION_PATH + session + "/" + value.removePrefix(Backend.url("/"))) else value
                }
                Answer.json(JSONObject(context as Map<*, *>))
            } ?: Answer.status(401)
            else -> null
        }
    }

    companion object {
        const val PORT = 8481
        private const val SESSION_PATH = "/uas/s/"
        private const val PASSWORD = "stand-in"

        /** A PKCS12 key store with the server's key and its certificate for 127.0.0.1, made on first use. */
        val keyStore: File by lazy {
            File.createTempFile("uas-stand-in", ".p12").also { file ->
                file.delete()
                val keytool = File(System.getProperty("java.home"), "bin/keytool").path
                val made = ProcessBuilder(
                    keytool, "-genkeypair", "-alias", "uas", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", file.path, "-storepass", PASSWORD, "-keypass", PASSWORD,
                ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
                check(made.waitFor(60, TimeUnit.SECONDS) && made.exitValue() == 0 && file.isFile) { made.destroyForcibly(); "keytool made no key store" }
                file.deleteOnExit()
            }
        }

        /** Names the stand-in's certificate as the trusted one of this run's HTTPS connections. */
        fun trustInThisRun() {
            System.setProperty("javax.net.ssl.trustStore", keyStore.path)
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }

        fun sslContext(): SSLContext {
            val keys = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }
            val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD.toCharArray()) }
            return SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
        }
    }
}
