package com.meltarix.portal.authorities

import com.meltarix.davsync.syncservice.setup.AuthorityConfig
import org.json.JSONObject

/**
 * The sync configuration of one brand's authorities; see [JsonAuthorityConfigFactoryFactory].
 */
class JsonAuthorityConfigFactory(private val authorities: JSONObject) {

    fun hasAuthority(authority: String): Boolean = authorities.has(authority)

    /**
     * The configuration of [authority]; not syncable when the brand has none.
     */
    fun authorityConfig(authority: String): AuthorityConfig {
        val config = authorities.optJSONObject(authority) ?: return AuthorityConfig(false, false, emptyList())
        val permissions = config.optJSONArray("permissions")
        return AuthorityConfig(
            true,
            config.optBoolean("oauth2", false),
            List(permissions?.length() ?: 0) { permissions!!.getString(it) }
        )
    }
}
