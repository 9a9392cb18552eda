package com.meltarix.portal.helper

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.ui.attachment.Attachment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Downloads the inline parts of a mail (the images its body shows) one after the other; each one
 * is handed over as it is there, on the main thread. The first failure ends the run.
 * Parked: CommandFactory (createDownloadAttachmentCommand) and AttachmentRepository are not in
 * the build yet.
 */
class InlineAttachmentDownloader @Inject constructor(
    private val commandFactory: CommandFactory,
    private val attachmentRepository: AttachmentRepository
) {

    fun downloadInlineAttachments(
        mailId: Long,
        onSuccess: (Optional<Attachment>) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable =
        Observable.fromCallable { attachmentRepository.getAttachmentsBlocking(mailId).filter { it.isInline } }
            .flatMapIterable { it }
            .concatMap { commandFactory.createDownloadAttachmentCommand(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError, onComplete)
}
