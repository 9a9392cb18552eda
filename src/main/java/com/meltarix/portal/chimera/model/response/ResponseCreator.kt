package com.meltarix.portal.chimera.model.response

import com.meltarix.portal.chimera.model.request.InterfaceModel

object ResponseCreator {
    const val RESOLVE = "RESOLVE"

    /**
     * Resolves the web app's validation request with the interfaces the app confirms.
     */
    fun createValidatedInterfacesResponse(requestId: String, interfaces: List<InterfaceModel>): ResponseMessage<List<InterfaceModel>> =
        ResponseMessage(id = requestId, payload = ResponsePayload(RESOLVE, interfaces))
}
