package com.meltarix.android.pgp.keychain

/**
 * A screen holding the private key password for decrypting mails: the password dialog opened for
 * a decryption answers here.
 */
interface PrivateKeyPasswordHandler {
    fun onPrivateKeyPasswordEntered(
        password: String,
        shouldSavePassword: Boolean,
        requestFeedback: Boolean,
        requestCode: Int,
        isImportPublicKey: Boolean,
    )

    fun onNoPrivateKeyPasswordEntered(requestFeedback: Boolean, isImportPublicKey: Boolean)

    var privateKeyPassword: String?
}
