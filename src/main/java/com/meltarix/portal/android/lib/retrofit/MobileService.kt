/*
 * Maps request hosts to mobile services and resolves each service's real base URL and OAuth scope
 * when asked. Each enum constant's id serves as the host of a placeholder https URL, and
 * asMobileService picks a service by comparing a URL's host against these ids.
 */
package com.meltarix.portal.android.lib.retrofit

import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.rest.PacExposer
import okhttp3.HttpUrl

private const val SCHEMA = "https"

const val HEADER_ACCOUNT_ID = "X-ACCOUNT-ID"

/**
 * Enumeration which represents the supported mobile services.
 */
enum class MobileService(
        internal val id: String
) {

    IAP_FACADE("iapfacadeservice") {
        override fun getBaseUrl(pacExposer: PacExposer): String {
            val baseUrlString = pacExposer.getInAppProductsFacadeUri()
            // A null or empty value throws IllegalStateException through error(), so this constant
            // never returns null even though the abstract signature allows it.
            if (baseUrlString.isNullOrEmpty()) {
                error("IAPFS service base url not found!")
            }
            return baseUrlString
        }

        override fun getOAuthScope(scopeResolver: ScopeResolver, pacExposer: PacExposer): String {
            // The scope is obtained indirectly: the exposer supplies a hint and the resolver turns
            // that hint into the scope string.
            val oAuthScope = scopeResolver.resolveScope(pacExposer.getInAppProductsFacadeAtHint())
            if (oAuthScope.isNullOrEmpty()) {
                error("IAPFS service oAuth scope not found!")
            }
            return oAuthScope
        }
    };

    val url: HttpUrl = HttpUrl.Builder()
            .scheme(SCHEMA)
            .host(id)
            .build()

    internal fun matches(url: HttpUrl): Boolean {
        // The host comparison ignores case, so a host of IAPFACADESERVICE also matches.
        return id.equals(url.host, true)
    }

    @Throws(IllegalStateException::class)
    abstract fun getBaseUrl(pacExposer: PacExposer): String?

    @Throws(IllegalStateException::class)
    abstract fun getOAuthScope(scopeResolver: ScopeResolver, pacExposer: PacExposer): String?
}

/**
 * Converts an url to a supported mobile service.
 *
 * @returns [MobileService] when the url is supported, `null` otherwise.
 */
fun HttpUrl.asMobileService(): MobileService? {
    // Returns the first constant whose id equals the host, or null when none does.
    return MobileService.values().firstOrNull { it.matches(this) }
}
