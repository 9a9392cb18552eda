package com.meltarix.portal.chimera

/**
 * A native interface the web app may call through the bridge once both sides agreed on its name
 * and version; it answers by posting a response for the request id.
 */
interface CallMethodJsInterface {
    val name: String
    val version: String

    fun callMethod(id: String, methodName: String, parameters: Map<String, Any?>)
}
