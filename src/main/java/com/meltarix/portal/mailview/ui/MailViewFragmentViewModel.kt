/*
 * Drives the detail screen for one mail and exposes everything it shows as LiveData for a fragment
 * to observe. Mail objects arrive from the module adapter's mail flow, or through the reload queue
 * that `reloadMail` feeds, and every one of them passes through `initMail`. Mails whose type is
 * the email type go to the item converter, the disposition check and the body loader; all other
 * types are treated as inbox ads. The PGP delegates' Rx processors are bridged into LiveData, and
 * a decrypted body causes the mail to be reloaded. User actions (star, move, spam, unsubscribe,
 * attachments, read receipts) enqueue adapter commands and tracking. The screen state is shared
 * across calls in mutable fields such as `currentMail`, `accountId`, `loadedBody` and the
 * decryption flags, and most actions need `currentMail` to be set first.
 */
package com.meltarix.portal.mailview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.mailsync.response.Loading
import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.Tracking2ListType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.model.AttachmentSaveToCloudEventData
import com.meltarix.portal.mailview.model.MailViewAttachment
import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import com.meltarix.portal.mailview.model.MailViewPublicKeyAttachmentEvent
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.mailview.viewitem.AskForPasswordViewItem
import com.meltarix.portal.mailview.viewitem.DecryptionErrorViewItem
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import com.meltarix.portal.mailview.viewitem.LoadingViewItem
import com.meltarix.portal.mailview.viewitem.MailBodyItem
import com.meltarix.portal.mailview.viewitem.MailViewItem
import com.meltarix.portal.mailview.viewitem.PgpSignatureViewItem
import com.meltarix.portal.mailview.viewitem.PublicKeyImportWidgetItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.awaitSingle
import timber.log.Timber

/**
 * `init` starts collectors on both PGP delegates, and `initPgpInviteDelegate` dereferences
 * `pgpInviteDelegate` with `!!`. So a null invite delegate makes construction throw. `mailId` is
 * used only for the initial mail subscription and for the fallback fetch in `loadMail`; every
 * later lookup goes through `currentMail`.
 */
