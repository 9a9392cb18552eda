package com.meltarix.portal.chimera.model.request

import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

/**
 * A request: payload names what is asked ("VALIDATE_INTERFACES", "CALL_METHOD") and carries its
 * parameters.
 */
data class RequestMessage<P>(
    override val id: String,
    override val type: Type = Type.REQUEST,
    val payload: RequestPayload<P>
) : Message()

data class RequestPayload<P>(
    val name: String,
    val parameters: P
)
