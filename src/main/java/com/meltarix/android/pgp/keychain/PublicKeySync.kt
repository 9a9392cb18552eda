package com.meltarix.android.pgp.keychain

/**
 * A screen that syncs the account's PGP keys and asks for the private key's password for it:
 * the password dialog opened for a key sync answers here.
 */
interface PublicKeySync {
    fun onKeySync(accountId: Long, requestFeedback: Boolean, isImportPublicKey: Boolean)

    fun onPasswordEntered(password: String?, shouldStore: Boolean, requestFeedback: Boolean, isImportPublicKey: Boolean)

    fun onCancelPrivateKeyPassword(requestFeedback: Boolean, isImportPublicKey: Boolean)
}
