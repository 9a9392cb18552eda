package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.rest.PacExposer

/**
 * The mobile context of an account (service URLs and scope hints) with the resolver that turns
 * its scope hints into OAuth2 scopes.
 */
data class PacsAndResolver(
    val pacExposer: PacExposer,
    val scopeResolver: ScopeResolver,
)
