package com.meltarix.android.pgp.model

import android.net.Uri

/**
 * The outcome of encrypting a message: the encrypted file (null on failure) and a result code,
 * [RESULT_OK] or one of the failure codes the encrypter reports (2 error, 8 wrong password, 10 no public key).
 */
data class EncryptUriResult(val uri: Uri?, val resultCode: Int) {
    companion object {
        const val RESULT_OK = 0
    }
}
