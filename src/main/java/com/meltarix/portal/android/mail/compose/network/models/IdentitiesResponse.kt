package com.meltarix.portal.android.mail.compose.network.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.meltarix.portal.android.mail.compose.identities.Identity

/** The account's sender identities as the account service lists them. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IdentitiesResponse(val identities: List<IdentityResponse> = emptyList())

@JsonIgnoreProperties(ignoreUnknown = true)
data class IdentityResponse(val email: String = "", val displayName: String? = null)

/** The fields of an identity that the app changes: its display name. */
data class IdentityUpdateBody(val displayName: String)

fun Identity.toIdentityUpdateBody() = IdentityUpdateBody(displayName = name)
