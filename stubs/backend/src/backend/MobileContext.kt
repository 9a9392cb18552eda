// Stand-in backend (see Backend.kt): the account's mobile context, naming this server's own service addresses.
package backend

import org.json.JSONObject

/**
 * `GET /mobilecontext` with a token of the scope `mobile_context`: the service addresses (all on
 * this server) and, for each scope hint, the OAuth2 scope whose token the service takes.
 */
class MobileContext(backend: Backend) : Service(backend) {

    override val prefixes = listOf("/mobilecontext")

    /** Context key to address (a path on this server) or scope hint. */
    val context = linkedMapOf(
        "mailServicesBaseUrl" to Backend.url("/mail/"),
        "mailServiceBaseUri" to Backend.url("/mail/"),
        "mailOAuthScopeHint" to "mail",
        "mailServiceAtHint" to "mail",
        "mailServicesPreviewBaseUrl" to Backend.url("/preview/"),
        "preViewOAuthHint" to "mail",
        "accountServicesBaseUrl" to Backend.url("/account/"),
        "accountServicesOAuthScopeHint" to "account",
        "mailAttributesAdapterOAuthScopeHint" to "account",
        "accountInfoBaseUri" to Backend.url("/accountinfo/"),
        "accountInfoServiceUri" to Backend.url("/accountinfo/"),
        "accountInfoAtHint" to "account",
        "mailAdapterBaseUrl" to Backend.url("/adapter/"),
        "mailAdapterOAuthScopeHint" to "adapter",
        "smadiBaseUrl" to Backend.url("/smadi/"),
        "smAdiOAuthScopeHint" to "ads",
        "copernicusBaseUrl" to Backend.url("/copernicus/"),
        "copernicusOAuthScopeHint" to "consents",
        "permissionPlayOutUri" to Backend.url("/ppp/<mobileOs>/layer"),
        "permissionPlayOutAtHint" to "consents",
        "trinityPostalProxyBaseUrl" to Backend.url("/postal/"),
        "trinityPostalProxyScopeHint" to "mail",
        "userIdObfuscationServicesBaseUrl" to Backend.url("/obfuscation/"),
        "userIdObfuscationServicesOAuthScopeHint" to "account",
        "newsServicesBaseUrl" to Backend.url("/newsservice/"),
        "newsServicesOAuthScopeHint" to "news",
        "alertCenterBaseUri" to Backend.url(""),
        "alertCenterAtHint" to "alerts",
        "tracking2BaseUrl" to Backend.url("/tracking2/"),
        "netIdSharedLoginUri" to Backend.url("/netid/sharedlogin"),
        "netIdClientInfoUri" to Backend.url("/netid/clientinfo"),
        "netIdFollowUri" to Backend.url("/netid/follow"),
        "netIdAtHint" to "netid",
        "esimShopOfferUri" to Backend.url("/esim"),
        "esimShopOfferAtHint" to "esim",
        "emigDomainsUri" to Backend.url("/emig/domains"),
        "emigDomainsAtHint" to "emig",
        "inAppProductsFacadeUri" to Backend.url("/iapfacade/"),
        "inAppProductsFacadeAtHint" to "iap",
        "siegelLogoUri" to Backend.url("/pages/seal-<resolution>.png"),
        "securityNotificationPasswordChangeUri" to Backend.url("/pages/password-change"),
        "securityNotificationPasswordChangeServiceId" to "password-change",
        "magazineServicesBaseURL" to Backend.url("/magazine/"),
    )

    /** Scope hint to scope. */
    val scopes = linkedMapOf(
        "mail" to "mail",
        "account" to "account",
        "adapter" to "mail_adapter",
        "ads" to "ads",
        "consents" to "consents",
        "news" to "news",
        "alerts" to "alert_center",
        "netid" to "netid",
        "esim" to "esim_shop",
        "emig" to "emig",
        "iap" to "iap",
    )

    override fun answer(call: Call): Answer? = authorized(call) { account ->
        val context = JSONObject(context as Map<*, *>).put("addressBookUri", backend.dav.addressBookUri(account))
        Answer.json(JSONObject().put("context", context).put("scopes", JSONObject(scopes as Map<*, *>)))
    }
}
