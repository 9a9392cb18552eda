package com.meltarix.portal.authorities

import com.meltarix.davsync.syncservice.setup.AuthorityConfig
import org.json.JSONObject

/**
 * The sync configuration of one brand's accounts: an object per content authority the brand syncs, with whether its
 * service is reached with OAuth2 ("oauth2", else the legacy contacts sync runs) and the runtime permissions it needs.
 */
class JsonAuthorityConfigFactory(private val authorities: JSONObject) {

    fun hasAuthority(authority: String): Boolean = authorities.has(authority)

    /**
     * The config of the authority; an authority the brand doesn't sync is not syncable.
     */
    fun authorityConfig(authority: String): AuthorityConfig {
        val config = authorities.optJSONObject(authority) ?: return AuthorityConfig(false, false, emptyList())
        val permissions = config.optJSONArray("permissions")
        return AuthorityConfig(
            true,
            config.optBoolean("oauth2", false),
            List(permissions?.length() ?: 0) { permissions!!.getString(it) },
        )
    }
}
