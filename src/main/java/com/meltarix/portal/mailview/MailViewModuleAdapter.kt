/*
 * Declares the contract through which the mail view code reaches host functionality: mail, body
 * and attachment data, per-message commands, folder lookups, intents and dialogs, PGP, newsletter
 * unsubscribe, smart inbox and tracking. Results come back in several forms. Some members return
 * directly, and those with a Blocking suffix return on the calling thread. Others deliver through
 * RxJava Observables, a coroutine Flow or plain callbacks, so callers subscribe or pass handlers
 * rather than wait. Several members hand out shared host objects (database, repository, delegates,
 * launchers), and MailViewInjectionModule both exposes the adapter instance and derives the mail
 * database from it.
 */
package com.meltarix.portal.mailview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.android.pgp.model.DecryptionResult
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.commands.Command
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
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.helper.AttachmentRecyclerViewAdapterWrapper
import com.meltarix.portal.mailview.helper.CancelableCommand
import com.meltarix.portal.mailview.helper.WebViewDayNightHandlerWrapper
import com.meltarix.portal.mailview.model.AttachmentSaveToCloudEventData
import com.meltarix.portal.mailview.model.Event
import com.meltarix.portal.mailview.model.MailViewAttachment
import com.meltarix.portal.mailview.model.MailViewPublicKeyAttachmentEvent
import com.meltarix.portal.mailview.ui.SmartHeaderFragmentData
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.coroutines.flow.Flow

/**
 * Every member is abstract, so how each one behaves depends on the implementation handed to
 * MailViewInjectionModule; callers here rely only on the signatures.
 */
