package com.meltarix.portal.chimera.model.exception

import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

/**
 * Reports that the message with this id could not be handled.
 */
data class CommunicationExceptionMessage(
    override val id: String,
    override val type: Type = Type.EXCEPTION,
    val payload: ExceptionPayload
) : Message()

data class ExceptionPayload(
    val message: String
)
