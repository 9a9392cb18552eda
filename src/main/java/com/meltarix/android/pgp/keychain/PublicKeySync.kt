package com.meltarix.android.pgp.keychain

/**
 * A screen that syncs the account's PGP keys with the server; the sync needs the private key
 * password, which the password dialog asks for and hands back here.
 */
interface PublicKeySync {

    fun onKeySync(accountId: Long, requestFeedback: Boolean, isImportPublicKey: Boolean)

    fun onPasswordEntered(password: String?, shouldStore: Boolean, requestFeedback: Boolean, isImportPublicKey: Boolean)

    fun onCancelPrivateKeyPassword(requestFeedback: Boolean, isImportPublicKey: Boolean)
}
