/*
 * Runs the compose screen as a Compose UI over ComposeViewModelCompose. The text fields read and
 * write the view model's MutableStateFlows directly. The HTML body lives in one RichHtmlEditor
 * view, which reports its edits back through onBodyChanged. onCreate starts three collectors
 * before it sets the content, and the bottom sheets and dialogs call back into the listener
 * methods here, which hand their work to the view model. Outcomes come back as toasts, and only a
 * sent mail closes the screen. File picker results reach the view model only while an account is
 * still available.
 */
package com.meltarix.portal.android.mail.compose

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.chips.SuggestionResponse
import com.meltarix.portal.android.chips.SuggestionRetriever
import com.meltarix.portal.android.mail.compose.attachment.cloud.PickFileFromCloudActivityContract
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelper
import com.meltarix.portal.android.mail.compose.helper.SuggestionRetrieverImpl
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialog
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialog
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RichHtmlEditor
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentQuotaExceededDialogDisplay
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import de.web.mobile.android.mail.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The compose screen: sender, recipients (typed or picked from the contacts), subject, an HTML body,
 * attachments from the device, and sending or saving the mail as a draft. Its overflow sheet sets
 * the read receipt and the priority, saves or deletes the draft.
 */
class ComposeActivityCompose : AppCompatActivity(), AttachmentsBottomSheetDialogListener, OverflowMenuBottomSheetDialogListener,
    DeleteDraftDialogFragment.Listener {

    /**
     * This is a getter, so each access reads ComposeModule's current injection component rather
     * than a copy kept at construction.
     */
    private val composeComponent get() = ComposeModule.composeInjectionComponent

    /**
     * Lazy, so the component is first reached on use, after construction; onCreate needs it at
     * once for the PIN lock.
     */
    override val composeModulePlugin: ComposeModule.ComposeModulePlugin by lazy { composeComponent.composeModulePlugin }

    /**
     * A view model kept across recreation is returned as it is, so these extras only count when it
     * is first created. Each id extra equal to -1, which is also the default when it is absent,
     * becomes null. For example, an intent without EXTRA_DRAFT_ID gives draftId = null. The action
     * string decides in the view model whether the mail id is quoted or resent.
     */
    val viewModel: ComposeViewModelCompose by viewModels {
        composeComponent.composeViewModelComposeFactory.create(
            intent.getLongExtra(EXTRA_ACCOUNT_ID, NO_ACCOUNT_ID).takeIf { it != NO_ACCOUNT_ID },
            intent.action,
            intent.getLongExtra(EXTRA_MAIL_ID, NO_ACCOUNT_ID).takeIf { it != NO_ACCOUNT_ID },
            intent.getLongExtra(EXTRA_DRAFT_ID, NO_ACCOUNT_ID).takeIf { it != NO_ACCOUNT_ID }
        )
    }

    /**
     * Follows the view model's mailData, which openStoredMail replaces with the stored mail's
     * data. Callers therefore get the current account, which can differ from the intent's.
     */
    override val accountId: Long
        get() = viewModel.mailData.accountId

    /**
     * Set in onCreate before setContent; nothing may read it earlier.
     */
    lateinit var bodyEditor: RichHtmlEditor

    /** The recipient suggestion lookup of the account the mail is written from. */
    var suggestionRetriever: SuggestionRetriever? = null
        /**
         * Set only by addSuggestionRetriever; while it is null, RecipientField finds no
         * suggestions.
         */
        private set

    /**
     * One helper per recipient line, keyed by the same request codes that recipientField maps to
     * fields. RecipientField looks up with getValue, so every code it passes must be a key here.
     */
    private val contactPickers = mapOf(
        REQUEST_CONTACT_TO to ContactPickerHelper(REQUEST_CONTACT_TO, this),
        REQUEST_CONTACT_CC to ContactPickerHelper(REQUEST_CONTACT_CC, this),
        REQUEST_CONTACT_BCC to ContactPickerHelper(REQUEST_CONTACT_BCC, this)
    )

    /**
     * Registered as a property initializer, before the activity starts, as
     * registerForActivityResult requires. An empty list, as from a cancelled picker, adds nothing.
     */
    private val filePicker = registerForActivityResultRequireAccount(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) viewModel.addAttachments(uris)
    }

    /** The cloud's file picker answers with the chosen file's content URI, copied like a local file. */
    private val cloudFilePicker = registerForActivityResultRequireAccount(PickFileFromCloudActivityContract()) { result ->
        result?.data?.let { viewModel.addAttachments(listOf(it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asked first, before the editor, collectors or content exist.
        composeModulePlugin.showPinLockIfNeeded(this)
        // The editor is built once here, outside composition, and every text change updates the
        // view model's current body, which send and saveDraft read.
        bodyEditor = RichHtmlEditor(this).apply {
            setOnTextChangeListener { viewModel.onBodyChanged(it) }
        }
        // Each collector runs in lifecycleScope and stops when the activity is destroyed.
        val bodyHtmlCollector = BodyHtmlCollector(this)
        lifecycleScope.launch { viewModel.bodyHtml.collect { bodyHtmlCollector(it) } }
        lifecycleScope.launch { AccountIdSuggestionsObserver(this@ComposeActivityCompose).observe() }
        // The outcome flow keeps no replay, so an outcome emitted while no collector runs is not
        // seen.
        lifecycleScope.launch { viewModel.outcome.collect { onOutcome(it) } }
        setContent { MaterialTheme { ComposeScreen() } }
    }

    /**
     * Any MIME type; the gallery entry below limits the same launcher to images, so both share one
     * result path.
     */
    override fun onAttachFromPhoneClick() = filePicker.launch("*/*")

    override fun onAttachFromGalleryClick() = filePicker.launch("image/*")

    /**
     * The plugin builds the contract's input for the current account.
     */
    override fun onAttachFromCloudClick() =
        cloudFilePicker.launch(composeModulePlugin.getIntentDataForPickFileFromCloudActivityContract(accountId))

    override val isActiveReadReceipt: Boolean
        get() = viewModel.readReceipt

    /**
     * Always true here, so the overflow sheet offers saving the draft.
     */
    override val isSaveAsDraftVisible = true

    override fun getMailPriority() = viewModel.priority

    /**
     * Only stored; the value goes out with the next send or saveDraft through currentMail.
     */
    override fun onSetReadReceipt(active: Boolean) {
        viewModel.readReceipt = active
    }

    /**
     * Like the read receipt, this is read only when the mail is built.
     */
    override fun onSetMailPriority(priority: ComposeMailPriority) {
        viewModel.priority = priority
    }

    /** Asks first; once the user chose not to be asked again, the dialog deletes at once. */
    override fun onClickDelete() = DeleteDraftDialogFragment.newInstance().show(supportFragmentManager, DeleteDraftDialogFragment.TAG)

    override fun onClickSaveDraft() = viewModel.saveDraft()

    /**
     * The deletion is started before the screen closes; the view model runs it so that finish does
     * not stop it.
     */
    override fun deleteDraft() {
        viewModel.deleteDraft()
        finish()
    }

    /**
     * Replaces any earlier retriever, so suggestions come from the last account given.
     */
    fun addSuggestionRetriever(accountId: Long) {
        suggestionRetriever = SuggestionRetrieverImpl(composeComponent.outboxSyncModuleAdapter.getSuggestionCommunicator(accountId))
    }

    /** Opens the purchase screen at the given entry point, when the app offers one. */
    fun startIapActivity(entryPointName: String) {
        (composeModulePlugin.getEntryPointIntentData(accountId, entryPointName) as? Intent)?.let(::startActivity)
    }

    /**
     * Like registerForActivityResult, but the result is dropped when the account went away in
     * the meantime (then the login screen is shown and the screen closes).
     */
    fun <I, O> registerForActivityResultRequireAccount(
        contract: ActivityResultContract<I, O>,
        callback: (O) -> Unit
    ): ActivityResultLauncher<I> = registerForActivityResult(contract) { result ->
        if (composeModulePlugin.isAccountAvailable()) {
            // The account is checked when the result arrives, not when the picker was launched.
            callback(result)
        } else {
            // Without an account the result is dropped, the login screen opens and this screen
            // closes.
            startActivity(composeModulePlugin.createLoginScreenIntent(this))
            finish()
        }
    }

    /**
     * The contacts are picked only when every result is a grant; an empty array counts as not
     * granted. An unknown request code does nothing, because the map lookup gives null.
     */
    fun onRequestPermissionResult(grantResults: IntArray, requestCode: Int) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            contactPickers[requestCode]?.pickContacts()
        }
    }

    /** Adds the picked contact's first mail address to the recipient line of [requestCode]. */
    fun onContactPickResult(contactUri: Uri?, requestCode: Int) {
        // The contact id is the URI's last path segment, so a URI ending in /42 gives 42. A null
        // URI, a missing segment or a contact without a mail address ends here with no change.
        val address = contactUri?.lastPathSegment?.let(::emailOfContact) ?: return
        val field = recipientField(requestCode) ?: return
        field.value = listOf(field.value.trim().trimEnd(','), address).filter { it.isNotEmpty() }.joinToString(", ")
    }

    /**
     * Takes the first Email row of that contact id; the only projected column is the address,
     * hence index 0. use closes the cursor, and a null cursor or no rows gives null.
     */
    private fun emailOfContact(contactId: String): String? =
        contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS),
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }

    /**
     * The same code went into ContactPickerHelper, so a pick lands in the line whose button opened
     * it.
     */
    private fun recipientField(requestCode: Int): MutableStateFlow<String>? = when (requestCode) {
        REQUEST_CONTACT_TO -> viewModel.to
        REQUEST_CONTACT_CC -> viewModel.cc
        REQUEST_CONTACT_BCC -> viewModel.bcc
        else -> null
    }

    /**
     * The when covers every Outcome, so adding one to the enum needs a message here.
     */
    private fun onOutcome(outcome: ComposeViewModelCompose.Outcome) {
        val message = when (outcome) {
            ComposeViewModelCompose.Outcome.SENT -> R.string.compose_screen_sent
            ComposeViewModelCompose.Outcome.DRAFT_SAVED -> R.string.compose_screen_draft_saved
            ComposeViewModelCompose.Outcome.NO_RECIPIENT -> R.string.compose_screen_no_recipient
            ComposeViewModelCompose.Outcome.FAILED -> R.string.compose_screen_failed
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Only SENT closes the screen; after a failure or a missing recipient the user can keep
        // editing.
        if (outcome == ComposeViewModelCompose.Outcome.SENT) finish()
    }

    @Composable
    private fun ComposeScreen() {
        // Collected as state, so adding or removing an attachment recomposes the list below.
        val attachments by viewModel.attachments.collectAsState()
        Surface(modifier = Modifier.fillMaxSize()) {
            Column {
                // The attach button passes whether PGP is on for the account, and the sheet's
                // choices come back through the onAttach methods above. The more button opens the
                // overflow sheet, whose choices come back through the overflow listener members
                // here.
                TopAppBar(
                    title = { Text(stringResource(R.string.compose_screen_title)) },
                    actions = {
                        TextButton(onClick = {
                            AttachmentsBottomSheetDialog.newInstance(composeModulePlugin.isPgpEnabled(accountId))
                                .show(supportFragmentManager, AttachmentsBottomSheetDialog.TAG)
                        }) { Text(stringResource(R.string.compose_screen_attach)) }
                        TextButton(onClick = viewModel::saveDraft, modifier = Modifier.testTag(TAG_SAVE_DRAFT)) {
                            Text(stringResource(R.string.compose_screen_save_draft))
                        }
                        TextButton(onClick = viewModel::send, modifier = Modifier.testTag(TAG_SEND)) {
                            // Send returns nothing here; its result arrives through the outcome
                            // collector and onOutcome.
                            Text(stringResource(R.string.compose_screen_send))
                        }
                        TextButton(onClick = { OverflowMenuBottomSheetDialog().show(supportFragmentManager, OverflowMenuBottomSheetDialog.TAG) }) {
                            Text(stringResource(R.string.compose_screen_more))
                        }
                    }
                )
                // The whole form scrolls as one column, the body editor included, which has a
                // fixed height of 320 dp.
                Column(modifier = Modifier.padding(8.dp).verticalScroll(rememberScrollState())) {
                    FromField()
                    RecipientField(viewModel.to, R.string.compose_screen_to, REQUEST_CONTACT_TO, TAG_TO)
                    RecipientField(viewModel.cc, R.string.compose_screen_cc, REQUEST_CONTACT_CC, TAG_CC)
                    RecipientField(viewModel.bcc, R.string.compose_screen_bcc, REQUEST_CONTACT_BCC, TAG_BCC)
                    TextLine(viewModel.subject, R.string.compose_screen_subject, TAG_SUBJECT)
                    // Removing an attachment updates the list at once, and its local copy is
                    // deleted in the background.
                    attachments.forEach { attachment ->
                        Row {
                            Text(attachment.name, modifier = Modifier.weight(1f).padding(top = 12.dp))
                            TextButton(onClick = { viewModel.removeAttachment(attachment) }) {
                                Text(stringResource(R.string.compose_screen_remove_attachment))
                            }
                        }
                    }
                    // The factory hands over the one editor made in onCreate, so the typed body
                    // stays in that view.
                    AndroidView(factory = { bodyEditor }, modifier = Modifier.fillMaxWidth().height(320.dp))
                }
            }
        }
        val quotaUpgradeAction = AttachmentQuotaUpgradeAction(this)
        // The dialog follows viewModel.attachmentQuotaExceeded, which addAttachments sets when a
        // pick would exceed the quota.
        AttachmentQuotaExceededDialogDisplay(
            displayState = viewModel.attachmentQuotaExceeded,
            onUpgradeClicked = quotaUpgradeAction,
            onOkClicked = AttachmentQuotaOkAction(this),
            onDismissRequest = AttachmentQuotaDismissAction(this),
            trackDialogShown = AttachmentQuotaViewAction(this)
        )
    }

    /** The sender, and under it the account's other identities to choose from. */
    @Composable
    private fun FromField() {
        val identities by viewModel.identities.collectAsState()
        val chosen by viewModel.chosenIdentity.collectAsState()
        // Without a chosen identity, the view model's fallback is shown: the account's first
        // stored identity, or one built from the account.
        val from = chosen ?: viewModel.fromIdentity
        Text("${stringResource(R.string.compose_screen_from)}: ${from.identity}", modifier = Modifier.padding(vertical = 8.dp))
        // The current sender is left out by exact address, so only other identities are offered.
        // Tapping one makes it the sender, and it then drops out of this list.
        identities.filter { it.address != from.address }.forEach { identity ->
            Text(
                text = identity.identity,
                modifier = Modifier.fillMaxWidth().testTag(TAG_IDENTITY).clickable { viewModel.chooseIdentity(identity) }.padding(8.dp)
            )
        }
    }

    /**
     * A recipient line with the contact picker and, under it, the suggestion service's addresses
     * for the address being typed (the text after the last comma, from two characters on). A
     * suggestion taken replaces that text.
     */
    @Composable
    private fun RecipientField(value: MutableStateFlow<String>, label: Int, requestCode: Int, tag: String) {
        val text by value.collectAsState()
        var suggestions by remember { mutableStateOf(emptyList<SuggestionResponse>()) }
        LaunchedEffect(text) {
            val query = text.substringAfterLast(',').trim()
            suggestions = if (query.length < MIN_SUGGESTION_QUERY) {
                emptyList()
            } else {
                // A newer text cancels this wait, so the service is asked once typing pauses.
                delay(SUGGESTION_DELAY_MS)
                // Read after the wait, so a retriever set meanwhile is used; a null one gives an
                // empty list.
                val retriever = suggestionRetriever
                // The lookup runs on the IO dispatcher. Suggestions without an address, or whose
                // address is already in the line in any letter case, are dropped, and at most five
                // are kept.
                withContext(Dispatchers.IO) { retriever?.retrieveSuggestions(query) }.orEmpty()
                    .filter { !it.email.isNullOrBlank() && !text.contains(it.email!!, ignoreCase = true) }
                    .take(MAX_SUGGESTIONS)
            }
        }
        Row {
            Column(modifier = Modifier.weight(1f)) { TextLine(value, label, tag) }
            // This only asks for the contacts permission; the picker itself opens from
            // onRequestPermissionResult once everything is granted.
            TextButton(onClick = { contactPickers.getValue(requestCode).requestContactPermissions() }) {
                Text("+", modifier = Modifier.padding(top = 8.dp))
            }
        }
        suggestions.forEach { suggestion ->
            val email = suggestion.email.orEmpty()
            // Shows 'Name <address>' when a name is given, otherwise the address alone.
            Text(
                text = suggestion.name?.takeIf { it.isNotBlank() }?.let { "$it <$email>" } ?: email,
                modifier = Modifier.fillMaxWidth().testTag(TAG_SUGGESTION).clickable {
                    val typed = text.lastIndexOf(',').let { if (it < 0) "" else text.substring(0, it + 1) + " " }
                    value.value = "$typed$email, "
                    // Cleared at once; the changed text reruns the effect, whose empty query keeps
                    // the list empty.
                    suggestions = emptyList()
                }.padding(8.dp)
            )
        }
    }

    @Composable
    private fun TextLine(value: MutableStateFlow<String>, label: Int, tag: String) {
        val text by value.collectAsState()
        // Every keystroke goes straight into the flow the view model reads on send, and singleLine
        // keeps line breaks out.
        OutlinedTextField(
            value = text,
            onValueChange = { value.value = it },
            label = { Text(stringResource(label)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag(tag)
        )
    }

    companion object {
        const val EXTRA_ACCOUNT_ID = "accountId"
        /** The mail answered, forwarded or resent, with one of the actions below (the mail list's starter sends them). */
        const val EXTRA_MAIL_ID = "mailId"
        /** The stored draft that the edit-draft action opens. */
        const val EXTRA_DRAFT_ID = "draftId"
        /**
         * Reply, reply all and forward make the view model quote the mail id. Resend reloads that
         * mail, and edit draft reloads the draft id.
         */
        const val ACTION_REPLY = "com.meltarix.portal.compose.REPLY"
        const val ACTION_REPLY_ALL = "com.meltarix.portal.compose.REPLY_ALL"
        const val ACTION_FORWARD = "com.meltarix.portal.compose.FORWARD"
        const val ACTION_RESEND = "com.meltarix.portal.compose.RESEND"
        const val ACTION_EDIT_DRAFT = "com.meltarix.portal.compose.EDIT_DRAFT"
        /**
         * The same -1 also marks a missing mail id and draft id.
         */
        private const val NO_ACCOUNT_ID = -1L
        /**
         * Keys of contactPickers and of recipientField.
         */
        private const val REQUEST_CONTACT_TO = 1
        private const val REQUEST_CONTACT_CC = 2
        private const val REQUEST_CONTACT_BCC = 3
        /**
         * Test tags that UI tests find the fields and buttons by.
         */
        const val TAG_TO = "compose_to"
        const val TAG_CC = "compose_cc"
        const val TAG_BCC = "compose_bcc"
        const val TAG_SUBJECT = "compose_subject"
        const val TAG_SEND = "compose_send"
        const val TAG_SAVE_DRAFT = "compose_save_draft"
        const val TAG_SUGGESTION = "compose_suggestion"
        const val TAG_IDENTITY = "compose_identity"
        /**
         * A query needs at least this many characters, at most MAX_SUGGESTIONS are shown, and the
         * lookup waits SUGGESTION_DELAY_MS after typing stops.
         */
        private const val MIN_SUGGESTION_QUERY = 2
        private const val MAX_SUGGESTIONS = 5
        private const val SUGGESTION_DELAY_MS = 300L

        /** The screen for a new mail; without [accountId] it is written from the default account. */
        @JvmStatic
        fun createIntent(context: Context, accountId: Long? = null): Intent =
            Intent(context, ComposeActivityCompose::class.java).apply {
                // With no account id no extra is put, so the activity reads -1 and the view model
                // takes the default account.
                accountId?.let { putExtra(EXTRA_ACCOUNT_ID, it) }
            }
    }
}
