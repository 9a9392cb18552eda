package com.meltarix.portal.ui.pinlock

/** Receives what the user types on the [PinPadView]. */
interface PinLockChangeListener {
    /** A digit was added or removed; [pin] is what is typed so far. */
    fun onChanged(length: Int, pin: String)

    /** The PIN reached its full length. */
    fun onComplete(pin: String)

    /** The last digit was deleted. */
    fun onEmpty()

    /** The biometric key was tapped. */
    fun onBiometricAuthenticationRequest()
}
