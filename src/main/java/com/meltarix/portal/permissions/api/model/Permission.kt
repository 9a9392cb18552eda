/*
 * Holds one permission entry that Jackson maps from the JSON keys named in its annotations; all
 * four fields may be null.
 */
package com.meltarix.portal.permissions.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Permission(
    @JsonProperty("permissionType")
    val permissionType: String?,
    @JsonProperty("status")
    val status: String?,
    @JsonProperty("version")
    val version: String?,
    @JsonProperty("timestamp")
    val timestamp: String?)
