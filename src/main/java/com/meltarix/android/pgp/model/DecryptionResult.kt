package com.meltarix.android.pgp.model

import android.net.Uri

/**
 * The outcome of decrypting a PGP mail body: the decrypted file (null on failure) and a result
 * code, [RESULT_OK] or one of the failure codes of the crypto layer (2 error, 8 wrong password,
 * 9 no private key); signedBy names the signer when the body carried a valid signature.
 */
data class DecryptionResult(val uri: Uri?, val resultCode: Int, val signedBy: String? = null) {
    companion object {
        const val RESULT_OK = 0
    }
}
