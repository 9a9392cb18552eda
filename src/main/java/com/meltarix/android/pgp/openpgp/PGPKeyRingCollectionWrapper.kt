package com.meltarix.android.pgp.openpgp

import java.io.IOException
import java.io.InputStream
import org.bouncycastle.openpgp.PGPException
import org.bouncycastle.openpgp.PGPKeyRing
import org.bouncycastle.openpgp.PGPObjectFactory
import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPPublicKeyRing
import org.bouncycastle.openpgp.PGPSecretKeyRing
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.bouncycastle.util.encoders.Hex

/**
 * The key rings of a key file (armored or binary), public and secret ones in file order.
 */
class PGPKeyRingCollectionWrapper private constructor(val keyRings: List<KeyRing>) {

    /** One key ring; its master key tells whether it is a public or a secret ring. */
    class KeyRing(val ring: PGPKeyRing) {
        val masterKey = MasterKey(ring.publicKey, if (ring is PGPSecretKeyRing) "secret" else "public")

        /** The ring as stored in a keyring file. */
        val encoded: ByteArray
            get() = ring.encoded
    }

    class MasterKey(private val key: PGPPublicKey, val type: String) {
        val userId: String?
            get() = key.userIDs.asSequence().firstOrNull()

        val fingerprint: String
            get() = Hex.toHexString(key.fingerprint).uppercase()
    }

    companion object {
        /** Reads every key ring of [input]; anything in the file that is no key ring is an error. */
        @JvmStatic
        @Throws(IOException::class)
        fun read(input: InputStream): PGPKeyRingCollectionWrapper {
            val factory = PGPObjectFactory(PGPUtil.getDecoderStream(input), BcKeyFingerprintCalculator())
            val rings = mutableListOf<KeyRing>()
            try {
                while (true) {
                    when (val next = factory.nextObject() ?: break) {
                        is PGPPublicKeyRing -> rings += KeyRing(next)
                        is PGPSecretKeyRing -> rings += KeyRing(next)
                        else -> throw IOException("not a key ring: ${next.javaClass.simpleName}")
                    }
                }
            } catch (e: PGPException) {
                throw IOException(e)
            }
            return PGPKeyRingCollectionWrapper(rings)
        }

        /** A public key ring from the bytes of [KeyRing.encoded]. */
        @JvmStatic
        @Throws(IOException::class)
        fun readPublicKeyRing(encoded: ByteArray): PGPPublicKeyRing =
            PGPPublicKeyRing(PGPUtil.getDecoderStream(encoded.inputStream()), BcKeyFingerprintCalculator())
    }
}
