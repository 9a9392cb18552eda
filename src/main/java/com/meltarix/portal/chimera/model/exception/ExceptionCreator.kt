/*
 * Wraps an error text into an EXCEPTION message that carries the failed request's id.
 */
package com.meltarix.portal.chimera.model.exception

object ExceptionCreator {

    fun createResponseExceptionPayload(requestId: String, message: String): CommunicationExceptionMessage =
        CommunicationExceptionMessage(id = requestId, payload = ExceptionPayload(message))
}