interface MailViewModuleAdapter {
    //  MAIL BODY AND FOLDER CONTENT
    fun rememberReadStateBeforeMailIsDisplayedAndMarked(mailId: Long, isUnreadState: Boolean)
    /**
     * Both feature checks are keyed by account id, so the caller must know which account the shown
     * mail belongs to.
     */
    fun isBrainTrackingAllowed(accountId: Long): Boolean
    fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean
    /**
     * Overloaded with the Folder-based version below; this one needs only a folder id, while the
     * other accepts a null Folder.
     */
    fun getFolderType(folderId: Long): FolderType
    fun preloadAds(accountId: Long)
    fun isConnectedToInternet(): Boolean
    /**
     * The account is nullable, so callers without a resolved account can still ask.
     */
    fun isSpamFolderAvailable(account: AccountInterfaceJava?): Boolean
    /**
     * The download result arrives as an Observable of Boolean, so the caller subscribes and
     * handles errors inside the stream.
     */
    fun downloadMailBody(mailId: Long): Observable<Boolean>
    fun htmlify(nonHtml: String): String
    fun getNonInlineAttachmentsCount(mailId: Long): Int
    fun setShowPicturesForMail(mailId: Long, show: Boolean)
    fun getWebViewDayNightHandlerWrapper(): WebViewDayNightHandlerWrapper
    /**
     * Reports through three callbacks instead of a stream. onSuccess receives an Optional and may
     * therefore carry no attachment; onComplete and onError are the two terminal paths.
     */
    fun downloadInlineAttachments(
        mailId: Long,
        onSuccess: (Optional<MailViewAttachment>) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * The Blocking variants return synchronously on the calling thread; getAttachmentBlocking's
     * result is nullable, so a missing id has to be handled by the caller.
     */
    fun getAttachmentsBlocking(mailId: Long): List<MailViewAttachment>
    fun getAllAttachmentsToView(mailId: Long): List<MailViewAttachment>
    fun getAttachmentBlocking(attachmentId: Long): MailViewAttachment?
    fun isAttachmentPublicKeyFile(mimeType: String, filename: String): Boolean
    fun getMailTextBody(messageId: Long): String?
    fun startReplyMessage(activity: Activity, messageId: Long)
    fun startReplyAllMessage(activity: Activity, messageId: Long)
    fun startForwardMessage(activity: Activity, messageId: Long)
    fun enqueueToggleUnreadCommand(accountId: Long, messageId: Long, isUnread: Boolean)
    fun sendDispositionNotificationRestCommand(account: AccountInterfaceJava, messageId: Long)
    /**
     * Unlike the send variant, this one also carries a mail body URI, which may be null.
     */
    fun sendDenyDispositionNotificationRestCommand(account: AccountInterfaceJava, messageId: Long, mailBodyUri: String?)
    fun startResendMessage(activity: Activity, messageId: Long)
    fun enqueueToggleStarCommand(accountId: Long, messageId: Long, isStarred: Boolean)
    fun getAttachmentItemDecorator(context: Context, dividerColor: Int, leftMargin: Int, dividerHeight: Int): RecyclerView.ItemDecoration
    /**
     * Account ids are Long for the default-click callback but Int for both save callbacks, so
     * callers bridging between them convert the value and must keep it in Int range.
     */
    fun getAttachmentRecyclerViewAdapterWrapper(
        isSaveOnCloudEnabled: Boolean,
        isEncryptedMail: Boolean,
        onDefaultAttachmentClicked: (messageId: Long, attachmentId: Long, accountId: Long, attachmentCid: String, attachmentMimeType: String) -> Unit,
        onSaveOnLocalStorageClicked: (attachmentId: Long, accountId: Int) -> Unit,
        onSaveOnCloudClicked: (messageId: Long, attachmentCid: String, attachmentMimeType: String, attachmentName: String, accountId: Int) -> Unit
    ): AttachmentRecyclerViewAdapterWrapper

    fun enqueueSetSpamCommand(accountId: Long, messageId: Long, spam: Boolean)
    fun enqueueDeleteMessageByIdCommand(accountId: Long, messageId: Long)
    fun getFolderName(folder: Folder): String

    /**
     * Returns a Folder that may differ from the one passed in, so callers should use the returned
     * value rather than intentFolder afterwards.
     */
    fun mapToGeneralFolderIfOneInbox(accountId: Long, intentFolder: Folder): Folder
    fun getFolderType(folder: Folder?): FolderType
    fun canHandleShowOrCreateContact(context: Context): Boolean
    fun getFolderServiceType(folder: Folder): FolderType
    /**
     * Takes a Set, so a mail id appears at most once in one move.
     */
    fun enqueueMoveMessagesCommand(mailIds: Set<Long>, folderId: Long)

    // Attachments
    fun createDownloadAttachmentCommand(attachment: MailViewAttachment): Observable<Optional<MailViewAttachment>>
    /**
     * The result Intent is nullable, and the answer is an Int rather than a string.
     */
    fun getCloudErrorMessage(data: Intent?): Int
    fun getInlineAttachmentLocalPathUri(mailId: Long, contentId: String): String?
    fun getSaveAttachmentOnDeviceObservable(attachmentId: Long): Observable<AttachmentStatusWrapper>
    fun getSaveToCloudObservable(mailId: Long, attachmentUri: String, accountId: Long): Observable<String>
    /**
     * Two overloads locate the start item of the gallery: one by clicked attachment id, the other
     * by content id string passed without its prefix.
     */
    fun getAttachmentGalleryForInlineImageIntent(startAt: Context, messageId: Long, accountId: Long, clickedAttachmentId: Long, isEncryptedMail: Boolean): Intent
    fun getAttachmentGalleryForInlineImageIntent(startAt: Context, messageId: Long, accountId: Long, cidWithoutPrefix: String, isEncryptedMail: Boolean): Intent
    /**
     * Both inputs are nullable, so the check must be answerable even when content type or body URI
     * is absent.
     */
    fun isEncryptedMail(contentType: String?, bodyUriString: String?): Boolean

    // Search mail
    fun getSearchMailActivityIntent(context: Context): Intent

    // Onboarding
    fun getOnboardingIntent(context: Context, accountUid: String, pixelSmartCategoryName: String): Intent?

    //PIN LOCK
    fun providePinLockManagerModuleAdapter(): PinLockManagerModuleAdapter

    fun createAskToSendDispositionConfirmationDialogFragment(context: Context): DialogFragment

    // PGP
    fun triggerPgpKeyImport(publicKeyAttachment: MailViewAttachment): Observable<MailViewPublicKeyAttachmentEvent>
    fun showActivatePGPOnMobileDialogFragment(fragmentManager: FragmentManager, accountId: Long, context: Context)

    /**
     * isImportPublicKey defaults to false, so callers omitting it get the non-import path of the
     * signature.
     */
    fun startPgpActionSync(context: Context, password: String, accountId: Long, requestFeedback: Boolean, isImportPublicKey: Boolean = false)
    fun callTracker(accountId: Long, options: TrackerSection)

    // Unsubscribe Newsletter
    fun getDownloadMessageRfcHeadersCommand(accountId: Long, mailId: Long): Observable<Map<String, String>>?
    fun createUnsubscribeConsentDialogFragment(accountId: Long, mailId: Long, hasMarkAsSpamButton: Boolean = false): DialogFragment

    fun executeNewsletterOneClickUnsubscribeCommand(oneClickURL: String) : Boolean

    fun provideCustomTabsLauncher(): CustomTabsLauncher

    fun provideMailDatabase(): MailDatabase

    fun shouldShowSmartInboxTeaserForNewsletterMail(accountUid: String): Boolean

    fun arrangeOpeningAppFromOutside(callingFolder: Folder?, mailAccountId: Long, setSelectedAccountIdOnDrawer: Boolean)

    fun trackingPGAMail(mailId: Long, trackerSection: TrackerSection)
    fun trackingPGAMailLinkClick(trustedLogoId: String, trustedSenderCheckId: String, mailId: String, accountId: Long)
    fun trackingTrustedMail(trustedLogoId: String, trustedSenderCheckId: String, section: HostTrackerSection, folderType: FolderType, accountId: Long)
    /**
     * The Consumer receives the command's result type T, and the returned Disposable lets the
     * caller dispose the subscription, for example when its view goes away.
     */
    fun <T> executeCommand(command: Command<T>, onSuccess: Consumer<T>) : Disposable
    /**
     * Blocking and Flow access to the same mail both yield a nullable Mail, so an absent mail
     * arrives as null rather than as an error.
     */
    fun getMailBlocking(mailId: Long): Mail?
    fun getMailFlow(mailId: Long): Flow<Mail?>
    fun provideAccountAwareActivityDelegate(): AccountAwareActivityDelegate
    fun postEventToEventBus(event: Event)
    fun provideEventBusDelegate(): EventBusDelegate
    /**
     * Returns a CancelableCommand, which gives the decryption its own handle distinct from
     * executeCommand's Disposable.
     */
    fun createDecryptMailCommand(mailId: Long, privateKeyPassword: String): CancelableCommand<DecryptionResult>

    /**
     * mailType defaults to an empty string and additional tracking info to an empty list, so most
     * callers pass only section, folder type and ids.
     */
    fun trackSingleMailAction(
        trackerSessionType: HostTrackerSection,
        folderType: FolderType,
        mailId: Long,
        accountId: Long,
        mailType: String = "",
        additionalTracking2Info: List<AdditionalTracking2Info> = emptyList()
    )

    /**
     * A nullable Fragment is returned, so the caller must cope with no header being available.
     */
    fun createSmartInboxHeaderFragment(smartHeaderFragmentData: SmartHeaderFragmentData, callingFolder: Folder): Fragment?

    fun trackAdDeletion(inboxAdViewItem: InboxAdViewItem, accountId: Long)

    fun getSmartHeaderTypeByMail(mail: Mail): SmartHeaderType?

    fun isSmartActionsAvailableFor(account: AccountInterfaceJava?, smartHeaderType: SmartHeaderType?): Boolean

    fun startSmartDriveActivityInInsertMode(
        fragment: Fragment,
        event: AttachmentSaveToCloudEventData
    )

    fun provideUserInventoryDelegate(): UserInventoryDelegate

    fun submitHandledCrash(throwable: Throwable, description: String)

    fun getInboxAdByUuidBlocking(uuid: String): InboxAdData?

    fun getSmartActions(accountUuid: String, remoteMailId: String, language: String = "de"): SmartActionsResponse?

    fun invalidateDisplayedMailStateFor(mailId: Long)

    fun provideMailListRepository(): MailListRepository

    /**
     * Takes a View along with the Intent, so the caller supplies the view the launch is tied to.
     */
    fun startActivitySafely(view: View, intent: Intent)
}
