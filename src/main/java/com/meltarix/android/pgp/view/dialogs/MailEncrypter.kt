/*
 * Encrypts a stored MIME message for a sender and list of receivers and turns failures into an
 * EncryptUriResult carrying a numeric code. One KeyManager, resolved from the account id, supplies
 * every public key and the signing key. CryptoManager then does the encryption itself.
 */
package com.meltarix.android.pgp.view.dialogs

import android.content.Context

import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.exception.PrettyGoodException
import com.meltarix.android.pgp.model.EncryptUriResult

import java.io.IOException

import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPSecretKey

import timber.log.Timber

class MailEncrypter(private val context: Context) {
    /**
     * Returns null when receivers is empty, without looking up any key. A null KeyManager or null
     * mimeMessagePath raises NullPointerException at its !!, which the final catch turns into code
     * 2.
     */
    fun encrypt(accountId: Long, receivers: List<String>, senderEmail: String?, mimeMessagePath: String?, privateKeyPassword: String): EncryptUriResult? {
        val cryptoManager = CryptoManager()
        val senderKeyManager: KeyManager? = KeyManager.fromAccountId(accountId)

        return if (receivers.isNotEmpty()) {
            try {
                val pgpPublicKeySet = HashSet<PGPPublicKey>()
                // The sender's own key goes in the set next to the receivers' keys. Receivers or a
                // sender without a usable key are skipped rather than failing.
                val senderKey: PGPPublicKey? = getPgpPublicKey(senderKeyManager!!, senderEmail)
                if (senderKey != null) {
                    pgpPublicKeySet.add(senderKey)
                }

                receivers.forEach { receiver ->
                    val receiverKey: PGPPublicKey? = getPgpPublicKey(senderKeyManager, receiver)
                    if (receiverKey != null) {
                        pgpPublicKeySet.add(receiverKey)
                    }
                }

                // The signing key may be null. It is passed on as is, with the password converted
                // to a char array.
                val validSecretKey: PGPSecretKey? = senderKeyManager.getValidSigningKey(context, senderEmail)
                cryptoManager.encrypt(context, mimeMessagePath!!, pgpPublicKeySet, validSecretKey, privateKeyPassword.toCharArray(), senderKeyManager)
            } catch (e: PrettyGoodException) {
                // Catch order matters: PrettyGoodException maps to 8 and IOException to 10, and
                // anything else falls through to 2.
                Timber.e(e, "encrypting failed - wrong private key password")
                EncryptUriResult(null, 8)
            } catch (e: IOException) {
                Timber.e(e, "encrypting failed - no public key found")
                EncryptUriResult(null, 10)
            } catch (e: Exception) {
                Timber.e(e, "encrypting failed - error")
                EncryptUriResult(null, 2)
            }
        } else null
    }

    /**
     * Looks up a key for any address, sender or receiver, through the same KeyManager.
     */
    private fun getPgpPublicKey(keyManager: KeyManager, email: String?): PGPPublicKey? {
        return keyManager.getValidPublicKeyForEncryption(context, email)
    }
}
