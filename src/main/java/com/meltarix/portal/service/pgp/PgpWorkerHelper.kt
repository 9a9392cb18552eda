package com.meltarix.portal.service.pgp

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider
import com.meltarix.portal.account.Preferences
import de.web.mobile.android.mail.R
import javax.inject.Inject
import org.bouncycastle.openpgp.PGPException
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import timber.log.Timber

/**
 * Provided by the component for the PGP key worker: sets PGP up for an account on this device.
 * The PGP module's communicator has no key service calls, so the keys are the ones stored on the
 * device (KeyManager); the account's signing key must open with the password.
 */
class PgpWorkerHelper @Inject constructor(
    private val context: Context,
    private val preferences: Preferences,
    private val pgpCommunicatorProvider: PgpCommunicatorProvider,
) {

    /**
     * True when the account's own key opens with [password] (and, with [requirePublicKey], its
     * public key for encryption is there too); PGP is then switched on for the account.
     */
    fun syncKeys(accountId: Long, password: String, requirePublicKey: Boolean): Boolean {
        val account = preferences.getAccount(accountId) ?: return false
        val keyManager = KeyManager.fromAccountId(accountId) ?: return false
        val secretKey = keyManager.getValidSigningKey(context, account.email) ?: return false
        if (requirePublicKey && keyManager.getValidPublicKeyForEncryption(context, account.email) == null) {
            return false
        }
        try {
            secretKey.extractPrivateKey(BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider()).build(password.toCharArray()))
        } catch (e: PGPException) {
            Timber.i(e, "The password does not open the PGP key")
            return false
        }
        account.isPgpEnabled = true
        account.save(preferences)
        return true
    }

    fun showFeedback(success: Boolean) {
        val text = if (success) R.string.pgp_key_sync_success else R.string.pgp_key_sync_failed
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_LONG).show() }
    }
}
