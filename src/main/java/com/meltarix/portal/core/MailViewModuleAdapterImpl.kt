/*
 * Gives the mail-view module the host app's repositories, commands, helpers, trackers, dialogs and
 * intents through the MailViewModuleAdapter interface. Most methods hand the call straight to one
 * injected collaborator. Attachment methods convert in both directions with
 * MailViewModuleConverterHelper: they turn a MailViewAttachment into the host attachment type
 * before a repository or command call, and they map each result back. Collaborators wrapped in
 * dagger Lazy are resolved with get() only inside the methods that use them. Two methods share one
 * piece of state, the tracker's displayedMailState, which they read and replace.
 */
package com.meltarix.portal.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.android.pgp.model.DecryptionResult
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.DisplayedMailState
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.cloud.SlimErrorType
import com.meltarix.portal.cloud.SmartDriveActivityHelper
import com.meltarix.portal.cloud.SmartDriveCredentials
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.OneClickUnsubscribeCommand
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.event.AttachmentDownloadStartedEvent
import com.meltarix.portal.event.AttachmentDownloadedEvent
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.InlineAttachmentDownloader
import com.meltarix.portal.helper.IntentHelper
import com.meltarix.portal.html.HtmlSanitizer
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.helper.AttachmentRecyclerViewAdapterWrapper
import com.meltarix.portal.mailview.helper.CancelableCommand
import com.meltarix.portal.mailview.helper.WebViewDayNightHandlerWrapper
import com.meltarix.portal.mailview.model.AttachmentEvent
import com.meltarix.portal.mailview.model.AttachmentSaveToCloudEventData
import com.meltarix.portal.mailview.model.Event
import com.meltarix.portal.mailview.model.MailViewAttachment
import com.meltarix.portal.mailview.model.MailViewPublicKeyAttachmentEvent
import com.meltarix.portal.mailview.ui.SmartHeaderFragmentData
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.service.pgp.PgpWorker
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.attachment.AttachmentActionEvent
import com.meltarix.portal.ui.attachment.AttachmentErrorEvent
import com.meltarix.portal.ui.attachment.bottomview.AttachmentItemDecorator
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile
import com.meltarix.portal.ui.dialog.AskToSendDispositionConfirmationDialogFragment
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider
import com.meltarix.portal.ui.maildetails.MailBodyDownloader
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.search.SearchRepo
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.utils.WebviewDayNightHandler

import dagger.Lazy

import de.web.mobile.android.mail.R

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.coroutines.flow.Flow

import org.greenrobot.eventbus.EventBus

/**
 * Holds no state of its own beyond the injected collaborators. Lazy wrappers delay building the
 * trackers, the ad loader and two delegates until a method first calls get() on them.
 */
