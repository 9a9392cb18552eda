package com.meltarix.portal.chimera.model.response

import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

/**
 * The answer to the request with the same id: payload type "RESOLVE" with the value, or "REJECT".
 */
data class ResponseMessage<V>(
    override val id: String,
    override val type: Type = Type.RESPONSE,
    val payload: ResponsePayload<V>
) : Message()

data class ResponsePayload<V>(
    val type: String,
    val value: V
)
