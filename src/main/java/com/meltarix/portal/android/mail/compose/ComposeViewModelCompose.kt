/*
 * Holds a mail being composed and runs its loads and actions on the background dispatcher.
 * Construction starts three independent loads: a quoted mail for reply or forward, a stored draft
 * or resent mail, and the account's identities. Each writes its result into the flows when it
 * finishes, so the screen fills in late. The body is kept in currentBody, which the editor
 * updates, and is published through bodyHtml only when a load replaces it. send and saveDraft
 * build the mail through currentMail and report an Outcome on a shared flow.
 */
package com.meltarix.portal.android.mail.compose

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResultStatus
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter
import com.meltarix.portal.android.mail.compose.draft.MailLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The compose screen's state: sender, recipients, subject, body and attachments of the mail being
 * written, and what sending or saving it as a draft leads to.
 */
class ComposeViewModelCompose internal constructor(
    val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    val tracker: Tracker,
    private val identityRepo: IdentityRepo,
    private val mailSender: MailSender,
    private val draftHandler: DraftHandler,
    private val localAttachmentHandler: LocalAttachmentHandler,
    private val quoteMailLoader: QuoteMailLoader,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val composeCommunicatorProvider: ComposeCommunicatorProvider,
    private val attachmentHandler: AttachmentHandler,
    private val mailLoader: MailLoader,
    private val mailEntityToDraftConverter: MailEntityToDraftConverter,
    accountId: Long?,
    private val action: String? = null,
    private val quotedMailId: Long? = null,
    private val draftId: Long? = null
) : ViewModel() {

    /** What the screen is told once an action has run. */
    enum class Outcome { SENT, DRAFT_SAVED, NO_RECIPIENT, FAILED }

    /**
     * saveDraft copies the new draft id into it, and openStoredMail replaces it with the stored
     * mail's data, so later currentMail calls carry both.
     */
    var mailData = ComposeMailData(accountId = accountId ?: composeMailPlugin.getDefaultAccountId())
        private set

    /**
     * Starts with the intent's or the default account and moves along when a stored mail opens.
     */
    private val _accountIdOrDefaultFlow = MutableStateFlow(mailData.accountId)
    val accountIdOrDefaultFlow: StateFlow<Long> = _accountIdOrDefaultFlow

    /**
     * The screen binds these two-way to its text fields; each recipient line is one
     * comma-separated string.
     */
    val to = MutableStateFlow("")
    val cc = MutableStateFlow("")
    val bcc = MutableStateFlow("")
    val subject = MutableStateFlow("")

    /** The options the overflow sheet sets; they go out, and are saved, with the mail. */
    var priority = ComposeMailPriority.NORMAL
    /**
     * Plain fields, not flows: nothing recomposes on change, and the overflow sheet reads them
     * when it asks.
     */
    var readReceipt = false

    /** The account's sender identities; the one chosen on the screen is the mail's from. */
    private val _identities = MutableStateFlow(accountIdentities())
    /**
     * Starts from the account's stored identities and is refreshed once loadIdentities has stored
     * the downloaded ones.
     */
    val identities: StateFlow<List<ComposeIdentity>> = _identities
    /**
     * Null until the user picks one, and fromIdentity falls back while it is null.
     */
    private val _chosenIdentity = MutableStateFlow<ComposeIdentity?>(null)
    val chosenIdentity: StateFlow<ComposeIdentity?> = _chosenIdentity

    /** The body the editor shows; the editor reports its edits through [onBodyChanged]. */
    private val _bodyHtml = MutableStateFlow(initialBody())
    /**
     * Editor edits update currentBody only, and this flow changes when a load replaces the whole
     * body. _bodyHtml must stay declared after mailData and _chosenIdentity, since initialBody
     * reads them through fromIdentity during construction.
     */
    val bodyHtml: StateFlow<String> = _bodyHtml
    /**
     * The body that send and saveDraft use, starting as the signature body.
     */
    private var currentBody = _bodyHtml.value

    private val _attachments = MutableStateFlow<List<ComposeAttachmentRepresentation>>(emptyList())
    val attachments: StateFlow<List<ComposeAttachmentRepresentation>> = _attachments

    /** The mail answered or forwarded here, once loaded. */
    private var quotedMail: QuotedMail? = null

    /**
     * Compose state rather than a flow, so the screen's dialog reads it directly; it stays HIDE
     * until an add exceeds the quota.
     */
    val attachmentQuotaExceeded: MutableState<QuotaExceededUiState> = mutableStateOf(QuotaExceededUiState.HIDE)

    /**
     * No replay and room for one buffered value. tryEmit succeeds when the buffer has space, and a
     * value emitted with no collector is dropped.
     */
    private val _outcome = MutableSharedFlow<Outcome>(extraBufferCapacity = 1)
    val outcome: SharedFlow<Outcome> = _outcome

    /** The tracking label of the attachments' total size, in steps of 5 MB. */
    val clusteredAttachmentSize: String
        get() {
            // Integer division throughout: 12.5 MB of attachments gives 12, then 12 / 5 * 5 = 10,
            // so the label is attachmentsize=10-15mb. Anything under 1 MB gives 0-5mb.
            val megabytes = _attachments.value.sumOf { it.encodedSize } / BYTES_PER_MEGABYTE
            val lower = megabytes / SIZE_STEP_MB * SIZE_STEP_MB
            return "attachmentsize=$lower-${lower + SIZE_STEP_MB}mb"
        }

    /**
     * The chosen identity comes first, then the account's first stored identity, then one built
     * from the account. The getter computes this again on each read.
     */
    val fromIdentity: ComposeIdentity
        get() = _chosenIdentity.value ?: accountIdentities().firstOrNull()
            ?: composeMailPlugin.getAccount(mailData.accountId).accountInterfaceJava.let { account ->
                val email = account.email ?: account.loginName
                // Uses the login name when the account has no email, and 'Name <email>' only when
                // a name is set; a blank name gives the address alone.
                ComposeIdentity(
                    identity = if (account.name.isNullOrBlank()) email else "${account.name} <$email>",
                    address = email,
                    name = account.name.orEmpty(),
                    signature = account.signature.orEmpty(),
                    accountId = account.id
                )
            }

    /**
     * Each load launches its own coroutine and none waits for another. At most one of the first
     * two does anything, since their actions differ.
     */
    init {
        quoteMail()
        openStoredMail()
        loadIdentities()
    }

    fun chooseIdentity(identity: ComposeIdentity) {
        _chosenIdentity.value = identity
    }

    /**
     * Reads mailData's account on each call, so after openStoredMail changes it, that account's
     * identities apply.
     */
    private fun accountIdentities() = identityRepo.getComposeIdentities().filter { it.accountId == mailData.accountId }

    /** Stores the identities the account's identities service lists (named as the account when it gives no name). */
    private fun loadIdentities() {
        viewModelScope.launch {
            try {
                withContext(backgroundDispatcher) {
                    val response = composeCommunicatorProvider.getComposeServiceNetworkCommunicator(mailData.accountId).downloadIdentities()
                    // A failed response or a missing body stores nothing, and the list below is
                    // still refreshed.
                    val listed = response.body()?.identities.takeIf { response.isSuccessful }.orEmpty()
                    val account = composeMailPlugin.getAccount(mailData.accountId).accountInterfaceJava
                    // An identity without a display name takes the account's name, and every one
                    // gets the account's signature.
                    identityRepo.insertIdentitiesBlocking(*listed.map {
                        Identity(mailData.accountId, it.email, it.displayName ?: account.name.orEmpty(), account.signature.orEmpty())
                    }.toTypedArray())
                }
                // viewModelScope resumes on the main thread after the insert, so the new list
                // includes what was just stored.
                _identities.value = accountIdentities()
            } catch (e: Exception) {
                // Any failure, in the network or in storage, is logged and the stored list stays.
                Timber.w(e, "Identities of account %s not loaded", mailData.accountId)
            }
        }
    }

    /**
     * For an answer or a forward: loads the mail (its body downloaded when missing), quotes it
     * under the body and fills the recipient (answers) and the subject with its prefix; a forward
     * carries the mail's attachments.
     */
    private fun quoteMail() {
        val mailId = quotedMailId ?: return
        // Any other action with a mail id, such as resend, returns here and is left to
        // openStoredMail.
        val quotedMailAction = when (action) {
            ComposeActivityCompose.ACTION_REPLY, ComposeActivityCompose.ACTION_REPLY_ALL -> QuotedMailAction.ANSWERED
            ComposeActivityCompose.ACTION_FORWARD -> QuotedMailAction.FORWARDED
            else -> return
        }
        viewModelScope.launch {
            try {
                // Loading blocks, so it runs on the background dispatcher together with building
                // the quote.
                val (mail, quoted) = withContext(backgroundDispatcher) {
                    val mail = quoteMailLoader.loadMailEntity(mailId).blockingGet()
                    mail to quoteMailLoader.quoteMail(mail, mailId, quotedMailAction)
                }
                quotedMail = quoted
                if (quotedMailAction == QuotedMailAction.FORWARDED) {
                    // A forward takes over the mail's attachments and replaces any already set.
                    _attachments.value = withContext(backgroundDispatcher) { originalAttachments(mailId) }
                }
                if (quotedMailAction == QuotedMailAction.ANSWERED) {
                    to.value = mail.replyTo?.takeIf { it.isNotBlank() } ?: mail.from.orEmpty()
                    if (action == ComposeActivityCompose.ACTION_REPLY_ALL) {
                        cc.value = listOfNotNull(mail.to, mail.cc).filter { it.isNotBlank() }.joinToString(", ")
                    }
                }
                val prefix = if (quotedMailAction == QuotedMailAction.ANSWERED) REPLY_PREFIX else FORWARD_PREFIX
                // The prefix is always added, so answering 'Re: Hi' gives 'Re: Re: Hi'.
                subject.value = prefix + mail.subject.orEmpty()
                // The quoted content is given currentBody through setUserContent, and its string
                // form becomes both the sent and the shown body.
                quoted.content?.let { content ->
                    content.setUserContent(currentBody)
                    currentBody = content.toString()
                    _bodyHtml.value = currentBody
                }
            } catch (e: Exception) {
                // On failure the screen stays as a new mail.
                Timber.e(e, "Quoting mail %s failed", mailId)
            }
        }
    }

    /**
     * For a stored draft, or a mail to resend: fills the fields, the body and the attachments from
     * it. Saving a draft opened here updates that draft.
     */
    private fun openStoredMail() {
        // Chosen before launching so the lambda can run on the background dispatcher. An edit
        // without a draft id, or a resend without a mail id, does nothing.
        val load: () -> Pair<ComposeMailRepresentation, List<ComposeAttachmentRepresentation>> = when {
            action == ComposeActivityCompose.ACTION_EDIT_DRAFT && draftId != null -> {
                { draftHandler.loadDraft(draftId, fromIdentity) }
            }
            action == ComposeActivityCompose.ACTION_RESEND && quotedMailId != null -> {
                {
                    // A resent mail is converted like a draft and keeps its original attachments.
                    val mail = mailLoader.loadMail(quotedMailId).blockingGet()
                    mailEntityToDraftConverter.convertToComposeMailRepresentation(mail, fromIdentity) to originalAttachments(quotedMailId)
                }
            }
            else -> return
        }
        viewModelScope.launch {
            try {
                val (mail, attachments) = withContext(backgroundDispatcher) { load() }
                // Replaces mailData with the stored mail's own data and moves the account flow
                // with it.
                mailData = mail.composeMailData
                _accountIdOrDefaultFlow.value = mailData.accountId
                // Every field, the options included, is overwritten from the stored mail, even if
                // the user already typed in it.
                to.value = mail.toAddresses
                cc.value = mail.carbonCopyAddresses
                bcc.value = mail.blindCarbonCopyAddresses
                subject.value = mail.subject
                priority = mail.priorityCompose
                readReceipt = mail.readReceiptEnabled
                currentBody = mail.composeMailBody
                _bodyHtml.value = currentBody
                _attachments.value = attachments
            } catch (e: Exception) {
                Timber.e(e, "Opening the stored mail failed")
            }
        }
    }

    /** A stored mail's attachments, those on the device and those downloaded now, to send on with it. */
    private fun originalAttachments(mailId: Long): List<ComposeAttachmentRepresentation> =
        attachmentHandler.loadAttachments(mailId).blockingGet() + attachmentHandler.downloadMissingAttachments(mailId).blockingGet()

    /**
     * Records the edit only; no flow changes, so nothing recomposes.
     */
    fun onBodyChanged(html: String) {
        currentBody = html
    }

    /** Copies the picked files into the app's storage; too large a mail shows the quota dialog. */
    fun addAttachments(uris: List<Uri>) {
        // Copies run in the background, and files whose copy failed are left out without a
        // message.
        viewModelScope.launch {
            val copied = withContext(backgroundDispatcher) {
                localAttachmentHandler.copyUrisToAttachmentDir(uris).toList().blockingGet()
            }.filter { it.status == AttachmentCopyResultStatus.SUCCESS }
                .mapNotNull { it.composeAttachmentRepresentation }
            val all = _attachments.value + copied
            // The quota counts all attachments together. With 20 MB already attached and a 25 MB
            // quota, picking 6 MB more deletes the new copies, keeps the 20 MB and shows the
            // dialog.
            if (all.sumOf { it.encodedSize } > composeMailPlugin.getMailQuotaSizeInBytes(mailData.accountId)) {
                withContext(backgroundDispatcher) { copied.forEach(localAttachmentHandler::removeLocalAttachment) }
                // The upsell variant appears only where the plugin allows upselling for the
                // account.
                attachmentQuotaExceeded.value =
                    if (composeMailPlugin.isUpSellingPossible(mailData.accountId)) QuotaExceededUiState.SHOW_WITH_UPSELL
                    else QuotaExceededUiState.SHOW
            } else {
                _attachments.value = all
            }
        }
    }

    fun removeAttachment(attachment: ComposeAttachmentRepresentation) {
        // The first equal item leaves the list at once, and its file is deleted afterwards on the
        // background dispatcher.
        _attachments.value = _attachments.value - attachment
        viewModelScope.launch(backgroundDispatcher) { localAttachmentHandler.removeLocalAttachment(attachment) }
    }

    fun hideAttachmentQuotaExceeded() {
        attachmentQuotaExceeded.value = QuotaExceededUiState.HIDE
    }

    fun trackAttachmentQuotaUpsellDialog(trackerSection: TrackerSection, hasUpsell: Boolean) {
        viewModelScope.launch(backgroundDispatcher) {
            // This three-argument call resolves to another function, not to this member, and runs
            // on the background dispatcher.
            trackAttachmentQuotaUpsellDialog(this@ComposeViewModelCompose, hasUpsell, trackerSection)
        }
    }

    fun getIapEntryPoint(entryPoint: ComposeIapEntryPoint): String =
        composeMailPlugin.getIapEntryPointName(mailData.accountId, entryPoint)

    /** Queues the mail in the outbox (which sends it) and drops its draft. */
    fun send() {
        // If every line is blank, whitespace included, nothing is sent and NO_RECIPIENT goes out.
        if (listOf(to.value, cc.value, bcc.value).all { it.isBlank() }) {
            _outcome.tryEmit(Outcome.NO_RECIPIENT)
            return
        }
        // Queueing and flagging run in one background action, so a failure in either gives FAILED.
        runAction(Outcome.SENT) {
            mailSender.sendMail(currentMail(), _attachments.value, quotedMail)
            // Runs after queueing succeeds: the answered or forwarded mail gets the flag of its
            // action.
            quotedMail?.let { composeMailPlugin.setMailFlag(mailData.accountId, it.mailId, it.action) }
        }
    }

    fun saveDraft() {
        runAction(Outcome.DRAFT_SAVED) {
            // Keeping the returned id makes the next save or delete pass this draft through
            // mailData.
            val draftId = draftHandler.saveDraft(currentMail(), _attachments.value)
            mailData = mailData.copy(draftMailId = draftId)
        }
    }

    /**
     * Removes the mail's stored draft, here and on the server, with its local attachment copies.
     * The screen closes meanwhile, so the removal is not cancelled with it.
     */
    fun deleteDraft() {
        // Captured before launching, so the removal uses the state at the tap even after the
        // screen is gone.
        val mail = currentMail()
        val attachments = _attachments.value
        // No outcome is emitted, since the screen is already closing.
        viewModelScope.launch(backgroundDispatcher + NonCancellable) {
            try {
                draftHandler.deleteDraft(mail, attachments)
            } catch (e: Exception) {
                Timber.e(e, "Deleting the draft failed")
            }
        }
    }

    /**
     * Turns the action into exactly one outcome: the given success when it returns, FAILED on any
     * Exception.
     */
    private fun runAction(success: Outcome, action: suspend () -> Unit) {
        viewModelScope.launch {
            val outcome = try {
                withContext(backgroundDispatcher) { action() }
                success
            } catch (e: Exception) {
                Timber.e(e, "Compose action failed")
                Outcome.FAILED
            }
            // emit suspends until the buffer has space, unlike tryEmit in send.
            _outcome.emit(outcome)
        }
    }

    /**
     * A snapshot of the fields at call time; fromIdentity is resolved here, so a later identity
     * choice affects only later actions.
     */
    private fun currentMail() = ComposeMailRepresentation(
        fromIdentity = fromIdentity,
        toAddresses = to.value,
        carbonCopyAddresses = cc.value,
        blindCarbonCopyAddresses = bcc.value,
        subject = subject.value,
        messageWasForwarded = quotedMail?.action == QuotedMailAction.FORWARDED,
        priorityCompose = priority,
        readReceiptEnabled = readReceipt,
        composeMailBody = currentBody,
        composeMailData = mailData
    )

    /**
     * A present signature is placed after a signature separator line. No signature gives an empty
     * body, and a failing lookup is logged and treated the same.
     */
    private fun initialBody(): String = try {
        fromIdentity.signature.takeIf { it.isNotBlank() }?.let { "<br><br>-- <br>$it" }.orEmpty()
    } catch (e: Exception) {
        Timber.w(e, "No signature for account %s", mailData.accountId)
        ""
    }

    private companion object {
        const val BYTES_PER_MEGABYTE = 1024L * 1024L
        /**
         * Width of the buckets in clusteredAttachmentSize.
         */
        const val SIZE_STEP_MB = 5L
        const val REPLY_PREFIX = "Re: "
        const val FORWARD_PREFIX = "Fwd: "
    }
}
