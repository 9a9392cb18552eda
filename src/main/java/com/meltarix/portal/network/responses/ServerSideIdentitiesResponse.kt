package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The account's sender identities on its account services: each address with the display name
 * mails from it carry. Sent back as it is read when a name changes. Unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ServerSideIdentitiesResponse(
    @JsonProperty("addressList") val addressList: List<ServerSideIdentity> = emptyList(),
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ServerSideIdentity(
        @JsonProperty("address") val address: String = "",
        @JsonProperty("displayName") val displayName: String = "",
    )
}
