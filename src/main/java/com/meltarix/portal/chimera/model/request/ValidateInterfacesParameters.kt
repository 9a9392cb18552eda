package com.meltarix.portal.chimera.model.request

/**
 * The interfaces one side offers, for the other side to confirm.
 */
data class ValidateInterfacesParameters(
    val interfaces: List<InterfaceModel>
)
