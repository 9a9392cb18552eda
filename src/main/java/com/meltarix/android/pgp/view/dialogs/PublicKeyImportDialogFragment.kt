/*
 * Shows one public key ring for the user to confirm, and imports it on OK. newInstance stores the
 * ring's encoded bytes and the account id in the arguments. onCreateDialog parses the bytes to
 * show the first user id and the upper-case hex fingerprint. import parses them again and hands
 * the ring to the account's KeyManager. The outcome message goes to the parent fragment if it is a
 * Listener, otherwise to the activity.
 */
package com.meltarix.android.pgp.view.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.android.pgp.R
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper
import java.io.IOException
import org.bouncycastle.openpgp.PGPException
import timber.log.Timber

/**
 * Shows a public key found in a mail (its user id and fingerprint) and, when confirmed, adds it to
 * the account's public keyring. The result is reported through the parent's or activity's
 * [Listener].
 */
class PublicKeyImportDialogFragment : DialogFragment() {

    interface Listener {
        fun showLongSnackBar(stringRes: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Bytes that do not parse as a public key ring make readPublicKeyRing throw while the
        // dialog is being built.
        val encoded = requireArguments().getByteArray(ARG_KEY_RING)!!
        val key = PGPKeyRingCollectionWrapper.readPublicKeyRing(encoded)
        val masterKey = PGPKeyRingCollectionWrapper.KeyRing(key).masterKey
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.pgp_public_key_import_title)
            .setMessage(getString(R.string.pgp_public_key_import_message, masterKey.userId.orEmpty(), masterKey.fingerprint))
            .setPositiveButton(R.string.pgp_public_key_import_action) { _, _ -> import(encoded) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun import(encoded: ByteArray) {
        val listener = (parentFragment as? Listener) ?: (activity as? Listener)
        // A negative account id gives no KeyManager. The import then reports failure without
        // touching any file.
        val keyManager = KeyManager.fromAccountId(requireArguments().getLong(ARG_ACCOUNT_ID))
        // Read, write and Bouncy Castle errors are logged and produce the failed message; other
        // exceptions propagate.
        val result = try {
            keyManager?.importPublicKeyRing(requireContext(), PGPKeyRingCollectionWrapper.readPublicKeyRing(encoded))
            if (keyManager != null) R.string.pgp_public_key_import_done else R.string.pgp_public_key_import_failed
        } catch (e: IOException) {
            Timber.w(e, "public key not imported")
            R.string.pgp_public_key_import_failed
        } catch (e: PGPException) {
            Timber.w(e, "public key not imported")
            R.string.pgp_public_key_import_failed
        }
        // Without a Listener, the import still happens but no message is shown.
        listener?.showLongSnackBar(result)
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "accountId"
        private const val ARG_KEY_RING = "keyRing"

        @JvmStatic
        fun newInstance(accountId: Long, keyRing: PGPKeyRingCollectionWrapper.KeyRing) =
            PublicKeyImportDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ACCOUNT_ID, accountId)
                    putByteArray(ARG_KEY_RING, keyRing.encoded)
                }
            }
    }
}
