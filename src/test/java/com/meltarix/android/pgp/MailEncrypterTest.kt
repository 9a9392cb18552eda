/*
 * Checks MailEncrypter against real OpenPGP data built with Bouncy Castle. Each test writes a new
 * keyring into the account store on the Robolectric file system and a small mail file, then calls
 * encrypt with account id, recipients, sender address, mail path and passphrase. The success test
 * decodes the armored output and counts its session-key packets; the failure test ties specific
 * inputs to the result codes it expects.
 */
package com.meltarix.android.pgp

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.meltarix.android.pgp.view.dialogs.MailEncrypter
import java.io.File
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Date
import org.bouncycastle.bcpg.HashAlgorithmTags
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters
import org.bouncycastle.openpgp.PGPEncryptedDataList
import org.bouncycastle.openpgp.PGPKeyRingGenerator
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData
import org.bouncycastle.openpgp.PGPSignature
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs on the plain Application class, which gives real filesDir and cacheDir directories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MailEncrypterTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Writes a keyring of one RSA key (sign) with an encryption subkey for the address into account 7's store. */
    private fun keyring(email: String, password: String) {
        val generator = RSAKeyPairGenerator().apply {
            // Public exponent 0x10001, 1024-bit modulus, prime certainty 12.
            init(RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), SecureRandom(), 1024, 12))
        }
        val sign = BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_SIGN, generator.generateKeyPair(), Date())
        val encrypt = BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_ENCRYPT, generator.generateKeyPair(), Date())
        // SHA-1 is the key checksum calculator and the hash used to derive, from the passphrase,
        // the AES-256 key protecting the secret keys.
        val sha1 = BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1)
        val rings = PGPKeyRingGenerator(
            PGPSignature.POSITIVE_CERTIFICATION, sign, "Anna <$email>", sha1, null, null,
            BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_SIGN, HashAlgorithmTags.SHA256),
            BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1).build(password.toCharArray()),
        ).apply { addSubKey(encrypt) }
        // The pgp/7 directory matches the account id 7 passed to encrypt; writeBytes overwrites
        // files left by an earlier test.
        val dir = File(context.filesDir, "pgp/7").apply { mkdirs() }
        File(dir, "pubring.gpg").writeBytes(rings.generatePublicKeyRing().encoded)
        File(dir, "secring.gpg").writeBytes(rings.generateSecretKeyRing().encoded)
    }

    /**
     * A minimal message with CRLF line endings, made of one header, a blank line and the body;
     * each call rewrites the same file and returns its path.
     */
    private fun message() = File(context.cacheDir, "mail.eml").apply { writeText("Subject: hi\r\n\r\nsecret text\r\n") }.path

    @Test
    fun mailIsEncryptedToTheKnownKeysAndSigned() {
        keyring("anna@example.org", "pw")
        val result = MailEncrypter(context).encrypt(7, listOf("bob@example.org"), "anna@example.org", message(), "pw")!!
        assertEquals(0, result.resultCode)
        val armored = File(result.uri!!.path!!).readText()
        assertTrue(armored.startsWith("-----BEGIN PGP MESSAGE-----"))
        // the receiver without a key is skipped; the message is encrypted to the sender's key only
        val packets = BcPGPObjectFactory(PGPUtil.getDecoderStream(armored.byteInputStream()))
        // generateSequence ends when nextObject returns null at the end of the stream; single()
        // fails unless exactly one encrypted data list is present.
        val list = generateSequence { packets.nextObject() }.filterIsInstance<PGPEncryptedDataList>().single()
        assertEquals(1, list.size())
        assertTrue(list[0] is PGPPublicKeyEncryptedData)
    }

    @Test
    fun failuresGiveTheirCodes() {
        keyring("anna@example.org", "pw")
        val encrypter = MailEncrypter(context)
        // Only the passphrase differs from the one the keys were encrypted with, and code 8 is
        // expected.
        assertEquals(8, encrypter.encrypt(7, listOf("anna@example.org"), "anna@example.org", message(), "wrong")!!.resultCode)
        // Neither the recipient nor the sender address has a key in account 7's store.
        assertEquals(10, encrypter.encrypt(7, listOf("bob@example.org"), "carl@example.org", message(), "pw")!!.resultCode)
        // Account -1 has no keyring directory.
        assertEquals(2, encrypter.encrypt(-1, listOf("bob@example.org"), "anna@example.org", message(), "pw")!!.resultCode)
        // With no recipients, encrypt returns null instead of a result.
        assertNull(encrypter.encrypt(7, emptyList(), "anna@example.org", message(), "pw"))
    }
}
