package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response of MailCommunicator's call of the same name: the account's user id in the obfuscated form the
 * in-app purchases are tagged with. Unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserIdObfuscationResponse(
    @JsonProperty("obfuscatedUserId") val obfuscatedUserId: String? = null,
)