@SuppressLint("CheckResult")
class MailViewFragmentViewModel(
    private val mailId: Long,
    private val mailViewItemConverter: MailViewItemConverter,
    private val preferences: PreferencesInterface,
    private val externalContentManager: ExternalContentManager,
    private val inlineResourceConverter: InlineResourceConverter,
    private val pgpInviteDelegate: PgpInviteDelegate?,
    private val pgpBodyDelegate: PgpBodyDelegate,
    private val mailPrinter: MailPrinter,
    private val folder: Folder?,
    private val accountManager: AccountManager,
    private val moduleAdapter: MailViewModuleAdapter,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    /**
     * Assigned only in `initMail`, and it can become null again if a null mail is posted. Most
     * actions below read it with `!!`, so they throw if they run before the first mail arrives.
     */
    var currentMail: Mail? = null
        private set
    /**
     * Stays 0 until the first non-null mail sets it. `account`, tracking and the enqueued commands
     * all rely on this value.
     */
    var accountId: Long = 0
        private set
    /**
     * Ensures the unread-to-read command is enqueued at most once for each ViewModel, however
     * often `markMailAsRead` is called.
     */
    private var alreadyMarkedAsRead = false
    /**
     * Set once the PGP body delegate posts a decrypted body. It is then copied into every later
     * MailViewItem, and it stops `loadMailBody` from starting decryption again.
     */
    private var isSuccessfulDecrypted = false
    var pendingAttachmentDetails: PendingAttachmentDetail? = null
    /**
     * Throws if no mail has been loaded yet.
     */
    val folderId: Long
        get() = currentMail!!.folderId
    val isStarred: Boolean
        get() = currentMail != null && currentMail!!.isStarred

    // Mail ids to reload; only the most recent pending id is kept
    private val processor = MutableSharedFlow<Long>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Written on the main thread by `processMail`. The link-click tracking methods read the
     * current value synchronously, so those methods do nothing until the first conversion has
     * completed.
     */
    private val _mailLiveData = MutableLiveData<MailViewItem?>()
    val mailLiveData: LiveData<MailViewItem?>
        get() = _mailLiveData

    private val _saveAttachmentToFileStatusLiveData = MutableLiveData<Event<AttachmentStatusAndPosition>>()
    val saveAttachmentToFileStatusLiveData: LiveData<Event<AttachmentStatusAndPosition>>
        get() = _saveAttachmentToFileStatusLiveData

    private val _saveToCloudLiveData = MutableLiveData<Event<AttachmentSaveToCloudEventData>>()
    val saveToCloudLiveData: LiveData<Event<AttachmentSaveToCloudEventData>>
        get() = _saveToCloudLiveData

    private val _attachmentErrorLiveData = MutableLiveData<Event<Int>>()
    val attachmentErrorLiveData: LiveData<Event<Int>>
        get() = _attachmentErrorLiveData

    private val _inboxAdLiveData = MutableLiveData<InboxAdViewItem?>()
    val inboxAdLiveData: LiveData<InboxAdViewItem?>
        get() = _inboxAdLiveData

    private val _keyImportWidgetLiveData = MutableLiveData<PublicKeyImportWidgetItem?>()
    val keyImportWidgetLiveData: LiveData<PublicKeyImportWidgetItem?>
        get() = _keyImportWidgetLiveData

    /**
     * Holds string resource ids for one-off messages. Because it is a SingleLiveData,
     * `showLastError` can re-post the same id and have it delivered again.
     */
    internal val _messageLiveData = SingleLiveData<Int?>()
    val messageLiveData: LiveData<Int?>
        get() = _messageLiveData

    private val _pgpSignatureLiveData = MutableLiveData<PgpSignatureViewItem?>()
    val pgpSignatureLiveData: LiveData<PgpSignatureViewItem?>
        get() = _pgpSignatureLiveData

    private val _mailBodyItem = MutableLiveData<MailBodyItem?>()
    val mailBodyItem: LiveData<MailBodyItem?>
        get() = _mailBodyItem

    /**
     * Records that the user has asked for external content on this mail. It keeps the load-content
     * hint hidden on later passes through `handleExternalContent`.
     */
    private var showExternalContentForMail = false
    private val _loadExternalContent = MutableLiveData<Boolean?>()
    val loadExternalContent: LiveData<Boolean?>
        get() = _loadExternalContent

    private val _loadExternalContentView = MutableLiveData<Int?>()
    val loadExternalContentView: LiveData<Int?>
        get() = _loadExternalContentView

    private val _dispositionNotification = SingleLiveData<Boolean?>()
    val dispositionNotification: LiveData<Boolean?>
        get() = _dispositionNotification

    private val _dispositionNotificationHandledLiveData = SingleLiveData<Boolean?>()
    val dispositionNotificationHandledLiveData: LiveData<Boolean?>
        get() = _dispositionNotificationHandledLiveData

    /**
     * Starts with a non-loading item, so no spinner shows before a download is requested.
     */
    private val _loadingViewLiveData = MutableLiveData<LoadingViewItem?>(LoadingViewItem(false, 0))
    val loadingViewLiveData: LiveData<LoadingViewItem?>
        get() = _loadingViewLiveData

    private val _decryptionErrorLiveData = MutableLiveData<DecryptionErrorViewItem?>()
    val decryptionErrorLiveData: LiveData<DecryptionErrorViewItem?>
        get() = _decryptionErrorLiveData

    private val _askForPasswordViewItemLiveData = SingleLiveData<AskForPasswordViewItem?>()
    val askForPasswordViewItemLiveData: LiveData<AskForPasswordViewItem?>
        get() = _askForPasswordViewItemLiveData

    private val _askForPgpActivationView = SingleLiveData<Boolean?>()
    val askForPgpActivationView: LiveData<Boolean?>
        get() = _askForPgpActivationView

    private val _unsubscribeUriEvent = MutableLiveData<Event<String>>()
    val unsubscribeUriEvent: LiveData<Event<String>>
        get() = _unsubscribeUriEvent

    /**
     * Holds only non-inline attachments. The list is rebuilt by `loadAttachments` after every load
     * or reload.
     */
    private val _attachmentsLiveData = MutableLiveData<MutableList<MailViewAttachmentListItemRepresentation>?>()
    val attachmentsLiveData: LiveData<MutableList<MailViewAttachmentListItemRepresentation>?>
        get() = _attachmentsLiveData

    private val _pgpKeyImportLiveData = MutableLiveData<Event<MailViewPublicKeyAttachmentEvent>>()
    val pgpKeyImportLiveData: LiveData<Event<MailViewPublicKeyAttachmentEvent>>
        get() = _pgpKeyImportLiveData

    private val _smartHeaderInfoLiveData = MutableLiveData<Event<SmartHeaderFragmentData>>()
    val smartHeaderInfoLiveData: LiveData<Event<SmartHeaderFragmentData>>
        get() = _smartHeaderInfoLiveData

    private val _currentMailLiveData = MutableLiveData<Mail?>(null)
    val currentMailLiveData: LiveData<Mail?>
        get() = _currentMailLiveData

    private val _folderTypeLiveData = MutableLiveData<FolderType>()
    /**
     * The identity map exposes the posted folder type as read-only LiveData. It emits only while
     * it has an observer, which the self-removing observers in `trackTrustedMail` and
     * `handleDispositionPart` provide.
     */
    val folderTypeLiveData: LiveData<FolderType> = _folderTypeLiveData.map { it }

    /**
     * Guards `downloadEmailBody` so only one body download runs at a time. It is cleared on both
     * success and error.
     */
    private val bodyDownloadRunning = AtomicBoolean(false)
    var isMailEncrypted = false
        private set
    /**
     * True once a body has been handed off for display, or once a decrypt has been started. Codes
     * 3 and unknown codes leave it false, so the next mail update tries again.
     */
    internal var loadedBody = false
    var isInboxAd = false
        private set

    private var isMenuOpened = false
    private var previewErrorShown = false
    private var isFragmentVisible = false
    /**
     * When true, `displayMail` rewrites the local body URI through the inline resource converter,
     * and `triggerInlineAttachmentDownload` returns early.
     */
    internal var inlineAttachmentsLoaded = false
    /**
     * Chooses the list type that `getFolderNameAndListType` reports; it is UNKNOWN until a caller
     * sets it.
     */
    var folderOfOrigin: OpenedFrom = OpenedFrom.UNKNOWN

    object BodyDownloadedMismatchException : Exception() {
        const val MESSAGE = "Mismatch in loadMailBody() due to getBodyDownloaded(), possible blank screen"
    }

    /**
     * Each collector started here runs in its own viewModelScope coroutine and lives until the
     * ViewModel is cleared. `subscribeToMailUpdates` feeds the initial mail and every later change
     * through `initMail`.
     */
    init {
        initProcessor()
        initPgpInviteDelegate()
        initPgpBodyDelegate()
        subscribeToMailUpdates(mailId)
    }

    /**
     * Looked up again from preferences on each access. It is null while `accountId` matches no
     * account, for example while it is still 0.
     */
    private val account: AccountInterfaceJava?
        get() = preferences.getAccount(accountId)

    /**
     * Forwards the invite delegate's key-import widget items and message ids into their LiveData.
     */
    private fun initPgpInviteDelegate() = with(pgpInviteDelegate!!) {
        importWidgetItemProcessor.asFlow().safeCollect { _keyImportWidgetLiveData.postValue(it) }
        messageProcessor.asFlow().safeCollect { _messageLiveData.postValue(it) }
    }

    /**
     * Forwards each of the body delegate's processors into its matching LiveData.
     */
    private fun initPgpBodyDelegate() = with(pgpBodyDelegate) {
        askForPasswordViewItemProcessor.asFlow().safeCollect { _askForPasswordViewItemLiveData.postValue(it) }
        decryptionErrorViewItemProcessor.asFlow().safeCollect { _decryptionErrorLiveData.postValue(it) }
        loadingViewItemProcessor.asFlow().safeCollect { _loadingViewLiveData.postValue(it) }
        mailBodyViewItemProcessor.asFlow().safeCollect {
            // A decrypted body is posted directly, then the decryption is tracked and the flag is
            // set. After that `reloadMail` re-runs conversion so the new item carries
            // `isSuccessFullyDecrypted`. `loadMailBody` then returns early because `loadedBody` is
            // already true, which keeps the decrypted body on screen.
            _mailBodyItem.postValue(it)
            moduleAdapter.callTracker(this@MailViewFragmentViewModel.accountId, MailViewTrackerSections.PGP_MAIL_DECRYPTED)
            isSuccessfulDecrypted = true
            reloadMail()
        }
        pgpSignatureViewItemProcessor.asFlow().safeCollect { _pgpSignatureLiveData.postValue(it) }
    }

    /**
     * Consumes ids queued by `reloadMail` on the background dispatcher. A failed fetch is logged
     * and turned into null, and `filterNotNull` drops it, so one bad id does not end the stream.
     * `collectLatest` hands each fetched mail to `initMail`.
     */
    private fun initProcessor() {
        viewModelScope.launch(backgroundDispatcher) {
            processor.map { loadedId ->
                try {
                    moduleAdapter.getMailBlocking(loadedId)
                } catch (exception: Exception) {
                    Timber.e(exception, "Error loading mail %s", loadedId)
                    null
                }
            }
                .filterNotNull()
                .catch { exception ->
                    Timber.e(exception, "Error initializing the mail processor")
                }
                .collectLatest { mail -> initMail(mail) }
        }
    }

    /**
     * Every emission of the adapter's mail flow, including later changes to the stored mail,
     * re-runs the whole `initMail` pipeline.
     */
    private fun subscribeToMailUpdates(mailId: Long) {
        moduleAdapter.getMailFlow(mailId)
            .safeCollect { mail ->
                initMail(mail)
            }
    }

    /**
     * Runs for both the mail flow and the reload queue. It stores and posts the mail and refreshes
     * the folder type, even when the mail is null. Only a non-null mail updates `accountId` and is
     * dispatched.
     */
    private fun initMail(mail: Mail?) {
        Timber.d("MailId: " + currentMail?.id + " Loaded new Mail: : " + mail)
        currentMail = mail
        _currentMailLiveData.postValue(mail)
        updateMailFolder(mail)
        if (mail != null) {
            accountId = mail.accountId
            when {
                // The type check ignores case, so "email" and "EMAIL" both take the mail path. Any
                // other type, including null, is treated as an inbox ad.
                MessageType.EMAIL.text.equals(mail.mailType, true) -> processMail(mail)
                else -> processInboxAd(mail)
            }
        }
    }

    /**
     * Clears the inbox-ad flag and passes the mail to the invite delegate. It then builds the view
     * item off the main thread.
     */
    private fun processMail(mail: Mail) {
        isInboxAd = false
        pgpInviteDelegate!!.handlePGPInvite(mail)
        viewModelScope.launch(backgroundDispatcher) {
            val mailViewItem: MailViewItem
            try {
                mailViewItem = mailViewItemConverter.fromMailToMailViewItem(mail, folder)
            } catch (exception: Exception) {
                // If conversion fails, the failure is reported and nothing is posted, so the
                // previous item stays on screen.
                moduleAdapter.submitHandledCrash(exception, "Failure in processMail")
                return@launch
            }
            mailViewItem.isSuccessFullyDecrypted = isSuccessfulDecrypted
            // This must be set before `loadMailBody` runs, because that method uses it to decide
            // between decrypting and displaying.
            isMailEncrypted = mailViewItem.isEncrypted
            // These LiveData writes use `value`, so they have to run on Main. The disposition
            // check and body loading follow the item update in that order.
            launch(Dispatchers.Main) {
                _mailLiveData.value = mailViewItem
                handleDispositionPart(mail)
                loadMailBody(mail)
            }
        }
    }

    /**
     * Looks up the ad by the mail's uid on the background dispatcher. If no ad is stored, an empty
     * error body is shown instead (code 4 via `showBodyCouldNotBeDownloaded(null)`).
     */
    private fun processInboxAd(mail: Mail) {
        isInboxAd = true

        safeLaunch(backgroundDispatcher, errorBody = { exception ->
            Timber.e(exception.cause, " Error in show processInboxAd")
        }, launchBody = {
            val inboxAd: InboxAdData? = moduleAdapter.getInboxAdByUuidBlocking(mail.uid)
            inboxAd?.let {
                launch(Dispatchers.Main) {
                    _inboxAdLiveData.value = mailViewItemConverter.fromMailToInboxAdViewItem(mail, it)
                }
            } ?: showBodyCouldNotBeDownloaded(null)
        })
    }

    /**
     * Waits for the next folder type, then removes itself, so each call tracks at most once. Only
     * mails flagged trusted with a logo id are tracked, and a missing check id is sent as an empty
     * string.
     */
    fun trackTrustedMail() {
        folderTypeLiveData.observeForever(object : Observer<FolderType> {
            override fun onChanged(folderType: FolderType) {
                folderTypeLiveData.removeObserver(this)
                val mail = currentMail!!
                val trustedLogoId = mail.trustedLogoId
                if (mail.isTrusted == true && trustedLogoId != null) {
                    val trustedCheckId = mail.trustedCheckId
                    moduleAdapter.trackingTrustedMail(
                        trustedLogoId, trustedCheckId.orEmpty(), MailViewTrackerSections.TRUSTED_MAILDETAIL, folderType, mail.accountId
                    )
                }
            }
        })
    }

    /**
     * Tracks only when the id passed from the list matches the current mail and both trusted
     * fields are set. Any exception, including a missing mail, is logged and swallowed.
     */
    fun trackPGAMail(pgaMailIdComeFromMailListForTrack: Long) {
        try {
            Timber.d("currentMail.getId(): %s", currentMail!!.id)
            val mail = currentMail!!
            if (pgaMailIdComeFromMailListForTrack == mail.id && mail.isTrusted != null && mail.trustedLogoId != null) {
                moduleAdapter.trackingPGAMail(pgaMailIdComeFromMailListForTrack, MailViewTrackerSections.PGA_MAILDETAIL)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error tracking PGA mail")
        }
    }

    @JvmOverloads
    fun trackMailAction(
        trackerSection: HostTrackerSection, additionalLabels: String = "",
        tracking2Info: List<AdditionalTracking2Info> = emptyList()
    ) = safeLaunch(backgroundDispatcher, errorBody = { exception ->
        Timber.e(exception, "Error tracking mail action")
    }, launchBody = {
        val folderType = moduleAdapter.getFolderType(folder)
        moduleAdapter.trackSingleMailAction(
            trackerSection, folderType, getMailId(), accountId, additionalLabels, tracking2Info
        )
    })

    /**
     * Example: opened from the mail list with a non-virtual folder gives PHYSICAL_FOLDER. The same
     * origin with a virtual or null folder gives VIRTUAL_FOLDER, and SEARCH origin gives SEARCH
     * whatever the folder. The name is null when there is no folder.
     */
    fun getFolderNameAndListType(): Pair<String?, Tracking2ListType> {
        val mailListFolderName = folder?.let { moduleAdapter.getFolderName(it) }
        val listType = when {
            folderOfOrigin == OpenedFrom.MAIL_LIST && folder != null && !folder.isVirtual() -> Tracking2ListType.PHYSICAL_FOLDER
            folderOfOrigin == OpenedFrom.SEARCH -> Tracking2ListType.SEARCH
            else -> Tracking2ListType.VIRTUAL_FOLDER
        }
        return Pair(mailListFolderName, listType)
    }

    /**
     * Allowed only when brain tracking is enabled for the account and the mail has a smart header
     * other than NONE or IMPORTANT. The `!!` requires a resolved account.
     */
    private fun isTrackingMailBodyLinkAllowed(mailViewItem: MailViewItem): Boolean {
        return moduleAdapter.isBrainTrackingAllowed(account!!.id) && isSmartMail(mailViewItem)
    }

    /**
     * Does nothing until a mail item and a folder exist. The generic click tracking and the
     * trusted PGA click tracking run as independent coroutines, and the PGA one runs only when
     * both trusted ids are present.
     */
    fun trackMailBodyLinkClick() {
        val mailViewItem = _mailLiveData.value

        if (mailViewItem == null || folder == null || !isTrackingMailBodyLinkAllowed(mailViewItem)) {
            return
        }

        safeLaunch(backgroundDispatcher, launchBody = {
            moduleAdapter.trackSingleMailAction(
                MailViewTrackerSections.MAILVIEW_CLICK_BODY_LINK, moduleAdapter.getFolderServiceType(folder), getMailId(), accountId
            )
        })

        val trustedLogoId: String? = mailViewItem.trustedLogoId
        val trustedCheckId: String? = mailViewItem.trustedCheckId
        // Every "../../Mail/" occurrence is removed from the uid before it is sent to PGA
        // tracking.
        val mailUid = mailViewItem.mailUid.replace("../../Mail/", "")

        if (trustedLogoId != null && trustedCheckId != null) {
            safeLaunch(backgroundDispatcher, errorBody = { exception ->
                Timber.e(exception, "Error tracking PGA mail link click")
            }, launchBody = {
                moduleAdapter.trackingPGAMailLinkClick(trustedLogoId, trustedCheckId, mailUid, accountId)
            })
        }
    }

    fun trackMailBodyEsimLinkClick(additionalLabels: String) {
        val mailViewItem = _mailLiveData.value

        // Unlike body-link tracking, this does not require a smart header; it only needs brain
        // tracking, a mail item and a folder.
        if (moduleAdapter.isBrainTrackingAllowed(account!!.id) && mailViewItem != null && folder != null) {
            safeLaunch(backgroundDispatcher, launchBody = {
                moduleAdapter.trackSingleMailAction(
                    MailViewTrackerSections.MAILVIEW_CLICK_ESIM_LINK,
                    moduleAdapter.getFolderServiceType(folder),
                    getMailId(),
                    accountId,
                    additionalLabels
                )
            })
        }
    }

    /**
     * Stops any running decryption, deletes the temporary inlined body, disposes the invite
     * delegate's subscriptions and clears the adapter's displayed-state record for the last mail.
     */
    override fun onCleared() {
        pgpBodyDelegate.cancelDecryption()
        cleanTempBodyFile()
        pgpInviteDelegate?.clearDisposables()
        currentMail?.let { moduleAdapter.invalidateDisplayedMailStateFor(it.id) }
    }

    /**
     * Deletes only a file whose name starts with "inlined_body_". Any other file behind the body
     * URI is left in place.
     */
    private fun cleanTempBodyFile() {
        _mailBodyItem.value?.let { body ->
            if (body.bodyUri.isPresent) {
                val path = Uri.parse(body.bodyUri.value).path
                path?.let {
                    val file = File(it)
                    if (file.name.startsWith("inlined_body_")) {
                        Timber.d("Clean up file: %s - %s", file, file.delete())
                    }
                }
            }
        }
    }

    fun setFragmentVisible(fragmentVisible: Boolean) {
        isFragmentVisible = fragmentVisible
    }

    fun isSpamFolderAvailable(): Boolean {
        return moduleAdapter.isSpamFolderAvailable(account)
    }

    /**
     * Posts the folder type of the given mail from a coroutine. A failure, including a null mail,
     * is logged by `safeLaunch` and no type is posted.
     */
    private fun updateMailFolder(mail: Mail?): Unit = safeLaunch(launchBody = {
        _folderTypeLiveData.postValue(moduleAdapter.getFolderType(mail!!.folderId))
    })

    /**
     * Throws if no mail is loaded. An empty or null unsubscribe URI counts as not unsubscribeable.
     */
    val isUnsubscribeableNewsletter: Boolean
        get() = !StringUtils.isEmpty(currentMail!!.newsletterUnsubscribeUri)

    /**
     * Printing needs a body URI and a non-encrypted mail. Otherwise a message id is posted and no
     * print job starts.
     */
    fun printMail(subject: String, from: String, to: String, timeStamp: String, context: Context) {
        val mailBodyItem = _mailBodyItem.value
        if (mailBodyItem != null && mailBodyItem.bodyUri.isPresent) {
            if (!isMailEncrypted) {
                mailPrinter.startPrintJob(mailBodyItem.bodyUri.value, subject, from, to, timeStamp, context)
                trackMailAction(MailViewTrackerSections.MAILVIEW_PRINT)
            } else {
                _messageLiveData.postValue(R.string.mail_view_encrypted_printing_not_supported)
            }
        } else {
            _messageLiveData.postValue(R.string.mail_view_printing_not_possible)
        }
    }

    /**
     * Flips the flag on the local mail object first, so `isStarred` reflects it at once, then
     * enqueues the command and tracks the new state.
     */
    fun toggleStar() {
        val isStar = !currentMail!!.isStarred
        currentMail!!.isStarred = isStar
        moduleAdapter.enqueueToggleStarCommand(currentMail!!.accountId, currentMail!!.id, isStar)
        trackMailAction(
            if (isStar) MailViewTrackerSections.MAILVIEW_FAVORITE_ENABLE else MailViewTrackerSections.MAILVIEW_FAVORITE_DISABLE
        )
    }

    fun deleteMail() {
        moduleAdapter.enqueueDeleteMessageByIdCommand(accountId, currentMail!!.id)
    }

    /**
     * Reuses the current mail if one is loaded, and otherwise fetches the constructor's id. Either
     * way it re-runs `initMail` and then refreshes attachments.
     */
    fun loadMail() {
        safeLaunch(launchBody = {
            var mail = currentMail
            if (mail != null) {
                Timber.d("Starting to load new mail %s", mail.id)
            } else {
                Timber.d("Starting to load new mail %s", mailId)
                mail = moduleAdapter.getMailBlocking(mailId)
            }
            initMail(mail)
            loadAttachments()
        })
    }

    internal fun reloadMail() {
        Timber.d("Reload mail %s", currentMail!!.id)
        // `tryEmit` never suspends. The single buffer slot drops the oldest entry, so a burst of
        // reloads collapses to the latest id.
        processor.tryEmit(currentMail!!.id)
        loadAttachments()
    }

    fun triggerInlineAttachmentDownload() {
        // The completion (which renders the body again with the downloaded images) and the error
        // callback both set the flag, so a failed download is not retried by this method.
        if (inlineAttachmentsLoaded) {
            return
        }
        // The download runs as a coroutine. The adapter is given three callbacks, and the last of
        // these sets the flag.
        safeLaunch(launchBody = {
            moduleAdapter.downloadInlineAttachments(currentMail!!.id,
                {},
                ReloadMailAfterInlineDownload(this@MailViewFragmentViewModel),
                { inlineAttachmentsLoaded = true }
            )
        })
    }

    /**
     * The flag and the hidden hint are set at once, before the per-mail preference is persisted in
     * the background.
     */
    fun setLoadExternalContentForMail() {
        showExternalContentForMail = true
        // the web view lets external content in before the fragment reloads it
        _loadExternalContent.value = true
        _loadExternalContentView.value = View.GONE
        safeLaunch(backgroundDispatcher, launchBody = { moduleAdapter.setShowPicturesForMail(currentMail!!.id, true) })
    }

    private fun loadMailBody(mail: Mail) {
        // The body is rendered at most once per ViewModel. Later updates of the same mail skip
        // this, except a body shown as not downloaded, which is rendered again once it is stored.
        if (loadedBody && !(mail.bodyDownloaded in 1..2 && _mailBodyItem.value?.isError == true)) return
        // Routing by `bodyDownloaded`: 1, 2, 4 and 5 display the body, 0 posts an empty item, 3
        // posts an item but leaves `loadedBody` false, and any other value posts nothing.
        Timber.d("Loading mail body for id: %s ", mail.id)
        val bodyDownloaded = mail.bodyDownloaded
        if ((bodyDownloaded == 1) || (bodyDownloaded == 2) || (bodyDownloaded == 5) || (bodyDownloaded == 4)) {
            // a downloaded PGP body is shown once decrypted (the decryption posts it)
            if (bodyDownloaded == 1 && isMailEncrypted && !isSuccessfulDecrypted) startDecrypting(null, false) else displayMail(mail)
            loadedBody = true
            Timber.d("Loaded mail body for id: %s ", mail.id)
        } else if (bodyDownloaded == 0) {
            // Code 0 clears the spinner and posts an empty item carrying the code, so the fragment
            // can offer a download.
            _loadingViewLiveData.postValue(LoadingViewItem(false, 0))
            _mailBodyItem.postValue(MailBodyItem(null, null, mail.bodyDownloaded!!))
            loadedBody = true
            Timber.d("Loaded mail body for id: %s ", mail.id)
        } else if (bodyDownloaded == 3) {
            _mailBodyItem.postValue(MailBodyItem(null, null, mail.bodyDownloaded!!))
            Timber.d("Still downloading mail body for id: %s ", mail.id)
        }
    }

    /**
     * `compareAndSet` makes overlapping calls return without doing anything until the running
     * download finishes or fails. The spinner is shown only while no body has been rendered yet.
     */
    fun downloadEmailBody() {
        if (bodyDownloadRunning.compareAndSet(false, true)) {
            if (!loadedBody) {
                _loadingViewLiveData.postValue(LoadingViewItem(true, 0))
            }
            Timber.d("Downloading mail body for id: %s ", currentMail!!.id)
            viewModelScope.launch {
                moduleAdapter.downloadMailBody(currentMail!!.id)
                    .asFlow()
                    .catch { exception ->
                        Timber.e(exception, "Error in downloadEmailBody()")
                        bodyDownloadRunning.set(false)
                        showBodyCouldNotBeDownloaded(currentMail)
                    }
                    .collect {
                        bodyDownloadRunning.set(false)
                    }
            }
        }
    }

    /**
     * With a mail, the stored text body is shown asynchronously; without one, an empty item with
     * code 4 is posted. When online, the error message is posted on every call. When offline, the
     * preview notice is shown only once per ViewModel.
     */
    fun showBodyCouldNotBeDownloaded(mail: Mail?) {
        mail?.let {
            fetchTextBodyAndSetMailBodyItem(it)
        } ?: _mailBodyItem.postValue(MailBodyItem(null, null, 4))
        if (hasActiveNetworkConnection()) {
            _messageLiveData.postValue(R.string.error_mail_body_loading)
        } else if (!previewErrorShown) {
            previewErrorShown = true
            _messageLiveData.postValue(R.string.error_mail_body_preview_shown)
        }
        _loadingViewLiveData.postValue(LoadingViewItem(false, 0))
    }

    private fun fetchTextBodyAndSetMailBodyItem(mail: Mail) {
        viewModelScope.launch(backgroundDispatcher) {
            // A missing text body becomes an empty string, so the item always carries non-null
            // text.
            val htmlForDb = moduleAdapter.getMailTextBody(mail.id) ?: ""
            launch(Dispatchers.Main) {
                _mailBodyItem.value = MailBodyItem(null, htmlForDb, 4)
            }
        }
    }

    /**
     * For code 1, the body comes from the local URI, with no stored text. Other codes read the
     * stored text body for the current mail.
     */
    private fun displayMail(mail: Mail) {
        var localUri = mail.localBodyUri
        val htmlForDb: String?
        if (mail.bodyDownloaded == 1) {
            // The inline rewrite happens only after inline attachments have loaded. If the
            // converter returns null, the original URI is kept.
            if (mail.hasAttachments && mail.hasImages && inlineAttachmentsLoaded) {
                val inlineBuiltUri = inlineResourceConverter.convertInlineResources(
                    accountId, mail.id, Uri.parse(localUri)
                )
                inlineBuiltUri?.let {
                    localUri = it.toString()
                }
            }
            htmlForDb = ""
        } else {
            htmlForDb = moduleAdapter.getMailTextBody(currentMail!!.id)
        }
        val item: MailBodyItem
        // An HTML display part wins and uses only the URI. Other display parts send the URI plus
        // the text. A mail with neither gets an empty item with code 0.
        when {
            mail.hasHtmlDisplayPart -> {
                item = MailBodyItem(localUri, null, mail.bodyDownloaded!!)
            }
            mail.hasDisplayParts -> {
                item = MailBodyItem(localUri, htmlForDb, mail.bodyDownloaded!!)
            }
            else -> {
                item = MailBodyItem(null, "", 0)
            }
        }
        // The external-content decision is launched before the body is posted. The spinner is
        // cleared only when the posted item is not loading.
        handleExternalContent(mail)
        _mailBodyItem.postValue(item)
        if (!item.isLoading) {
            _loadingViewLiveData.postValue(LoadingViewItem(false, 0))
        }
    }

    /**
     * Example: a trusted mail always loads images; an untrusted mail loads them if its own picture
     * flag or the account's auto-load permits. A mail with images and pictures shown is sent to
     * the inline download only if it has attachments.
     */
    private fun handleExternalContent(mail: Mail) {
        viewModelScope.launch {
            val isAutoLoadAllowed = externalContentManager.isAllowedToLoadContentAutomatically(
                mail, accountId
            )
            val showImages = shouldShowImages(mail, mail.shouldShowPictures, isAutoLoadAllowed)
            _loadExternalContent.postValue(showImages)
            if (showImages && mail.hasAttachments) {
                triggerInlineAttachmentDownload()
            }
            // The hint is hidden when auto-load applies or no hint is needed. It is shown only for
            // mails without the picture flag, unless the user has already opted in. A mail whose
            // flag is set but which needs a hint posts nothing, so the previous value stays.
            if (isAutoLoadAllowed || !needsToShowHint(mail)) {
                _loadExternalContentView.postValue(View.GONE)
            } else if (!mail.shouldShowPictures) {
                if (showExternalContentForMail) {
                    _loadExternalContentView.postValue(View.GONE)
                } else {
                    _loadExternalContentView.postValue(View.VISIBLE)
                }
            }
        }
    }

    /**
     * True only for a mail with images that is not trusted. The `!!` requires `isTrusted` to be
     * set.
     */
    private fun needsToShowHint(mail: Mail): Boolean {
        return mail.hasImages && !mail.isTrusted!!
    }

    private fun shouldShowImages(
        mail: Mail,
        showPicturesForMail: Boolean,
        isAllowedToLoadContentAutomatically: Boolean
    ): Boolean {
        // Trust alone is enough, and so is either of the two flags; `isTrusted` must be non-null.
        return mail.isTrusted!! || showPicturesForMail || isAllowedToLoadContentAutomatically
    }

    /**
     * Waits for the next folder type and then removes itself, so each processed mail asks at most
     * once whether to show the read-receipt dialog.
     */
    private fun handleDispositionPart(mail: Mail) {
        folderTypeLiveData.observeForever(object : Observer<FolderType> {
            override fun onChanged(folder: FolderType) {
                folderTypeLiveData.removeObserver(this)
                if (shouldShowDispositionDialog(mail, folder)) {
                    _dispositionNotification.postValue(true)
                }
            }
        })
    }

    /**
     * All three conditions must hold: a folder that allows receipts, a mail that explicitly
     * expects one, and a live connection.
     */
    private fun shouldShowDispositionDialog(mail: Mail, folderType: FolderType): Boolean {
        return folderSupportsDispositionNotification(folderType)
            && mail.dispositionNotificationExpected == true &&
            hasActiveNetworkConnection()
    }

    /**
     * Receipts are never requested for Sent, Drafts or Outbox.
     */
    private fun folderSupportsDispositionNotification(folderType: FolderType): Boolean {
        return folderType != FolderType.ImapFolder.Sent &&
            folderType != FolderType.ImapFolder.Drafts &&
            folderType != FolderType.ImapFolder.Outbox
    }

    /**
     * Skips empty or null account uids. When smart actions are available, a Loading state is
     * posted first so the header can render at once, then the fetched actions follow. A null
     * response, or no availability, ends as NotLoaded.
     */
    fun showSmartInboxTeaser(accountUid: String?, mailViewItem: MailViewItem) {
        val tag = "Error accessing the shouldShowSmartInboxOnBoardingWizard permission"
        if (accountUid != null && accountUid.isNotEmpty()) {
            // The positional arguments set the log message to `tag` and give no error callback.
            safeLaunch(backgroundDispatcher, tag, null, launchBody = {
                val showTeaser = moduleAdapter.shouldShowSmartInboxTeaserForNewsletterMail(accountUid)
                val smartActionsLoadingState: SmartActionsLoadingState =
                    if (moduleAdapter.isSmartActionsAvailableFor(account, mailViewItem.smartHeaderType)) {
                        val smartHeaderFragmentData = SmartHeaderFragmentData(
                            mailViewItem, showTeaser, isFragmentVisible, Loading
                        )
                        val loadingSmartInboxData = Event(smartHeaderFragmentData)
                        _smartHeaderInfoLiveData.postValue(loadingSmartInboxData)
                        val languageCode = Locale.getDefault().language
                        val smartHeaderMessageId = MailUriHelper.parseMailId(mailViewItem.mailUid)
                        val smartActionsResponse: SmartActionsResponse? =
                            moduleAdapter.getSmartActions(accountUid, smartHeaderMessageId, languageCode)
                        smartActionsResponse ?: NotLoaded
                    } else {
                        NotLoaded
                    }
                val fragmentData = SmartHeaderFragmentData(
                    mailViewItem, showTeaser, isFragmentVisible, smartActionsLoadingState
                )
                val event = Event(fragmentData)
                _smartHeaderInfoLiveData.postValue(event)
            })
        } else {
            Timber.e("accountUid is $accountUid. Don't showSmartInboxTeaser()")
        }
    }

    /**
     * Does nothing without an account. After the deny command succeeds, the handled event reports
     * false and the mail stops expecting a receipt, so the disposition check will not ask again
     * for this object.
     */
    fun denyDispositionNotification() {
        account?.let { account ->
            safeLaunch(backgroundDispatcher, errorBody = { exception ->
                Timber.e(exception, "Error while denying read receipt for account %s", account.id)
            }, launchBody = {
                moduleAdapter.sendDenyDispositionNotificationRestCommand(account, getMailId(), currentMail!!.mailBodyUri)
                _dispositionNotificationHandledLiveData.postValue(false)
                Timber.d("Read receipt denied.")
                currentMail!!.dispositionNotificationExpected = false
            })
        }
    }

    /**
     * Mirrors the deny path but reports true to the handled event. A failure is only logged and
     * leaves the receipt still expected.
     */
    fun sendDispositionNotification() {
        account?.let { account ->
            safeLaunch(backgroundDispatcher, errorBody = { exception ->
                Timber.e(exception, "Error while sending read receipt for account %s", account.id)
            }, launchBody = {
                moduleAdapter.sendDispositionNotificationRestCommand(account, getMailId())
                _dispositionNotificationHandledLiveData.postValue(true)
                Timber.d("Read receipt send.")
                currentMail!!.dispositionNotificationExpected = false
            })
        }
    }

    /**
     * When PGP is on, it subscribes to downloaded key attachments before accepting the invite, so
     * the resulting download reaches `importPublicPgpKey`. Otherwise it asks the user to activate
     * PGP.
     */
    fun downloadAndImportPublicKey() {
        safeLaunch(launchBody = {
            val pgpEnabled = account?.isPgpEnabled ?: false
            if (pgpEnabled) {
                subscribeToPublicKeyAttachmentDownloadProcessor()
                pgpInviteDelegate!!.acceptInvite()
            } else {
                _askForPgpActivationView.postValue(true)
            }
        })
    }

    /**
     * Keeps a single collector on the delegate's download processor, so each downloaded key is
     * imported once, not once per call.
     */
    private var publicKeyAttachmentDownloadSubscribed = false

    private fun subscribeToPublicKeyAttachmentDownloadProcessor() {
        if (publicKeyAttachmentDownloadSubscribed) return
        publicKeyAttachmentDownloadSubscribed = true
        // Only attachments the adapter classifies as public-key files reach the import.
        pgpInviteDelegate!!.publicKeyAttachmentDownloadProcessor.asFlow()
            .filter { attachment -> isAttachmentPublicKeyFile(attachment.contentType, attachment.name) }
            .safeCollect { importPublicPgpKey(it!!) }
    }

    fun cancelDecryption() {
        pgpBodyDelegate.cancelDecryption()
    }

    /**
     * Uses the current mail id and account. A null password with no saving is how `loadMailBody`
     * starts the first attempt.
     */
    fun startDecrypting(password: String?, shouldSavePassword: Boolean) {
        pgpBodyDelegate.startDecrypting(currentMail!!.id, accountId, password, shouldSavePassword)
    }

    /**
     * The pre-display read state is recorded on every call, but the mark-as-read command is
     * enqueued only on the first call.
     */
    fun markMailAsRead() {
        moduleAdapter.rememberReadStateBeforeMailIsDisplayedAndMarked(currentMail!!.id, currentMail!!.isUnread)
        if (!alreadyMarkedAsRead) {
            Timber.v("Mark mail as read %s", currentMail!!.id)
            moduleAdapter.enqueueToggleUnreadCommand(accountId, currentMail!!.id, false)
            alreadyMarkedAsRead = true
        }
    }

    fun moveMail(targetFolderId: Long) {
        moduleAdapter.enqueueMoveMessagesCommand(setOf(currentMail!!.id), targetFolderId)
    }

    fun markAsSpam() {
        moduleAdapter.enqueueSetSpamCommand(accountId, currentMail!!.id, true)
    }

    fun markAsNoSpam() {
        moduleAdapter.enqueueSetSpamCommand(accountId, currentMail!!.id, false)
    }

    fun markAsUnread() {
        moduleAdapter.enqueueToggleUnreadCommand(accountId, currentMail!!.id, true)
    }

    /**
     * Does nothing when the mail has no unsubscribe URI. A one-click newsletter is unsubscribed in
     * the background and reports success or failure as a message. Otherwise the URI is handed to
     * the fragment as an event.
     */
    fun unsubscribeFromNewsletter() {
        currentMail!!.run {
            val unsubscribeUri = this.newsletterUnsubscribeUri
            if (unsubscribeUri != null) {
                if (isOneClickNewsletterUnsubscription) {
                    safeLaunch(backgroundDispatcher, launchBody = {
                        val oneClickUnsubscribeStatus = moduleAdapter.executeNewsletterOneClickUnsubscribeCommand(unsubscribeUri)
                        if (oneClickUnsubscribeStatus) {
                            _messageLiveData.postValue(R.string.success_one_click_unsubscribe)
                        } else {
                            _messageLiveData.postValue(R.string.error_one_click_unsubscribe)
                        }
                    })
                } else {
                    _unsubscribeUriEvent.postValue(Event(unsubscribeUri))
                }
            }
        }
    }

    /**
     * Offline, it only posts a no-connection error. Online, it posts IN_PROGRESS for the row at
     * once and then forwards each status from the adapter's observable, tagged with the same
     * position.
     */
    fun saveAttachmentOnDevice(attachmentId: Long, position: Int) {
        when {
            hasActiveNetworkConnection() -> {
                val observable: Observable<AttachmentStatusWrapper> =
                    moduleAdapter.getSaveAttachmentOnDeviceObservable(attachmentId)
                val attachmentStatusAndPosition = AttachmentStatusAndPosition(
                    AttachmentStatusWrapper(null, AttachmentSaveStatus.IN_PROGRESS),
                    position
                )
                _saveAttachmentToFileStatusLiveData.postValue(Event(attachmentStatusAndPosition))
                safeLaunch(backgroundDispatcher, errorBody = { throwable ->
                    Timber.e(throwable)
                    _attachmentErrorLiveData.postValue(Event(R.string.msgAttachmentsCouldNotBeLoaded))
                    val status = AttachmentStatusAndPosition(
                        AttachmentStatusWrapper(null, AttachmentSaveStatus.FAILURE), position
                    )
                    _saveAttachmentToFileStatusLiveData.postValue(Event(status))
                    if (throwable !is IOException && throwable.cause !is IOException) {
                        moduleAdapter.submitHandledCrash(throwable, "Failure in saveAttachmentOnDevice()")
                    }
                }, launchBody = {
                    observable
                        .map {
                            AttachmentStatusAndPosition(it, position)
                        }
                        .asFlow()
                        .collect {
                            _saveAttachmentToFileStatusLiveData.postValue(Event(it))
                        }
                })
            }
            else -> _attachmentErrorLiveData.postValue(
                Event(com.meltarix.portal.mail.maillist.R.string.toast_no_connection)
            )
        }
    }

    /**
     * All three strings must be non-empty for the upload to start, but `temporaryUri` is only
     * checked, never passed on. `awaitSingle` takes the observable's single upload URL, and any
     * failure goes to the general cloud error.
     */
    fun saveToCloud(
        attachmentId: Long, attachmentUri: String?, attachmentName: String?,
        temporaryUri: String?
    ) {
        when {
            hasActiveNetworkConnection() -> {

                if (!StringUtils.isEmpty(temporaryUri) && !StringUtils.isEmpty(attachmentUri) &&
                    !StringUtils.isEmpty(attachmentName)
                ) {
                    safeLaunch(backgroundDispatcher, errorBody = { exception: Throwable ->
                        handleErrorDuringRequestingCloudUploadUri(exception)
                    }, launchBody = {
                        val observable: Observable<String> = moduleAdapter.getSaveToCloudObservable(
                            getMailId(), attachmentUri!!, accountId
                        )
                        val uploadUrl = observable.awaitSingle()
                        _saveToCloudLiveData.postValue(
                            Event(
                                AttachmentSaveToCloudEventData(
                                    account!!, attachmentName!!, attachmentId, uploadUrl
                                )
                            )
                        )
                    })
                } else {
                    Timber.w(
                        "Cannot upload attachment to SD, because attachment.androidStoreData is null or empty: %s",
                        attachmentName
                    )
                    _attachmentErrorLiveData.postValue(Event(R.string.tus_upload_error_cant_extract_temp_url))
                }
            }
            else ->
                _attachmentErrorLiveData.postValue(
                    Event(com.meltarix.portal.mail.maillist.R.string.toast_no_connection)
                )
        }
    }

    /**
     * Triggers the adapter's import and posts the resulting event only when the awaited value is
     * non-null.
     */
    private fun importPublicPgpKey(attachment: MailViewAttachment) {
        safeLaunch(launchBody = {
            moduleAdapter.triggerPgpKeyImport(attachment).awaitSingle()?.let {
                _pgpKeyImportLiveData.postValue(Event(it))
            }
        })
    }

    /**
     * False with no account, and false for any account whose brand field equals 3.
     */
    fun isCloudFeatureAvailable(): Boolean {
        val currentAccount = account
        return currentAccount != null && currentAccount.brand != 3
    }

    /**
     * Inline attachments are filtered out, so the list holds only attachments the user can open or
     * save.
     */
    private fun loadAttachments(): Unit = safeLaunch(backgroundDispatcher, "Error fetching attachments", launchBody = {
        val attachments = moduleAdapter.getAttachmentsBlocking(getMailId()).filterNot { it.inline }
        _attachmentsLiveData.postValue(MailViewAttachmentListItemRepresentation.Converter.fromAttachmentList(attachments).toMutableList())
    })

    private fun handleErrorDuringRequestingCloudUploadUri(throwable: Throwable) {
        Timber.e(throwable, "Error while uploading attachment to cloud")
        _attachmentErrorLiveData.postValue(Event(R.string.tus_upload_error_transfer_general))
    }

    /**
     * Prefers the preferences account; when that is missing, it falls back to the account
     * manager's entry for `accountId`.
     */
    fun getAccountIdWithUuid(): AccountId {
        return account?.let { AccountId(it.uuid, it.id) } ?: accountManager.getAccount(accountId).accountId
    }

    fun hasActiveNetworkConnection(): Boolean {
        return moduleAdapter.isConnectedToInternet()
    }

    /**
     * Checks PGP activation before subscribing and downloading. A missing account throws inside
     * `safeLaunch` and is only logged.
     */
    fun openPublicKeyAttachment(attachmentId: Long) {
        safeLaunch(
            debugMessage = "There was error downloading public key attachment file",
            launchBody = {
                val pgpEnabled = account!!.isPgpEnabled
                if (pgpEnabled) {
                    subscribeToPublicKeyAttachmentDownloadProcessor()
                    downloadPublicKeyAttachment(attachmentId)
                } else {
                    _askForPgpActivationView.postValue(true)
                }
            }
        )
    }

    /**
     * Checks again that PGP is enabled and that the stored attachment is a public-key file. A
     * missing or non-matching attachment is ignored.
     */
    private fun downloadPublicKeyAttachment(attachmentId: Long) {
        safeLaunch(
            debugMessage = "There was error downloading public key attachment file",
            launchBody = {
                val attachment = moduleAdapter.getAttachmentBlocking(attachmentId)
                attachment?.takeIf {
                    account!!.isPgpEnabled && isAttachmentPublicKeyFile(it.contentType, it.name)
                }?.run {
                    pgpInviteDelegate!!.startAttachmentDownloadCommand(this, false)
                }
            }
        )
    }

    fun isAttachmentPublicKeyFile(contentType: String, fileName: String): Boolean {
        return moduleAdapter.isAttachmentPublicKeyFile(contentType, fileName)
    }

    fun getMailId() = currentMail!!.id

    fun onMenuChange(state: Boolean) {
        isMenuOpened = state
    }

    fun wasMenuOpenedBefore(): Boolean {
        return isMenuOpened
    }

    /**
     * Re-posts the current message id so the single-delivery LiveData shows it again; if no id was
     * ever set, null is posted.
     */
    fun showLastError() {
        _messageLiveData.postValue(_messageLiveData.value)
    }

    /**
     * Collects the flow in viewModelScope and logs any exception. After an exception, that
     * collector stops and receives no further items.
     */
    private fun <T> Flow<T>.safeCollect(
        coroutineContext: CoroutineContext = viewModelScope.coroutineContext,
        onCollect: (T) -> Unit
    ) {
        viewModelScope.launch(coroutineContext) {
            try {
                collect { onCollect(it) }
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }

    /**
     * Runs the body in viewModelScope on the given context, which defaults to the scope's own. It
     * logs any exception with the optional message and passes it to the optional error callback.
     */
    private fun safeLaunch(
        coroutineContext: CoroutineContext = viewModelScope.coroutineContext,
        debugMessage: String? = null,
        errorBody: ((Throwable) -> Unit)? = null,
        launchBody: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(coroutineContext) {
            try {
                launchBody()
            } catch (exception: Exception) {
                Timber.e(exception, debugMessage)
                errorBody?.invoke(exception)
            }
        }
    }

    companion object {
        /**
         * Example: NONE and IMPORTANT headers give false; every other header type counts as a
         * smart mail for link tracking.
         */
        private fun isSmartMail(mailViewItem: MailViewItem): Boolean {
            return mailViewItem.smartHeaderType != SmartHeaderType.NONE && mailViewItem.smartHeaderType != SmartHeaderType.IMPORTANT
        }
    }
}
