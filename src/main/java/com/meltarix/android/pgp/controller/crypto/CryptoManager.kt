/*
 * Encrypts a message file with OpenPGP into an armored file in the app cache. The signing key is
 * unlocked first, then the streams nest: file, armor, AES-256 encryption to each public key, ZIP
 * compression, and inside that the one-pass signature header, the literal data, and the final
 * signature. writeLiteral feeds each chunk to the signer as it writes it, so the signature covers
 * the literal bytes. The KeyManager supplies only the account id that names the output folder.
 */
package com.meltarix.android.pgp.controller.crypto

import android.content.Context
import android.net.Uri
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.exception.PrettyGoodException
import com.meltarix.android.pgp.model.EncryptUriResult
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.security.SecureRandom
import java.util.Date
import org.bouncycastle.bcpg.ArmoredOutputStream
import org.bouncycastle.bcpg.CompressionAlgorithmTags
import org.bouncycastle.bcpg.HashAlgorithmTags
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags
import org.bouncycastle.openpgp.PGPCompressedDataGenerator
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator
import org.bouncycastle.openpgp.PGPException
import org.bouncycastle.openpgp.PGPLiteralData
import org.bouncycastle.openpgp.PGPLiteralDataGenerator
import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPSecretKey
import org.bouncycastle.openpgp.PGPSignature
import org.bouncycastle.openpgp.PGPSignatureGenerator
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator

/**
 * OpenPGP encryption of mail messages (RFC 4880): AES-256 with integrity protection, ZIP compression, ASCII armor,
 * signed with the sender's key when one is given.
 */
class CryptoManager {

    /**
     * Encrypts the MIME message at [mimeMessagePath] to all [publicKeys], signed with [signingKey] unlocked by
     * [password] when a signing key is given. The armored result is written to the app's cache and returned with
     * [EncryptUriResult.RESULT_OK].
     *
     * @throws IOException if there is no key to encrypt to, or the message can't be read or written
     * @throws PrettyGoodException if the password does not unlock the signing key
     */
    fun encrypt(
        context: Context,
        mimeMessagePath: String,
        publicKeys: Set<PGPPublicKey>,
        signingKey: PGPSecretKey?,
        password: CharArray,
        keyManager: KeyManager,
    ): EncryptUriResult {
        // This check runs before any file is opened, so an empty recipient set leaves no output
        // behind.
        if (publicKeys.isEmpty()) throw IOException("No public key to encrypt to")
        val input = File(mimeMessagePath)
        // The key is unlocked before the output is opened, so a wrong password throws
        // PrettyGoodException without creating a file.
        val signer = signingKey?.let { signatureGenerator(it, password) }

        // The output goes to cache/pgp/<accountId>/. For an input named mail.eml, the result is
        // mail.eml.asc, which replaces any earlier file of that name.
        val outDir = File(File(context.cacheDir, "pgp"), keyManager.accountId.toString()).apply { mkdirs() }
        val output = File(outDir, input.name + ".asc")
        try {
            // The use blocks close innermost first (literal, compressed, encrypted, armor, file),
            // and each close writes its packet's end into the stream around it.
            output.outputStream().buffered().use { fileOut -> ArmoredOutputStream(fileOut).use { armored ->
                val encryptor = PGPEncryptedDataGenerator(
                    BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256)
                        .setWithIntegrityPacket(true)
                        .setSecureRandom(SecureRandom()),
                )
                publicKeys.forEach { encryptor.addMethod(BcPublicKeyKeyEncryptionMethodGenerator(it)) }
                // With a buffer, the encrypted packet is written in partial-length chunks, so the
                // total length is not needed up front.
                encryptor.open(armored, ByteArray(BUFFER_SIZE)).use { encrypted ->
                    val compressor = PGPCompressedDataGenerator(CompressionAlgorithmTags.ZIP)
                    // The one-pass header, literal data and signature go inside the compressed
                    // packet in this order, so a reader can hash the literal as it reads it.
                    compressor.open(encrypted).use { compressed ->
                        signer?.generateOnePassVersion(false)?.encode(compressed)
                        writeLiteral(input, compressed, signer)
                        signer?.generate()?.encode(compressed)
                    }
                }
            } }
        } catch (e: PGPException) {
            // After a PGPException, the half-written file is deleted before the error is rethrown
            // as an IOException.
            output.delete()
            throw IOException("Encryption failed", e)
        }
        return EncryptUriResult(Uri.fromFile(output), EncryptUriResult.RESULT_OK)
    }

    /**
     * Copies the file in BUFFER_SIZE chunks into a binary literal packet that records its name,
     * length and modification time. Each chunk also updates the signer.
     */
    private fun writeLiteral(input: File, out: OutputStream, signer: PGPSignatureGenerator?) {
        val literal = PGPLiteralDataGenerator()
        literal.open(out, PGPLiteralData.BINARY, input.name, input.length(), Date(input.lastModified())).use { literalOut ->
            input.inputStream().use { inStream ->
                val buffer = ByteArray(BUFFER_SIZE)
                while (true) {
                    val read = inStream.read(buffer)
                    if (read < 0) break
                    literalOut.write(buffer, 0, read)
                    signer?.update(buffer, 0, read)
                }
            }
        }
    }

    /**
     * A password that fails to unlock the key becomes PrettyGoodException. The signature is a
     * SHA-256 binary-document signature using the key's own algorithm. If the key has a user id,
     * the first one is added as a hashed signer subpacket.
     */
    private fun signatureGenerator(secretKey: PGPSecretKey, password: CharArray): PGPSignatureGenerator {
        val privateKey = try {
            secretKey.extractPrivateKey(BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider()).build(password))
        } catch (e: PGPException) {
            throw PrettyGoodException("Wrong private key password", e)
        }
        return PGPSignatureGenerator(BcPGPContentSignerBuilder(secretKey.publicKey.algorithm, HashAlgorithmTags.SHA256), secretKey.publicKey).apply {
            init(PGPSignature.BINARY_DOCUMENT, privateKey)
            secretKey.publicKey.userIDs.asSequence().firstOrNull()?.let { userId ->
                setHashedSubpackets(
                    org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator().apply { addSignerUserID(false, userId) }.generate(),
                )
            }
        }
    }

    private companion object {
        /**
         * 1 shl 16 = 65536 bytes, used for both the read buffer and the encryption buffer.
         */
        const val BUFFER_SIZE = 1 shl 16
    }
}
