/*
 * Creates the paired values for a PKCE-style code grant: a random code verifier, and a challenge
 * derived from it as the SHA-256 digest. Both are encoded as URL-safe Base64 without padding or
 * line breaks.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

class CodeVerifierUtil {

    fun generateCodeVerifier(): String {
        // 64 random bytes encode to 86 characters once padding is dropped.
        val randomBytes = ByteArray(64)
        SecureRandom().nextBytes(randomBytes)

        // URL-safe Base64 without padding and line wraps
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    @Throws(java.security.NoSuchAlgorithmException::class, java.io.UnsupportedEncodingException::class)
    fun deriveCodeChallenge(codeVerifier: String): String =
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            // The verifier is Base64 URL-safe text and so pure ASCII, which means ISO-8859-1
            // yields exactly one byte per character.
            val codeVerifierBytes = codeVerifier.toByteArray(Charset.forName("ISO_8859_1"))
            messageDigest.update(codeVerifierBytes)
            // The 32-byte SHA-256 digest encodes to a 43-character challenge.
            Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            throw java.lang.UnsupportedOperationException("SHA 256 not supported cant derive codechallenge")
        } catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("ISO-8859-1 encoding not supported", e)
        }
}
