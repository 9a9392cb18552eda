/*
 * Turns the twelve collaborators it holds into a ViewModelProvider.Factory for
 * ComposeViewModelCompose. create captures the screen's account, action, mail id and draft id, and
 * the initializer passes them to the ViewModel's constructor together with the collaborators. The
 * collaborators are fields of this factory, so every ViewModel it creates shares the same
 * instances, including one DraftHandler whose draftId changes as drafts are loaded, saved or
 * deleted. Nothing is built until a ViewModelProvider asks the returned factory for the ViewModel.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter
import com.meltarix.portal.android.mail.compose.draft.MailLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlinx.coroutines.CoroutineDispatcher

/** Builds the compose screen's ViewModel for the account the screen was opened for. */
class ComposeViewModelComposeFactory internal constructor(
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin,
    private val tracker: Tracker,
    private val identityRepo: IdentityRepo,
    private val mailSender: MailSender,
    private val draftHandler: DraftHandler,
    private val localAttachmentHandler: LocalAttachmentHandler,
    private val quoteMailLoader: QuoteMailLoader,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val composeCommunicatorProvider: ComposeCommunicatorProvider,
    private val attachmentHandler: AttachmentHandler,
    private val mailLoader: MailLoader,
    private val mailEntityToDraftConverter: MailEntityToDraftConverter
) {

    /**
     * With a null [accountId] the mail is written from the default account; an answer, forward or
     * resend [action] opens the mail [mailId], the edit-draft action the draft [draftId].
     */
    fun create(accountId: Long?, action: String? = null, mailId: Long? = null, draftId: Long? = null): ViewModelProvider.Factory = viewModelFactory {
        // Runs only when the ViewModelProvider has no ComposeViewModelCompose stored for its
        // owner, so after a configuration change the existing instance and its first arguments are
        // kept.
        initializer {
            // The arguments are positional, so their order has to match ComposeViewModelCompose's
            // constructor: the twelve collaborators first, then accountId, action, mailId and
            // draftId.
            ComposeViewModelCompose(
                composeModulePlugin, tracker, identityRepo, mailSender, draftHandler, localAttachmentHandler,
                quoteMailLoader, backgroundDispatcher, composeCommunicatorProvider, attachmentHandler, mailLoader,
                mailEntityToDraftConverter, accountId, action, mailId, draftId
            )
        }
    }
}
