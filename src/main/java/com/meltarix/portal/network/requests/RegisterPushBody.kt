package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request body of MailCommunicator's call of the same name: the device address that gets the pushes and the
 * folders (their remote ids) whose new mail is pushed.
 */
class RegisterPushBody(
    @JsonProperty("pushReceiverURN") val pushReceiverURN: String,
    @JsonProperty("folderIds") val folderIds: List<String>,
)
