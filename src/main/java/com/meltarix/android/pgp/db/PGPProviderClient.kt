package com.meltarix.android.pgp.db

import android.content.Context
import com.meltarix.android.pgp.controller.key.KeyManager

/** Questions about an account's PGP keyring asked by the rest of the app. */
object PGPProviderClient {

    /** Whether the account's keyring holds a valid key to encrypt to [email]. */
    @JvmStatic
    fun isPublicKeyInKeyring(context: Context, email: String, accountId: Long): Boolean =
        KeyManager.fromAccountId(accountId)?.getValidPublicKeyForEncryption(context, email) != null
}
