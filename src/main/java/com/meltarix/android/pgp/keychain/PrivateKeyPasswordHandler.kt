package com.meltarix.android.pgp.keychain

/**
 * A screen that decrypts mails with the account's private key: the password dialog hands it the
 * entered password (or tells it none was entered), and it keeps the password while it is shown.
 */
interface PrivateKeyPasswordHandler {

    var privateKeyPassword: String?

    fun onPrivateKeyPasswordEntered(
        password: String,
        shouldSavePassword: Boolean,
        requestFeedback: Boolean,
        requestCode: Int,
        isImportPublicKey: Boolean,
    )

    fun onNoPrivateKeyPasswordEntered(requestFeedback: Boolean, isImportPublicKey: Boolean)
}
