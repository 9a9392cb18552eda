package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Response of MailCommunicator's call of the same name. No caller reads a field of it yet, so it
 * keeps none; unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class UserIdObfuscationResponse
