/*
 * Sends every queued outbox mail of an account and decides what becomes of each one. syncOutbox
 * walks the mails from OutboxDao and hands each to sendMail. sendMail marks the mail SENDING,
 * submits it through OutboxNetworkExecutor, and then deletes it, turns it into a draft, or marks
 * it ERROR, depending on the result. Sent and failed results, other than a duplicate submission,
 * are announced through MailSentEventDispatcher, and failures also raise a notification. After a
 * successful send the recipients are offered as address suggestions, and a recoverable error is
 * held back until all mails have been tried and is then rethrown.
 */
package com.meltarix.portal.android.mail.outboxsync.operation

import androidx.core.net.toFile
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.R
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper
import com.meltarix.portal.android.mail.outboxsync.operation.exception.MailSentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.NonPermanentServerSideEventException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentException
import com.meltarix.portal.android.mail.outboxsync.operation.exception.PermanentFailureException
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionRequestBody
import dagger.Reusable
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

@Reusable
class OutboxSyncOperation @Inject constructor(
    private val outboxDao: OutboxDao,
    private val attachmentDao: OutboxAttachmentDao,
    private val networkExecutor: OutboxNetworkExecutor,
    private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter,
    private val representationConverter: RepresentationConverter,
    private val mailSentEventDispatcher: MailSentEventDispatcher,
    private val errorsNotificationHelper: MailErrorsNotificationHelper
) {

    /**
     * This method handles the sync of the outbox and makes sure that if one of the mails couldn't be sent, the
     * next ones will still be sent.
     *
     * @throws NonPermanentException this method will only throw recoverable exceptions.
     */
    @Throws(NonPermanentException::class)
    fun syncOutbox(accountId: Long) {
        // Only the last recoverable failure is kept, because each new one overwrites the one
        // before, so the caller sees one exception even when several mails failed.
        var nonPermanentException: NonPermanentException? = null

        outboxDao.getAllMails(accountId).forEach { outboxMail ->
            val hasBeenSentSuccessfully = try {
                sendMail(outboxMail)
            } catch (exception: NonPermanentException) {
                // Returning false lets the loop go on to the next mail and skips the suggestion
                // step for this one.
                nonPermanentException = exception
                false
            }

            if (hasBeenSentSuccessfully) {
                val emailList = outboxMail.to?.split(",") ?: emptyList<String>()
                addSuggestion(accountId = outboxMail.accountId, emailList = emailList)
            }
        }

        // Rethrown only after every mail was attempted, so one mail's transient error does not
        // stop the rest from being sent.
        nonPermanentException?.let { throw it }
    }

    /**
     * @return true if the mail has been sent successfully, false if an exception has been thrown and handled internally
     * to guarantee a successful loop behaviour.
     * @throws NonPermanentException a recoverable exception which shouldn't break the loop.
     */
    @Throws(NonPermanentException::class)
    private fun sendMail(outboxMail: OutboxMail): Boolean {
        Timber.v("sendMail %s", outboxMail)

        // Old error notifications for this mail are cleared before the new attempt, so only this
        // attempt's result can raise one.
        errorsNotificationHelper.removeMailSendErrorNotifications(outboxMail)

        val attachments = attachmentDao.getAttachmentsForMail(outboxMail.id)
        // The empty string replaces any status text left over from an earlier error.
        outboxDao.updateSyncState(outboxMail.id, OutboxSyncState.SENDING, "")

        // Starts as failed, so any path that does not reach the end of the try block is reported
        // as a failure in finally.
        var failedToSendMail = true
        var dispatchSentEvent = true
        try {
            networkExecutor.submitMail(outboxMail, attachments)
            deleteMailAndAttachments(outboxMail, attachments)
            failedToSendMail = false
        } catch (exception: PermanentException) {
            // On this status the mail and its local files are removed just as after a successful
            // send, yet false is returned, so syncOutbox adds no suggestions for it.
            if (exception.enhancedStatusMessage == "DUPLICATE_MESSAGE_SEND_UUID") {
                deleteMailAndAttachments(outboxMail, attachments)
                // a duplicate submission dispatches no sent event
                dispatchSentEvent = false
                return false
            }
            // Any other permanent error ends the mail's time in the outbox: it becomes a draft
            // where possible and its row is deleted.
            handleNonRecoverableExceptions(exception, outboxMail)
            failedToSendMail = true
        } catch (exception: NonPermanentException) {
            // A recoverable error leaves the mail in the outbox in ERROR state, so a later sync
            // tries it again. The server-side variant also stores the server's status text.
            if (exception is NonPermanentServerSideEventException) {
                outboxDao.updateSyncState(
                    outboxMail.id,
                    OutboxSyncState.ERROR,
                    exception.responseStatus.status
                )
            } else if (exception is NonPermanentFailureException) {
                outboxDao.updateSyncState(outboxMail.id, OutboxSyncState.ERROR)
            }
            errorsNotificationHelper.showErrorNotification(outboxMail, exception.errorType, 1)
            // Rethrown to syncOutbox. The finally block still dispatches the failure event,
            // because failedToSendMail is still true.
            throw exception
        } catch (e: Exception) {
            // An exception of no known category is wrapped in a PermanentFailureException tagged
            // "UNKNOWN" and handled as a permanent failure.
            handleNonRecoverableExceptions(PermanentFailureException("UNKNOWN", e), outboxMail)
            failedToSendMail = true
        } finally {
            // Runs on every exit path, including the rethrow above. Only the duplicate-UUID return
            // sets dispatchSentEvent to false.
            if (dispatchSentEvent) {
                if (failedToSendMail) {
                    mailSentEventDispatcher.dispatch(MailSentEvent(outboxMail.accountId, R.string.message_sent_failed_status_text, true, false))
                } else {
                    mailSentEventDispatcher.dispatch(MailSentEvent(outboxMail.accountId, R.string.message_been_sent_status_text, true, true))
                }
            }
        }

        return !failedToSendMail
    }

    /**
     * The outbox row goes first. File cleanup afterwards cannot undo it, since
     * deleteLocalAttachments catches its own errors.
     */
    private fun deleteMailAndAttachments(
        outboxMail: OutboxMail,
        attachments: List<OutboxAttachment>
    ) {
        outboxDao.deleteMailById(outboxMail.id)
        if (attachments.isNotEmpty()) {
            deleteLocalAttachments(attachments)
        }
    }

    private fun deleteLocalAttachments(attachments: List<OutboxAttachment>) {
        try {
            val uriList = attachments
                .asSequence()
                .filter { attachment -> attachment.isLocalAttachment() }
                .map { attachment -> attachment.toUri() }
            // The whole parent directory of the first local file: uri is deleted, which removes
            // the other temporary files too when they sit in that directory. If no such uri
            // exists, first throws NoSuchElementException, which is only logged here.
            val tempFilesUri = uriList.first { uri -> uri.scheme == "file" }
            val filesDir = tempFilesUri.toFile().parentFile
            filesDir?.deleteRecursively()
        } catch (e: Exception) {
            Timber.w(e, "Error while deleting old attachment files")
        }
    }

    private fun handleNonRecoverableExceptions(exception: MailSentException, outboxMail: OutboxMail) {
        Timber.v(exception, "Can not handle this exception therefore lets send it to DraftDB")

        // we can't do this for pgp mails
        val shouldBeSentAsDraft = outboxMail.pgpType.isEmpty()
        if (shouldBeSentAsDraft) {
            val attachmentRepresentations = attachmentDao
                .getAttachmentsForMail(outboxMail.id)
                .let(representationConverter::convertOutboxAttachmentsToAttachmentRepresentations)
            // Attachments are read again from the DAO. The flag tells the converter whether the
            // mail has any attachment representations.
            val outboxMailRepresentation = representationConverter.convertOutboxMailToOutboxMailRepresentation(
                outboxMail,
                attachmentRepresentations.isNotEmpty()
            )
            outboxSyncModuleAdapter.saveAsDraft(
                outboxMailRepresentation,
                attachmentRepresentations
            )
        }

        // The row is deleted whether or not a draft was saved, so a PGP mail that fails
        // permanently leaves the outbox without any draft.
        outboxDao.deleteMailById(outboxMail.id)

        errorsNotificationHelper.showErrorNotification(outboxMail, exception.errorType, 1)
    }

    /**
     * An empty list makes no request. Every failure, including request and I/O errors, is only
     * logged, so suggestions never change the sync result.
     */
    private fun addSuggestion(accountId: Long, emailList: List<String>) {
        try {
            if (emailList.isNotEmpty()) {
                val suggestionCommunicator = outboxSyncModuleAdapter.getSuggestionCommunicator(accountId)
                val result = suggestionCommunicator.addSuggestion(SuggestionRequestBody(emailList = emailList))
                if (result.isSuccessful) {
                    Timber.d("Suggestions ${emailList.joinToString(",")} added successfully")
                } else {
                    Timber.d("Suggestions ${emailList.joinToString(",")} failed to be added")
                }
            }
        } catch (error: RequestException) {
            Timber.w("RequestException during addSuggestions : ${error.localizedMessage}")
        } catch (ioError: IOException) {
            Timber.w("IOException during addSuggestions : ${ioError.localizedMessage}")
        } catch (error: Exception) {
            Timber.w("Exception during addSuggestions : ${error.localizedMessage}")
        }
    }
}
