package com.meltarix.portal.mailview.ui

import android.content.Context
import com.jakewharton.rxrelay2.PublishRelay
import com.meltarix.android.pgp.model.DecryptionResult
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.helper.CancelableCommand
import com.meltarix.portal.mailview.viewitem.AskForPasswordViewItem
import com.meltarix.portal.mailview.viewitem.DecryptionErrorViewItem
import com.meltarix.portal.mailview.viewitem.LoadingViewItem
import com.meltarix.portal.mailview.viewitem.MailBodyItem
import com.meltarix.portal.mailview.viewitem.PgpSignatureViewItem
import de.web.mobile.android.mail.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Decrypts a PGP mail's body for the viewer and reports each step on its processors: loading,
 * the decrypted body (with the signer, when signed), a request for the private key's password,
 * or an error with a fallback text.
 */
class PgpBodyDelegate(private val context: Context, private val moduleAdapter: MailViewModuleAdapter) {

    val loadingViewItemProcessor: PublishRelay<LoadingViewItem> = PublishRelay.create()
    val mailBodyViewItemProcessor: PublishRelay<MailBodyItem> = PublishRelay.create()
    val pgpSignatureViewItemProcessor: PublishRelay<PgpSignatureViewItem> = PublishRelay.create()
    val askForPasswordViewItemProcessor: PublishRelay<AskForPasswordViewItem> = PublishRelay.create()
    val decryptionErrorViewItemProcessor: PublishRelay<DecryptionErrorViewItem> = PublishRelay.create()

    private var command: CancelableCommand<DecryptionResult>? = null
    private var decryption: Disposable? = null

    /**
     * Starts decrypting the mail, stopping one still running. Without [password] the key's stored
     * password is tried; when it does not open the key the password is asked for, with an error
     * shown only when the user had typed one. Saving the password is left to the screen's
     * password delegate, which receives it first.
     */
    fun startDecrypting(mailId: Long, accountId: Long, password: String?, shouldSavePassword: Boolean) {
        cancelDecryption()
        Timber.d("Decrypting mail %d of account %d (save password: %s)", mailId, accountId, shouldSavePassword)
        loadingViewItemProcessor.accept(LoadingViewItem(true, R.string.pgp_decrypting))
        val decryptCommand = moduleAdapter.createDecryptMailCommand(mailId, password.orEmpty())
        command = decryptCommand
        decryption = Single.fromCallable { decryptCommand.doCommand() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result -> onDecrypted(result, password != null) },
                { error ->
                    Timber.e(error, "Decryption of mail %d failed", mailId)
                    onError(R.string.pgp_decryption_failed)
                }
            )
    }

    fun cancelDecryption() {
        command?.cancel()
        command = null
        decryption?.dispose()
        decryption = null
    }

    private fun onDecrypted(result: DecryptionResult, passwordTyped: Boolean) {
        val uri = result.uri
        when {
            result.resultCode == DecryptionResult.RESULT_OK && uri != null -> {
                loadingViewItemProcessor.accept(LoadingViewItem(false, 0))
                mailBodyViewItemProcessor.accept(MailBodyItem(uri.toString(), null, BODY_DOWNLOADED))
                result.signedBy?.let {
                    pgpSignatureViewItemProcessor.accept(PgpSignatureViewItem(context.getString(R.string.pgp_signature_title, it)))
                }
            }
            result.resultCode == RESULT_WRONG_PASSWORD -> {
                loadingViewItemProcessor.accept(LoadingViewItem(false, 0))
                askForPasswordViewItemProcessor.accept(AskForPasswordViewItem(showError = passwordTyped))
            }
            result.resultCode == RESULT_NO_PRIVATE_KEY -> onError(R.string.pgp_no_private_key)
            else -> onError(R.string.pgp_decryption_failed)
        }
    }

    private fun onError(message: Int) {
        loadingViewItemProcessor.accept(LoadingViewItem(false, 0))
        val text = context.getString(message)
        decryptionErrorViewItemProcessor.accept(DecryptionErrorViewItem(text, "<p>$text</p>"))
    }

    private companion object {
        /** MailBodyItem's state of a body that is on the device. */
        const val BODY_DOWNLOADED = 1
        const val RESULT_WRONG_PASSWORD = 8
        const val RESULT_NO_PRIVATE_KEY = 9
    }
}