class MailViewModuleAdapterImpl(
    private val commandsProvider: CommandsProvider,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val attachmentRepository: AttachmentRepository,
    private val smartHeaderTypeProvider: SmartHeaderTypeProvider,
    private val crashManager: CrashManager,
    private val messageBodyDownloader: MailBodyDownloader,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val trackingModulePlugin: TrackingModulePlugin,
    private val smartActionsService: SmartActionsService,
    private val encryptedMailDecider: EncryptedMailDecider,
    private val searchRepo: SearchRepo,
    private val mailRepository: MailRepository,
    private val mailProviderClient: MailProviderClient,
    private val inlineAttachmentDownloader: InlineAttachmentDownloader,
    private val smartInboxViewFragmentFactory: SmartInboxViewFragmentFactory,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val commandFactory: CommandFactory,
    private val saveAttachmentToFile: SaveAttachmentToFile,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val mailComposeStarter: MailComposeStarter,
    private val webviewDayNightHandler: WebviewDayNightHandler,
    private val trackerHelper: Lazy<MailModuleTracker>,
    private val inboxAdTrackerHelper: Lazy<InboxAdTrackerHelper>,
    private val programmaticInboxAdLoaderWrapper: Lazy<ProgrammaticInboxAdLoaderWrapper>,
    private val accountAwareActivityDelegate: Lazy<AccountAwareActivityDelegate>,
    private val eventBusDelegate: Lazy<EventBusDelegate>,
    private val userInventoryDelegate: UserInventoryDelegate,
    private val pinLockManagerModuleAdapter: PinLockManagerModuleAdapter,
    private val inboxAdDao: InboxAdDao,
    private val rxCommandExecutor: RxCommandExecutor,
    private val mailListDatabase: MailDatabase,
    private val mailListRepository: MailListRepository,
    private val folderRepository: FolderRepository
) : MailViewModuleAdapter {

    // Builds the header-download command for this account and mail and lets rxCommandExecutor run
    // it asynchronously, so the header map arrives through the returned Observable instead of
    // being returned directly.
    override fun getDownloadMessageRfcHeadersCommand(accountId: Long, mailId: Long): Observable<Map<String, String>> {
        return rxCommandExecutor.asyncObservable(commandsProvider.getDownloadMessageRFCHeaderCommand(accountId, mailId))
    }

    // Runs any command through the shared executor and passes each result to onNext. The caller
    // owns the returned Disposable and uses it to stop receiving results.
    override fun <T> executeCommand(command: Command<T>, onNext: Consumer<T>): Disposable {
        return rxCommandExecutor.execute(command, onNext)
    }

    // Calls the static FolderHelper directly. A null folder is passed through as is.
    override fun getFolderType(folder: Folder?): FolderType {
        return FolderHelper.getFolderType(folder)
    }

    // Looks the id up as an IMAP folder. If no stored folder exists, for example for id 42 when no
    // row has that id, the method returns UndefinedSmartFolder instead of failing. Otherwise it
    // rebuilds the folder from the stored row's id and passes the row along, so the service type
    // is computed from stored data.
    override fun getFolderType(folderId: Long): FolderType {
        val mailFolder = folderRepository.getMailFolder(Folder.ImapFolder(folderId))
        return if (mailFolder != null) {
            folderHelperWrapper.getFolderServiceType(Folder.ImapFolder(mailFolder.id), mailFolder)
        } else {
            FolderType.SmartFolder.UndefinedSmartFolder
        }
    }

    override fun getFolderServiceType(folder: Folder): FolderType {
        return folderHelperWrapper.getFolderServiceType(folder)
    }

    override fun getFolderName(folder: Folder): String {
        return folderHelperWrapper.getFolderName(folder)
    }

    // Reads the count synchronously from the attachment repository, and the caller waits for the
    // answer.
    override fun getNonInlineAttachmentsCount(mailId: Long): Int {
        return attachmentRepository.getNonInlineAttachmentsCountBlocking(mailId)
    }

    override fun getSmartHeaderTypeByMail(mail: Mail): SmartHeaderType {
        return smartHeaderTypeProvider.byMail(mail)
    }

    override fun submitHandledCrash(throwable: Throwable, description: String) {
        crashManager.submitHandledCrash(throwable, description)
    }

    override fun downloadMailBody(mailId: Long): Observable<Boolean> {
        return messageBodyDownloader.download(mailId)
    }

    override fun isConnectedToInternet(): Boolean {
        return connectivityManagerWrapper.isConnectedToInternet
    }

    override fun shouldShowSmartInboxTeaserForNewsletterMail(accountUid: String): Boolean {
        return smartInboxPermissionStore.shouldShowSmartInboxTeaserForNewsletterMail(accountUid)
    }

    // Returns true only when the account's tracking info exists, has permissions and explicitly
    // allows brain tracking. A missing account info, missing permissions or a false flag all give
    // false.
    override fun isBrainTrackingAllowed(accountId: Long): Boolean {
        val trackingPermissions = trackingModulePlugin.getTrackingAccountInfo(accountId)?.trackingPermissions
        return trackingPermissions?.isBrainTrackingAllowed == true
    }

    override fun getSmartActions(
        accountUuid: String,
        remoteMailId: String,
        language: String
    ): SmartActionsResponse? {
        return smartActionsService.getSmartActions(accountUuid, remoteMailId, language)
    }

    // Short-circuits: a null header type gives false without asking the service. The safe cast
    // turns an account that is not an Account into null, and that null is passed on to the
    // service.
    override fun isSmartActionsAvailableFor(account: AccountInterfaceJava?, smartHeaderType: SmartHeaderType?): Boolean {
        return smartHeaderType != null && smartActionsService.isSmartActionsAvailableFor(account as? Account, smartHeaderType)
    }

    override fun isEncryptedMail(pgpType: String?, bodyUriString: String?): Boolean {
        return encryptedMailDecider.isEncryptedMail(pgpType, bodyUriString)
    }

    // Returns whatever local path the repository stores for this content id in this mail, or null
    // when it has none.
    override fun getInlineAttachmentLocalPathUri(mailId: Long, contentId: String): String? {
        return attachmentRepository.getInlineAttachmentLocalPathUri(mailId, contentId)
    }

    override fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean {
        return searchRepo.isFullTextSearchFeatureEnabled(accountId)
    }

    override fun getSearchMailActivityIntent(context: Context): Intent {
        return Intent(context, SearchMailActivity::class.java)
    }

    override fun getMailBlocking(mailId: Long): Mail? {
        return mailRepository.getMailBlocking(mailId)
    }

    override fun getMailFlow(mailId: Long): Flow<Mail?> {
        return mailRepository.getMailFlow(mailId)
    }

    override fun setShowPicturesForMail(mailId: Long, showPictures: Boolean) {
        mailProviderClient.setShowPicturesForMail(mailId, showPictures)
    }

    override fun getMailTextBody(mailId: Long): String? {
        return mailProviderClient.getMailTextBody(mailId)
    }

    // Wraps only the success callback, so that each item the downloader emits is converted to an
    // Optional MailViewAttachment before the caller sees it. Completion and error callbacks are
    // passed through unchanged.
    override fun downloadInlineAttachments(
        mailId: Long,
        onSuccess: (Optional<MailViewAttachment>) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        inlineAttachmentDownloader.downloadInlineAttachments(
            mailId = mailId,
            onSuccess = { onSuccess(MailViewModuleConverterHelper.toMailViewAttachmentOptional(it)) },
            onComplete = onComplete,
            onError = onError
        )
    }

    // May return null when the factory produces no fragment for this header data and folder.
    override fun createSmartInboxHeaderFragment(smartHeaderFragmentData: SmartHeaderFragmentData, callingFolder: Folder): Fragment? {
        return smartInboxViewFragmentFactory.createFragment(smartHeaderFragmentData, callingFolder)
    }

    // Calls doCommand on the calling thread and returns its Boolean result directly. No executor
    // or queue is involved.
    override fun executeNewsletterOneClickUnsubscribeCommand(unsubscribeUri: String): Boolean {
        return OneClickUnsubscribeCommand(unsubscribeUri).doCommand()
    }

    // Lets the navigation drawer manager decide whether the given folder is replaced by a general
    // folder for this account.
    override fun mapToGeneralFolderIfOneInbox(accountId: Long, folderIntentFolder: Folder): Folder {
        return navigationDrawerManager.mapToGeneralFolderIfOneInbox(accountId, folderIntentFolder)
    }

    override fun arrangeOpeningAppFromOutside(folder: Folder?, accountId: Long, setSelectedAccountIdOnDrawer: Boolean) {
        navigationDrawerManager.arrangeOpeningAppFromOutside(folder, accountId, setSelectedAccountIdOnDrawer)
    }

    // Only creates the decryption command. Starting and cancelling it is up to the caller.
    override fun createDecryptMailCommand(mailId: Long, privateKeyPassword: String): CancelableCommand<DecryptionResult> {
        return commandFactory.createDecryptMailCommand(mailId, privateKeyPassword)
    }

    override fun startPgpActionSync(
        context: Context,
        password: String,
        accountId: Long,
        requestFeedback: Boolean,
        isImportPublicKey: Boolean
    ) {
        // Starts the PGP action through the static PgpWorker entry point with the caller's
        // context. No injected collaborator takes part.
        PgpWorker.startActionSync(context, password, accountId, requestFeedback, isImportPublicKey)
    }

    // Loads the attachments synchronously and converts each entry to the mail-view type, keeping
    // the repository's order.
    override fun getAllAttachmentsToView(mailId: Long): List<MailViewAttachment> {
        return attachmentRepository.getAllAttachmentsToViewBlocking(mailId)
            .map { MailViewModuleConverterHelper.toMailViewAttachment(it) }
    }

    // Converts the attachment to the host type for the download command, then maps every emission
    // back to an Optional MailViewAttachment.
    override fun createDownloadAttachmentCommand(attachment: MailViewAttachment): Observable<Optional<MailViewAttachment>> {
        return commandFactory.createDownloadAttachmentCommand(MailViewModuleConverterHelper.toAttachment(attachment))
            .map { MailViewModuleConverterHelper.toMailViewAttachmentOptional(it) }
    }

    // Translates each mail-view attachment event into the host's own event type. Start and finish
    // events carry only the attachment and mail ids; action and error events carry the full
    // converted attachment.
    override fun postEventToEventBus(event: Event) {
        val attachmentEvent = when(event) {
            is AttachmentEvent.DownloadStarted -> AttachmentDownloadStartedEvent(
                event.attachment.attachmentId,
                event.attachment.mailId
            )
            is AttachmentEvent.Downloaded -> AttachmentDownloadedEvent(
                event.attachment.attachmentId,
                event.attachment.mailId
            )
            is AttachmentEvent.Action -> AttachmentActionEvent(MailViewModuleConverterHelper.toAttachment(event.attachment))
            is AttachmentEvent.DownloadError -> AttachmentErrorEvent(2, MailViewModuleConverterHelper.toAttachment(event.attachment))
        }
        // Posts to the default EventBus instance, not through eventBusDelegate. Only subscribers
        // registered on the default bus receive the event.
        EventBus.getDefault().post(attachmentEvent)
    }

    // "-NONE-" marks an account without a spam folder
    override fun isSpamFolderAvailable(account: AccountInterfaceJava?): Boolean =
        account != null && !"-NONE-".equals(account.spamFolderName, ignoreCase = true)

    // The account must be an Account, because the hard cast throws ClassCastException for any
    // other AccountInterfaceJava. The command runs on the calling thread.
    override fun sendDenyDispositionNotificationRestCommand(
        account: AccountInterfaceJava,
        mailId: Long,
        mailBodyUri: String?
    ) {
        SendDenyDispositionNotificationRestCommand(
            account as Account,
            mailId,
            mailBodyUri
        ).doCommand()
    }

    // Same rules as the deny variant: the account is hard-cast to Account, and the command runs
    // immediately on the calling thread.
    override fun sendDispositionNotificationRestCommand(
        account: AccountInterfaceJava,
        mailId: Long
    ) {
        SendDispositionNotificationRestCommand(account as Account, mailId).doCommand()
    }

    // Converts plain text to HTML with the static HtmlSanitizer.
    override fun htmlify(nonHtml: String): String =
        HtmlSanitizer.htmlify(nonHtml)

    override fun getSaveToCloudObservable(
        mailId: Long,
        attachmentUri: String,
        accountId: Long
    ): Observable<String> {
        // The upload is defined by the repository; this method only returns its Observable of
        // String results.
        return attachmentRepository.getSaveToCloudObservable(mailId, attachmentUri, accountId)
    }

    // Loads synchronously and maps each host attachment to MailViewAttachment, keeping the list
    // order.
    override fun getAttachmentsBlocking(mailId: Long): List<MailViewAttachment> {
        return attachmentRepository.getAttachmentsBlocking(mailId)
            .map { MailViewModuleConverterHelper.toMailViewAttachment(it) }
    }

    // Returns null when the repository finds no attachment with this id. The let skips conversion
    // in that case.
    override fun getAttachmentBlocking(attachmentId: Long): MailViewAttachment? {
        return attachmentRepository.getAttachmentBlocking(attachmentId)
            ?.let { MailViewModuleConverterHelper.toMailViewAttachment(it) }
    }

    // Hands back the helper's Observable, which reports progress as AttachmentStatusWrapper
    // values.
    override fun getSaveAttachmentOnDeviceObservable(attachmentId: Long): Observable<AttachmentStatusWrapper> {
        return saveAttachmentToFile.getSaveAttachmentOnDeviceObservable(attachmentId)
    }

    // Converts the attachment to the host type for the import, then maps each emitted result to a
    // MailViewPublicKeyAttachmentEvent.
    override fun triggerPgpKeyImport(attachment: MailViewAttachment): Observable<MailViewPublicKeyAttachmentEvent> {
        return attachmentRepository.triggerPgpKeyImport(MailViewModuleConverterHelper.toAttachment(attachment))
            .map { MailViewModuleConverterHelper.toMailViewPublicKeyAttachmentEvent(it) }
    }

    override fun isAttachmentPublicKeyFile(
        contentType: String,
        fileName: String
    ): Boolean {
        // Leaves the decision, based on content type and file name, to the attachment repository.
        return attachmentRepository.isAttachmentPublicKeyFile(contentType, fileName)
    }

    // Hands the star change to the persistent command enqueuer instead of running it here, so the
    // change goes through that enqueuer's queue.
    override fun enqueueToggleStarCommand(accountId: Long, mailId: Long, newStarState: Boolean) {
        persistentCommandEnqueuer.toggleStar(accountId, mailId, newStarState)
    }

    // Queues the deletion through the persistent enqueuer. Nothing is deleted on the calling
    // thread.
    override fun enqueueDeleteMessageByIdCommand(accountId: Long, messageId: Long) {
        persistentCommandEnqueuer.deleteMessageById(accountId, messageId)
    }

    // Queues the read-state change with the target state given by the caller rather than flipping
    // the current value here.
    override fun enqueueToggleUnreadCommand(accountId: Long, mailId: Long, newUnreadState: Boolean) {
        persistentCommandEnqueuer.toggleUnread(accountId, mailId, newUnreadState)
    }

    // Moves every id in the set to one target folder. The Set type rules out duplicate ids.
    override fun enqueueMoveMessagesCommand(mailIds: Set<Long>, targetFolderId: Long) {
        persistentCommandEnqueuer.moveMessages(mailIds, targetFolderId)
    }

    // Queues the spam flag change. The spam argument gives the target state.
    override fun enqueueSetSpamCommand(accountId: Long, mailId: Long, spam: Boolean) {
        persistentCommandEnqueuer.setSpam(accountId, mailId, spam)
    }

    // Compose starting for reply, reply-all, forward and resend is delegated to the
    // MailComposeStarter with the calling activity.
    override fun startReplyMessage(activity: Activity, mailId: Long) {
        mailComposeStarter.startReplyMessage(activity, mailId)
    }

    override fun startReplyAllMessage(activity: Activity, mailId: Long) {
        mailComposeStarter.startReplyAllMessage(activity, mailId)
    }

    override fun startForwardMessage(activity: Activity, mailId: Long) {
        mailComposeStarter.startForwardMessage(activity, mailId)
    }

    override fun startResendMessage(activity: Activity, mailId: Long) {
        mailComposeStarter.startResendMessage(activity, mailId)
    }

    override fun showActivatePGPOnMobileDialogFragment(
        fragmentManager: FragmentManager,
        accountId: Long,
        context: Context
    ) {
        // Builds the dialog with the account and context, then shows it.
        val dialog = ActivatePGPOnMobileDialogFragment.newInstance(accountId, context)
        // Shows the dialog under a fixed tag, so the fragment manager can find this dialog again
        // by that string.
        dialog.show(fragmentManager, "ActivatePGPOnMobileDialogFragment")
    }

    override fun getAttachmentRecyclerViewAdapterWrapper(
        isSaveToCloudFeatureAvailable: Boolean,
        isEncryptedMail: Boolean,
        onItemClicked: (attachmentId: Long,
                        messageId: Long,
                        accountId: Long,
                        displayName: String,
                        contentUri: String) -> Unit,
        onSaveToFileClicked: (mailId: Long,
                              attachmentId: Int) -> Unit,
        onSaveToCloudClicked: (accountUuid: Long,
                               attachmentUri: String,
                               attachmentName: String,
                               attachmentId: String,
                               mailId: Int) -> Unit
    ): AttachmentRecyclerViewAdapterWrapper {
        // Adapts the callbacks to the wrapper's signatures. Arguments are passed on by position,
        // and only nullable strings are replaced by an empty string. For example, a null display
        // name reaches onItemClicked as "". The save-to-file callback is passed through unchanged.
        return AttachmentRecyclerViewAdapterWrapperImpl(
            commandFactory,
            isSaveToCloudFeatureAvailable,
            isEncryptedMail,
            { attachmentId, accountId, mailId, name, type -> onItemClicked(attachmentId, accountId, mailId, name.orEmpty(), type) },
            onSaveToFileClicked,
            { id, uri, name, temporaryUri, position -> onSaveToCloudClicked(id, uri.orEmpty(), name.orEmpty(), temporaryUri.orEmpty(), position) }
        )
    }

    override fun startActivitySafely(view: View, intent: Intent) {
        IntentHelper.startActivitySafely(view, intent)
    }

    override fun canHandleShowOrCreateContact(context: Context): Boolean =
        IntentHelper.canHandleShowOrCreateContact(context)

    // Returns a new anonymous wrapper on each call. Each of its three methods forwards to the
    // injected webviewDayNightHandler.
    override fun getWebViewDayNightHandlerWrapper(): WebViewDayNightHandlerWrapper {
        return object : WebViewDayNightHandlerWrapper {

            override fun applyDayAndNightSettingFromConfiguration(resources: Resources, webSettings: WebSettings) {
                webviewDayNightHandler.applyDayAndNightSettingFromConfiguration(resources, webSettings)
            }

            override fun canForceLightMode(resources: Resources, webSettings: WebSettings): Boolean {
                return webviewDayNightHandler.canForceLightMode(resources, webSettings)
            }

            override fun forceLightMode(webSettings: WebSettings) {
                webviewDayNightHandler.forceLightMode(webSettings)
            }

        }
    }

    // Creates a new decorator for each call, using the given color, left margin and divider
    // height.
    override fun getAttachmentItemDecorator(context: Context, dividerColor: Int, leftMargin: Int, dividerHeight: Int): RecyclerView.ItemDecoration =
        AttachmentItemDecorator(context, dividerColor, leftMargin, dividerHeight)

    // Creates a new consent dialog each time, passing the flag that controls the mark-as-spam
    // button.
    override fun createUnsubscribeConsentDialogFragment(
        accountId: Long,
        mailId: Long,
        hasMarkAsSpamButton: Boolean
    ): DialogFragment =
        UnsubscribeConsentDialogFragment
            .newInstance(accountId, mailId, hasMarkAsSpamButton)

    override fun createAskToSendDispositionConfirmationDialogFragment(context: Context): DialogFragment =
        AskToSendDispositionConfirmationDialogFragment.newInstance(context)

    override fun getCloudErrorMessage(data: Intent?): Int {
        // Reads the error code from the "key_result_error" extra. A null intent or a missing extra
        // falls back to 0. The code is then turned into a SlimErrorType.
        return when (SlimErrorType.fromInt(data?.getIntExtra("key_result_error", 0) ?: 0)) {
            SlimErrorType.QUOTA_EXCEEDED -> R.string.tus_upload_error_insufficient_storage
            SlimErrorType.NAME_NOT_VALID -> R.string.tus_upload_error_filename_not_valid
            SlimErrorType.NAME_TOO_LONG -> R.string.tus_upload_error_filename_too_long
            SlimErrorType.FILE_NAME_CONFLICT -> R.string.tus_upload_error_file_exists
            // A network error shows the general connection message instead of an upload-specific
            // one.
            SlimErrorType.NETWORK -> R.string.alert_text_connection_unsuccessful
            else -> R.string.tus_upload_error_transfer_general
        }
    }

    override fun getAttachmentGalleryForInlineImageIntent(
        context: Context,
        mailId: Long,
        accountId: Long,
        attachmentCidKey: String,
        isEncryptedMail: Boolean
    ): Intent =
        Intent(context, AttachmentGalleryActivity::class.java).apply {
            // The inline-image variant selects the attachment by content id under
            // "selected_attachment_cid". The extras are gathered in a Bundle and copied into the
            // intent with putExtras.
            val extras = Bundle()
            extras.putLong("mail_id", mailId)
            extras.putLong("account_id", accountId)
            extras.putString("selected_attachment_cid", attachmentCidKey)
            extras.putBoolean("is_mail_encrypted", isEncryptedMail)
            putExtras(extras)
        }

    override fun getAttachmentGalleryForInlineImageIntent(
        context: Context,
        mailId: Long,
        accountId: Long,
        attachmentIdKey: Long,
        isEncryptedMail: Boolean
    ): Intent =
        Intent(context, AttachmentGalleryActivity::class.java).apply {
            // This overload differs only in selecting the attachment by a numeric id under
            // "selected_attachment_id" instead of a content id, so the gallery receives one key or
            // the other.
            val extras = Bundle()
            extras.putLong("mail_id", mailId)
            extras.putLong("account_id", accountId)
            extras.putLong("selected_attachment_id", attachmentIdKey)
            extras.putBoolean("is_mail_encrypted", isEncryptedMail)
            putExtras(extras)
        }

    override fun startSmartDriveActivityInInsertMode(
        fragment: Fragment,
        eventData: AttachmentSaveToCloudEventData
    ) {
        // The hard cast requires the event's account to be an Account; any other type throws
        // ClassCastException. The uuid, Android account and endpoint read from it make up the
        // SmartDrive credentials.
        val account = eventData.account as Account
        val uuid = account.uuid
        val androidAccount = account.androidAccount
        val mobileContextEndpoint = account.mobileContextEndpoint
        // Hands the attachment's name, id and uri to SmartDrive in insert mode from the given
        // fragment.
        SmartDriveActivityHelper.startSmartDriveActivityInInsertMode(
            fragment,
            SmartDriveCredentials(
                uuid,
                androidAccount,
                mobileContextEndpoint
            ),
            eventData.attachmentName,
            eventData.attachmentId,
            eventData.attachmentUri
        )
    }

    override fun getOnboardingIntent(context: Context, accountUid: String, pixelSmartCategoryName: String): Intent {
        // Adds the campaign extra to the onboarding intent before returning it. The true argument
        // is fixed for every call from this adapter.
        return OnboardingActivity.getIntent(context, accountUid, true).also {
            it.putExtra("info.layer.pcl.campaign", pixelSmartCategoryName)
        }
    }

    override fun callTracker(accountId: Long, trackerSection: TrackerSection) {
        // The tracker is resolved lazily here and in every tracking method below, so it is created
        // on first use.
        trackerHelper.get().callTracker(accountId, trackerSection)
    }

    override fun trackingTrustedMail(trustedLogoId: String, trustedSenderCheckId: String, section: HostTrackerSection, folderType: FolderType, accountId: Long) {
        trackerHelper.get().trackingTrustedMail(trustedLogoId, trustedSenderCheckId, section, folderType, accountId)
    }

    override fun trackingPGAMail(mailId: Long, section: TrackerSection) {
        trackerHelper.get().trackingPGAMail(mailId, section)
    }

    override fun trackingPGAMailLinkClick(trustedLogoId: String, trustedSenderCheckId: String, mailId: String, accountId: Long) {
        trackerHelper.get().trackingPGAMailLinkClick(trustedLogoId, trustedSenderCheckId, mailId, accountId)
    }

    override fun trackSingleMailAction(
        trackerSection: HostTrackerSection,
        folderType: FolderType,
        mailId: Long,
        accountId: Long,
        additionalLabels: String,
        tracking2Info: List<AdditionalTracking2Info>
    ) {
        trackerHelper.get().trackSingleMailAction(
            trackerSection,
            folderType,
            mailId,
            accountId,
            additionalLabels,
            tracking2Info
        )
    }

    // Clears the remembered state only when it belongs to this mail. If the tracker holds state
    // for mail 7, invalidating mail 9 leaves it untouched.
    override fun invalidateDisplayedMailStateFor(mailId: Long) {
        val mailState = trackerHelper.get().displayedMailState
        // takeIf yields null for a different mail id, so the check passes only when state exists
        // and its id matches.
        if (mailState?.takeIf { it.mailId == mailId } != null) {
            trackerHelper.get().displayedMailState = null
        }
    }

    // Records the read state only when nothing is remembered or another mail is. Repeat calls for
    // the same mail keep the first value: after (5, true), a call with (5, false) leaves isUnread
    // true, so the state before the mail was marked read survives.
    override fun rememberReadStateBeforeMailIsDisplayedAndMarked(mailId: Long, isUnread: Boolean) {
        val mailState = trackerHelper.get().displayedMailState
        if (mailState == null || mailId != mailState.mailId) {
            trackerHelper.get().displayedMailState = DisplayedMailState(
                mailId,
                isUnread
            )
        }
    }

    // Resolves the ad tracker lazily and reports that this ad item was deleted for the account.
    override fun trackAdDeletion(viewItem: InboxAdViewItem, accountId: Long) {
        inboxAdTrackerHelper.get().trackDeletion(viewItem, accountId)
    }

    // Creates the ad loader wrapper on first use and asks it to preload ads for the account.
    override fun preloadAds(accountId: Long) {
        programmaticInboxAdLoaderWrapper.get().preloadAds(accountId)
    }

    // Queries the DAO synchronously. The result is null when no ad has this uuid.
    override fun getInboxAdByUuidBlocking(uuid: String): InboxAdData? =
        inboxAdDao.getInboxAdByUuidBlocking(uuid)

    // Resolves the lazy delegate on each call. Whether the same instance comes back depends on the
    // Lazy binding.
    override fun provideAccountAwareActivityDelegate(): AccountAwareActivityDelegate =
        accountAwareActivityDelegate.get()

    override fun provideEventBusDelegate(): EventBusDelegate =
        eventBusDelegate.get()

    // Returns the injected instances directly; this and the following providers do no wrapping or
    // resolving.
    override fun provideUserInventoryDelegate(): UserInventoryDelegate =
        userInventoryDelegate

    override fun providePinLockManagerModuleAdapter(): PinLockManagerModuleAdapter =
        pinLockManagerModuleAdapter

    override fun provideMailDatabase(): MailDatabase =
        mailListDatabase

    override fun provideMailListRepository(): MailListRepository =
        mailListRepository

    // Creates a new launcher on each call, configured with the toolbar color attribute and the
    // message shown when no browser is available.
    override fun provideCustomTabsLauncher(): CustomTabsLauncher =
        CustomTabsLauncher(
            R.attr.colorCustomTabToolbar,
            R.string.error_no_browser
        )
}
