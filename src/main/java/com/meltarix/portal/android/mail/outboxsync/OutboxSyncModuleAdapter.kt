package com.meltarix.portal.android.mail.outboxsync

import android.content.Intent
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation

/**
 * What the outbox sync module needs from the app: the account's mail services, the drafts
 * folder and crash reporting.
 */
interface OutboxSyncModuleAdapter {

    /** Reports a failure that was handled but should be known. */
    fun reportHandledCrash(throwable: Throwable)

    /** Tells the mail list whether the account's outbox is being sent right now. */
    fun setOutboxIsRefreshing(accountId: Long, refreshing: Boolean)

    /** Keeps a mail that can not be sent as a draft of its account. */
    fun saveAsDraft(
        outboxMailRepresentation: OutboxMailRepresentation,
        attachmentRepresentations: List<OutboxAttachmentRepresentation>
    )

    /** The recipient suggestion service of the account. */
    fun getSuggestionCommunicator(accountId: Long): SuggestionCommunicator

    /** The mail submission service of the account. */
    fun getMailSubmissionCommunicator(accountId: Long): MailSubmissionCommunicator

    /** Opens the account's drafts folder, where unsent mails end up. */
    fun getDraftFolderIntent(accountId: Long): Intent
}
