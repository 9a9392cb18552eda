package com.meltarix.portal.commands.mail

import android.net.Uri
import com.meltarix.android.pgp.model.DecryptionResult
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.mailview.helper.CancelableCommand
import com.meltarix.portal.ui.attachment.Attachment
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the mail commands the screens run: each download runs on the command executor's work
 * thread and its result is delivered on the executor's result thread.
 */
@Singleton
class CommandFactory @Inject constructor(
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences,
    private val commandExecutor: RxCommandExecutor,
) {

    /** Downloads the body of the mail for the account that holds it; a mail or account gone errors. */
    fun createBodyDownloadCommand(mailId: Long): Observable<Boolean> {
        val accountId = mailProviderClient.getMail(mailId)?.accountId
            ?: return Observable.error(CommandException("Mail $mailId not found"))
        val account = preferences.getAccount(accountId)
            ?: return Observable.error(CommandException("Account $accountId not found"))
        return commandExecutor.asyncObservable(DownloadBodyRestCommand(account, mailId))
    }

    fun createDownloadAttachmentCommand(attachment: Attachment): Observable<Optional<Attachment>> =
        commandExecutor.asyncObservable(DownloadAttachmentRestCommand(attachment))

    fun createDownloadAttachmentThumbnailCommand(attachment: Attachment, width: Int, height: Int): Observable<Optional<Uri>> =
        commandExecutor.asyncObservable(DownloadAttachmentThumbnailCommand(attachment, width, height))

    /** Decrypts the PGP mail with the private key's password (null: the stored one). */
    fun createDecryptMailCommand(mailId: Long, privateKeyPassword: String?): CancelableCommand<DecryptionResult> =
        DecryptMailCommand(mailId, privateKeyPassword, mailProviderClient, preferences)
}
