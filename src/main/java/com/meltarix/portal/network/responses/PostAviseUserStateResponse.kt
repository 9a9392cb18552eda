package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Response of MailCommunicator's call of the same name: the account's state in the
 * letter-announcement service (see PostAviseUserState); unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PostAviseUserStateResponse(val userState: String? = null)
