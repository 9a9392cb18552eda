package com.meltarix.portal.fingerprint

/**
 * Results of [BiometricAuthenticator]; called on its background executor, not the main thread.
 */
interface BiometricAuthenticatorCallback {
    fun authenticationSucceeded()

    fun biometricPromptError(information: String)

    fun biometricPromptCanceled()
}
