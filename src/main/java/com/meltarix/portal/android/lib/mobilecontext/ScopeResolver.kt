package com.meltarix.portal.android.lib.mobilecontext

/**
 * Resolves the scope hints of a mobile context (names such as "mail_service") into the OAuth2
 * scopes to ask tokens for. Hints without a mapping resolve to null.
 */
class ScopeResolver(private val scopes: Map<String, String>) {

    fun resolveScope(scopeHint: String?): String? = scopeHint?.let { scopes[it] }

    companion object {
        /** Legacy sessions have no scopes. */
        @JvmField
        val EMPTY = ScopeResolver(emptyMap())
    }
}
