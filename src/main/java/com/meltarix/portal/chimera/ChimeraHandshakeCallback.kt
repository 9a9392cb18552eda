package com.meltarix.portal.chimera

/**
 * Told how the interface handshake with the web app ended.
 */
interface ChimeraHandshakeCallback {
    fun onHandshakeSucceed()

    fun onHandshakeFailed()
}
