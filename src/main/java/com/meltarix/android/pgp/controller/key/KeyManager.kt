package com.meltarix.android.pgp.controller.key

import android.content.Context
import java.io.File
import java.util.Date
import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPPublicKeyRing
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection
import org.bouncycastle.openpgp.PGPSecretKey
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator

/**
 * The PGP keys of one mail account: its public keyring (own and imported keys) and its secret keyring, kept as
 * binary keyring files in the app's private storage under `pgp/<accountId>/`.
 */
class KeyManager private constructor(val accountId: Long) {

    fun publicKeyringFile(context: Context): File = File(accountDir(context), PUBLIC_KEYRING)

    fun secretKeyringFile(context: Context): File = File(accountDir(context), SECRET_KEYRING)

    /**
     * The first usable encryption key of a public key ring with a user id of the given address: not revoked, not
     * expired, able to encrypt. Null if there is none (or no address).
     */
    fun getValidPublicKeyForEncryption(context: Context, email: String?): PGPPublicKey? {
        if (email.isNullOrBlank()) return null
        val rings = publicKeyrings(context) ?: return null
        for (ring in rings.keyRings) {
            if (!ring.publicKey.userIDs.asSequence().any { matches(it, email) } || !isValid(ring.publicKey)) continue
            ring.publicKeys.asSequence().firstOrNull { it.isEncryptionKey && isValid(it) }?.let { return it }
        }
        return null
    }

    /**
     * The first secret key of the given address that can sign and whose public key is valid; null if none.
     */
    fun getValidSigningKey(context: Context, email: String?): PGPSecretKey? {
        if (email.isNullOrBlank()) return null
        val rings = secretKeyrings(context) ?: return null
        for (ring in rings.keyRings) {
            if (!ring.secretKey.userIDs.asSequence().any { matches(it, email) } || !isValid(ring.publicKey)) continue
            ring.secretKeys.asSequence().firstOrNull { it.isSigningKey && !it.isPrivateKeyEmpty && isValid(it.publicKey) }?.let { return it }
        }
        return null
    }

    /**
     * Adds [ring] to the public keyring, replacing a ring with the same master key.
     */
    fun importPublicKeyRing(context: Context, ring: PGPPublicKeyRing) {
        var rings = publicKeyrings(context) ?: PGPPublicKeyRingCollection(emptyList())
        if (rings.contains(ring.publicKey.keyID)) {
            rings = PGPPublicKeyRingCollection.removePublicKeyRing(rings, rings.getPublicKeyRing(ring.publicKey.keyID))
        }
        rings = PGPPublicKeyRingCollection.addPublicKeyRing(rings, ring)
        val file = publicKeyringFile(context)
        file.parentFile?.mkdirs()
        file.outputStream().use { rings.encode(it) }
    }

    /** The account's secret key with this key id, or null. */
    fun getSecretKey(context: Context, keyId: Long): PGPSecretKey? = secretKeyrings(context)?.getSecretKey(keyId)

    /** The public key with this key id from the account's public keyring, or null. */
    fun getPublicKey(context: Context, keyId: Long): PGPPublicKey? = publicKeyrings(context)?.getPublicKey(keyId)

    private fun publicKeyrings(context: Context): PGPPublicKeyRingCollection? =
        publicKeyringFile(context).takeIf { it.isFile }?.inputStream()?.use {
            PGPPublicKeyRingCollection(PGPUtil.getDecoderStream(it), BcKeyFingerprintCalculator())
        }

    private fun secretKeyrings(context: Context): PGPSecretKeyRingCollection? =
        secretKeyringFile(context).takeIf { it.isFile }?.inputStream()?.use {
            PGPSecretKeyRingCollection(PGPUtil.getDecoderStream(it), BcKeyFingerprintCalculator())
        }

    private fun accountDir(context: Context) = File(File(context.filesDir, "pgp"), accountId.toString())

    companion object {
        private const val PUBLIC_KEYRING = "pubring.gpg"
        private const val SECRET_KEYRING = "secring.gpg"

        /**
         * The key manager of the given account; null for an id that names no account (negative).
         */
        @JvmStatic
        fun fromAccountId(accountId: Long): KeyManager? = if (accountId >= 0) KeyManager(accountId) else null

        /**
         * A user id matches an address when it is the address or holds it in angle brackets, ignoring case.
         */
        internal fun matches(userId: String, email: String): Boolean {
            val address = email.trim().lowercase()
            val id = userId.trim().lowercase()
            return id == address || id.contains("<$address>")
        }

        private fun isValid(key: PGPPublicKey): Boolean {
            if (key.hasRevocation()) return false
            val validSeconds = key.validSeconds
            return validSeconds <= 0 || key.creationTime.time + validSeconds * 1000 > Date().time
        }
    }
}
