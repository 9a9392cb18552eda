package com.meltarix.portal.ui.attachment

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.mailview.ui.InlineAttachmentProvider
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The attachments of one mail as the gallery pages through them, and for each page its file:
 * downloaded when needed (not while offline) and offered under a one-time content address.
 */
class AttachmentViewModel(
    private val attachmentRepository: AttachmentRepository,
    private val commandFactory: CommandFactory,
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val saveAttachmentToFile: SaveAttachmentToFile,
) : ViewModel() {

    /** The mail's attachments and the page to start at. */
    data class Gallery(val attachments: List<Attachment>, val selectedPosition: Int)

    sealed class Preview {
        object Loading : Preview()
        data class Ready(val attachment: Attachment, val uri: Uri) : Preview()
        data class Failed(val messageRes: Int) : Preview()
    }

    private val disposables = CompositeDisposable()
    private val _gallery = MutableLiveData<Gallery>()
    val gallery: LiveData<Gallery> = _gallery
    private val previews = mutableMapOf<Long, MutableLiveData<Preview>>()
    private val _saveStatus = MutableLiveData<Event<AttachmentStatusWrapper>>()
    val saveStatus: LiveData<Event<AttachmentStatusWrapper>> = _saveStatus

    /**
     * Loads the attachments to page through: with an inline image's content id all parts of the
     * mail (the image among them), else the attachments shown below the mail. The start page is
     * the selected one, else the first.
     */
    fun loadGallery(mailId: Long, selectedAttachmentId: Long, selectedCid: String?) {
        if (_gallery.value != null) return
        // The mail body names an inline image by the encoded content id of its provider address.
        val cid = selectedCid?.let(::contentIdOf)
        disposables.add(
            Observable.fromCallable {
                val attachments = if (selectedCid != null) {
                    attachmentRepository.getAttachmentsBlocking(mailId)
                } else {
                    attachmentRepository.getAllAttachmentsToViewBlocking(mailId)
                }
                val selected = attachments.indexOfFirst {
                    if (cid != null) it.remoteId == cid || it.name == cid else it.id == selectedAttachmentId
                }
                Gallery(attachments, selected.coerceAtLeast(0))
            }.subscribeOn(Schedulers.io()).subscribe(_gallery::postValue) { Timber.e(it, "attachments of mail %d not read", mailId) }
        )
    }

    /** The file of [attachment] for its page; the download starts with the first call. */
    fun preview(attachment: Attachment): LiveData<Preview> = previews.getOrPut(attachment.id) {
        MutableLiveData<Preview>(Preview.Loading).also { state -> startPreview(attachment, state) }
    }

    private fun startPreview(attachment: Attachment, state: MutableLiveData<Preview>) {
        val downloaded = attachmentRepository.getAttachmentLocalPathUri(attachment.id) != null
        if (!downloaded && !connectivityManagerWrapper.isConnectedToInternet) {
            state.value = Preview.Failed(R.string.mailview_attachment_offline)
            return
        }
        disposables.add(
            commandFactory.createDownloadAttachmentCommand(attachment)
                .map { result ->
                    val file = if (result.isPresent) result.value else throw IllegalStateException("attachment ${attachment.id} not downloaded")
                    val uri = tokenizedAttachmentUriCreator.createUri(file) ?: throw IllegalStateException("attachment ${attachment.id} not readable")
                    Preview.Ready(file, uri) as Preview
                }
                .subscribeOn(Schedulers.io())
                .subscribe(state::postValue) { error ->
                    Timber.w(error, "no preview of attachment %d", attachment.id)
                    state.postValue(Preview.Failed(R.string.mailview_attachment_not_loaded))
                }
        )
    }

    /** Copies the attachment into the device's Downloads; the outcome comes as [saveStatus]. */
    fun saveToFile(attachmentId: Long) {
        disposables.add(
            saveAttachmentToFile.getSaveAttachmentOnDeviceObservable(attachmentId)
                .subscribeOn(Schedulers.io())
                .subscribe({ _saveStatus.postValue(Event(it)) }) { error ->
                    Timber.w(error, "attachment %d not saved", attachmentId)
                    _saveStatus.postValue(Event(AttachmentStatusWrapper(null, com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus.FAILURE, R.string.message_view_status_attachment_not_saved)))
                }
        )
    }

    private fun contentIdOf(segment: String): String = try {
        String(Base64.decode(segment, Base64.URL_SAFE), Charsets.UTF_8).substringAfter(InlineAttachmentProvider.CID_PREFIX)
    } catch (e: IllegalArgumentException) {
        segment
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
