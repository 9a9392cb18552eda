package com.meltarix.portal.permissions.api.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The account's permissions as the account services send and take them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Permissions(
    @JsonProperty("permissions")
    val permissions: List<Permission> = emptyList(),
)
