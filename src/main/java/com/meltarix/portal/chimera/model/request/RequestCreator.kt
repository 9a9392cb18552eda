package com.meltarix.portal.chimera.model.request

object RequestCreator {
    const val VALIDATE_INTERFACES = "VALIDATE_INTERFACES"

    /**
     * Offers the native interfaces to the web app, which resolves with those it confirms.
     */
    fun createInterfacesRequest(id: String, interfaces: List<InterfaceModel>): RequestMessage<ValidateInterfacesParameters> =
        RequestMessage(id = id, payload = RequestPayload(VALIDATE_INTERFACES, ValidateInterfacesParameters(interfaces)))
}
