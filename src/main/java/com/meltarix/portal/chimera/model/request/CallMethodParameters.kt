package com.meltarix.portal.chimera.model.request

/**
 * A call of method on the native interface interfaceName.
 */
data class CallMethodParameters(
    val interfaceName: String,
    val method: String,
    val parameters: Map<String, Any?> = emptyMap()
)
