package com.meltarix.portal.permissions.api.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The account's permissions as the account services send and take them. No caller reads a field
 * of it yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Permissions
