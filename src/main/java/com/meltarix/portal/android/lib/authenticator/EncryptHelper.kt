package com.meltarix.portal.android.lib.authenticator

import android.content.Context
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

/**
 * Encrypts tokens before they are stored (AccountManager user data, store URIs). AES-GCM with a
 * key created once per installation and kept in the app's private preferences; the result is
 * URL-safe Base64 of the 12-byte IV followed by the cipher text.
 */
class EncryptHelper private constructor(private val key: SecretKey) {

    /**
     * @throws GeneralSecurityException when encryption fails
     */
    @Throws(GeneralSecurityException::class)
    fun encryptBase64Unsafe(plain: String): String? {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        val encrypted = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, BASE64_FLAGS)
    }

    /**
     * @throws GeneralSecurityException or IllegalArgumentException when the value can't be decrypted
     */
    @Throws(GeneralSecurityException::class)
    fun decryptBase64Unsafe(encoded: String): String? {
        val bytes = Base64.decode(encoded, BASE64_FLAGS)
        if (bytes.size <= IV_LENGTH) {
            throw GeneralSecurityException("Encrypted value too short")
        }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_LENGTH))
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }

    /**
     * Like [decryptBase64Unsafe], but null when the value can't be decrypted.
     */
    fun decryptBase64(encoded: String): String? =
        try {
            decryptBase64Unsafe(encoded)
        } catch (e: Exception) {
            Timber.w(e, "Could not decrypt value")
            null
        }

    /**
     * Encrypts a legacy login token for its place in the store URI.
     */
    fun encryptToken(token: String): String =
        encryptBase64Unsafe(token) ?: throw GeneralSecurityException("Failed to encrypt token")

    companion object {
        private const val PREFS = "com.meltarix.android.encrypt_helper"
        private const val KEY_SECRET = "secret_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
        private const val TAG_BITS = 128
        private const val BASE64_FLAGS = Base64.URL_SAFE or Base64.NO_WRAP

        @Volatile
        private var instance: EncryptHelper? = null

        @JvmStatic
        fun getInstance(context: Context): EncryptHelper =
            instance ?: synchronized(this) {
                instance ?: EncryptHelper(loadOrCreateKey(context.applicationContext ?: context)).also { instance = it }
            }

        private fun loadOrCreateKey(context: Context): SecretKey {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs.getString(KEY_SECRET, null)?.let {
                return SecretKeySpec(Base64.decode(it, BASE64_FLAGS), "AES")
            }
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            prefs.edit().putString(KEY_SECRET, Base64.encodeToString(key.encoded, BASE64_FLAGS)).apply()
            return key
        }
    }
}
