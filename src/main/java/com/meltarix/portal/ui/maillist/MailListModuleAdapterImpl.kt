/*
 * Implements MailListModuleAdapter, the bridge through which the mail list module reaches the host
 * app's accounts, folders, repositories, ads, tracking, in-app purchase and navigation. Many
 * methods look up an account in Preferences by id or uuid and then either read a flag from it or
 * forward to one injected collaborator. When the account is missing, those methods fall back to
 * false, an empty string, null or no action. Blocking folder and settings work runs on
 * backgroundDispatcher through withContext or runInterruptible. The only mutable state is
 * outboxFolder, which is filled on the first inbox or general refresh and reused by later outbox
 * syncs.
 */
package com.meltarix.portal.ui.maillist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.MailApplication
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdController
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.AdPlacementProvider
import com.meltarix.portal.ads.AdTargeting
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter
import com.meltarix.portal.ads.inboxad.InboxAdPreferences
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.ads.interstitial.InterstitialController
import com.meltarix.portal.ads.interstitial.InterstitialFactory
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Inbox
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder.Outbox
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder.General
import com.meltarix.portal.android.mail.types.FolderType.Special
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider
import com.meltarix.portal.helper.AdvertisementHelper
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.manager.InAppRatingManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Folder.ImapFolder
import com.meltarix.portal.model.Folder.VirtualFolder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater
import com.meltarix.portal.pcl.MailPclMessageProvider
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailSettingsRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.main.FishyDomainModifier
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment
import com.meltarix.portal.ui.search.FolderNameExtractor
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.ui.search.SearchRepo
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity
import com.meltarix.portal.worker.PacsRequestWorker
import dagger.Lazy
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/**
 * Most heavy collaborators arrive as dagger.Lazy, so each is built on its first get() and that
 * instance is reused afterwards. Simple getters can therefore hand out the Lazy itself without
 * creating anything. backgroundDispatcher defaults to Dispatchers.IO and is the single place that
 * decides where the withContext and runInterruptible blocks below run.
 */
class MailListModuleAdapterImpl(
    private val mailDatabase: Lazy<MailDatabase>,
    private val inboxAdRoomDatabase: Lazy<InboxAdRoomDatabase>,
    private val inboxAdsRepository: Lazy<InboxAdsRepository>,
    private val draftRepo: Lazy<DraftRepo>,
    private val outboxRepo: Lazy<OutboxRepo>,
    private val folderRepo: FolderRepository,
    private val oneInboxMailListRepo: Lazy<OneInboxMailListRepo>,
    private val tracker: Lazy<MailModuleTracker>,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val mailRefresherProvider: Lazy<MailRefresherProvider>,
    private val preferences: Preferences,
    private val mailListActionProvider: Lazy<MailListActionProvider>,
    private val deleteNotUndoableSwipesPreferences: DeleteNotUndoableSwipesPreferences,
    private val mailComposeStarter: MailComposeStarter,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val context: Context,
    private val inboxAdPreferences: InboxAdPreferences,
    private val inAppPurchaseApi: Lazy<IapWrapper>,
    private val crashManager: CrashManager,
    private val inboxAdTrackerHelper: Lazy<InboxAdTrackerHelper>,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val googlePersonalizedAdsStatusProvider: GooglePersonalizedAdsStatusProvider,
    private val inboxAdDbInserter: InboxAdDbInserter,
    private val restUiController: RestUiController,
    private val folderLastVisitDateUpdater: FolderLastVisitDateUpdater,
    private val ratingManager: InAppRatingManager,
    private val mailPclMessageProvider: Lazy<MailPclMessageProvider>,
    private val actionModeMenuActions: Lazy<ActionModeMenuActions>,
    private val adPlacementProvider: AdPlacementProvider,
    private val configHandler: ConfigHandler,
    private val loadMoreMailsCommand: Lazy<LoadMoreMailsCommand>,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val virtualFolderRepo: Lazy<VirtualFolderRepository>,
    private val adManagerBuilderExtension: Lazy<AdManagerBuilderExtensionInterface>,
    private val loginWizardHelper: Lazy<LoginWizardHelper>,
    private val trustedDialogPromotionProvider: TrustedDialogPromotionProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val productMediaHelper: Lazy<CriteoProductMediaHelper>,
    private val mailSettingsRepository: MailSettingsRepository,
    private val timeRetriever: TimeRetriever,
    private val addressParser: AddressParser,
    private val folderNameExtractor: FolderNameExtractor,
    private val searchRepo: SearchRepo,
    private val mailApplication: MailApplication,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val featureManagerProvider: FeatureManagerModuleAdapter,
    private val inboxAdsRetriever: InboxAdsRetriever,
    private val adRequestRatioTracking: AdRequestRatioTracking,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator
) : MailListModuleAdapter {

    // Holds the outbox folder that syncOutboxFolder looked up. It stays null until the first
    // refresh of an inbox or general folder and is not reset afterwards.
    private var outboxFolder: ImapFolder? = null

    // Emits the number of direct subfolders each time the repository's subfolder list changes.
    // distinctUntilChanged drops repeats, so lists of sizes 3, 3, 4 reach the collector as 3 and 4
    // only.
    override fun getSubFoldersCountForFolder(folder: ImapFolder): Flow<Int> {
        return folderRepo.getSubFoldersFlow(folder.folderId)
            .map { it.size }
            .distinctUntilChanged()
    }

    override fun provideMailDatabase(): Lazy<MailDatabase> = mailDatabase

    override fun provideInboxAdDatabase(): Lazy<InboxAdRoomDatabase> = inboxAdRoomDatabase

    override fun provideDraftRepo(): Lazy<DraftRepo> = draftRepo

    override fun provideOutboxRepo(): Lazy<OutboxRepo> = outboxRepo

    override fun provideInboxAdsRepository(): Lazy<InboxAdsRepository> = inboxAdsRepository

    // Unlike the provide methods above, this resolves the Lazy and returns the tracker instance
    // itself.
    override fun provideTracker(): MailModuleTracker {
        return tracker.get()
    }

    override fun provideAdManagerBuilderExtension(): Lazy<AdManagerBuilderExtensionInterface> {
        return adManagerBuilderExtension
    }

    override fun provideCriteoProductMediaHelper(): Lazy<CriteoProductMediaHelper> {
        return productMediaHelper
    }

    override suspend fun getFolderTypeOfImapFolder(imapFolder: ImapFolder): FolderType {
        return folderHelperWrapper.getFolderServiceType(imapFolder)
    }

    override suspend fun getFolderType(folder: Folder): FolderType {
        return folderHelperWrapper.getFolderType(folder)
    }

    // Runs the whole refresh on backgroundDispatcher. It first asks the refresher for this
    // account, folder and type to refresh. It sets the stored refreshing flag only when refresh()
    // returned true. Finally it also refreshes the outbox whenever the folder's type is Inbox or
    // General.
    override suspend fun refreshFolder(accountId: Long, folder: Folder) {
        withContext(backgroundDispatcher) {
            // Uses the private type() extension, so a virtual folder gets UndefinedSmartFolder
            // here. An IMAP folder gets its service type instead.
            val folderType = folder.type()
            // The boolean result means a refresh was started. Without that check the refreshing
            // flag could be set for a folder whose refresh never began.
            val isRefreshInitialized =
                mailRefresherProvider.get().getRefresher(accountId, folder, folderType, false, true).refresh()
            if (isRefreshInitialized) {
                updateFolderIsRefreshing(folder, folderType)
            }
            // This goes through folderHelperWrapper.getFolderType rather than type(), so a virtual
            // folder can also match General and trigger the outbox sync.
            val imapFolderServiceType = getFolderType(folder)
            if (imapFolderServiceType == Inbox || imapFolderServiceType == General) {
                syncOutboxFolder(accountId)
            }
        }
    }

    // Picks the store that owns the refreshing flag. Virtual folders go to virtualFolderRepo. The
    // unified inbox has a dedicated repository call. Every other IMAP folder is updated by
    // identity in folderRepo.
    private fun updateFolderIsRefreshing(folder: Folder, folderType: FolderType) {
        when (folder) {
            is VirtualFolder -> {
                virtualFolderRepo.get().updateFolderIsRefreshing(folder, true)
            }

            is ImapFolder -> {
                when (folderType) {
                    is Special.UnifiedInbox -> {
                        folderRepo.updateUnifiedInboxRefreshing(true)
                    }

                    else -> {
                        folderRepo.updateFolderIsRefreshing(folder, true)
                    }
                }
            }
        }
    }

    // Looks up the outbox folder only while the cached field is null, then starts a refresh for
    // it. Unlike refreshFolder, the result of refresh() is ignored here.
    private fun syncOutboxFolder(accountId: Long) {
        if (outboxFolder == null) {
            // The cast to ImapFolder throws if the helper returns any other folder kind, and so
            // does a null result. The cast happens before the field is assigned.
            outboxFolder = folderHelperWrapper.getFolderForType(Outbox, accountId) as ImapFolder
        }
        mailRefresherProvider.get().getRefresher(accountId, outboxFolder!!, Outbox, false, false).refresh()
    }

    // Precondition: accountUuid must belong to a stored account. Otherwise one of the !! operators
    // throws NullPointerException before the command runs.
    override suspend fun updateSpamSetting(accountUuid: String) {
        withContext(backgroundDispatcher) {
            val account = preferences.getAccount(getAccountId(accountUuid)!!)!!
            GetSpamSettingCommand(account, true).doCommand()
        }
    }

    // The when has no else branch, so it must cover every Folder subtype. Any other subtype would
    // stop this from compiling. Only IMAP folders need the suspend lookup.
    private suspend fun Folder.type(): FolderType = when (this) {
        is VirtualFolder -> SmartFolder.UndefinedSmartFolder
        is ImapFolder -> getFolderTypeOfImapFolder(this)
    }

    override suspend fun loadMoreMails(accountId: Long, folder: Folder) {
        loadMoreMailsCommand.get().loadMoreMails(accountId, folder)
    }

    // The delete handler is chosen per folder type, so the same mail ids can be handled
    // differently in, for example, a trash folder and an inbox.
    override suspend fun deleteMails(folderType: FolderType, mailIds: Set<Long>, accountId: Long) {
        mailListActionProvider.get().provideMailDeleteActionHandler(folderType).deleteMails(mailIds, accountId)
    }

    // Must receive the same folder type that was used for the deletion, so the same kind of
    // handler restores the mails. starredMails is passed on separately so the handler can restore
    // stars as well.
    override suspend fun undoDeletion(
        folderType: FolderType,
        folderId: Long,
        mailIds: List<Long>,
        starredMails: List<Long>
    ) {
        mailListActionProvider.get().provideMailDeleteActionHandler(folderType)
            .undoDeletion(mailIds, folderId, starredMails)
    }

    override fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean) {
        deleteNotUndoableSwipesPreferences.setDirectlyDeleteNotUndoableSwipes(directlyDelete)
    }

    // FolderHelper.getDefaultFolder is a static call that may touch storage, so it is moved onto
    // backgroundDispatcher.
    override suspend fun getDefaultFolder(accountId: Long): Folder {
        return withContext(backgroundDispatcher) {
            FolderHelper.getDefaultFolder(accountId)
        }
    }

    override fun isConnectedToInternet(): Boolean {
        return connectivityManagerWrapper.isConnectedToInternet
    }

    override fun directlyDeleteNotUndoableSwipes(): Boolean {
        return deleteNotUndoableSwipesPreferences.directlyDeleteNotUndoableSwipes
    }

    override fun startMailCompose(activity: Activity, accountId: Long) {
        mailComposeStarter.startCompose(activity, accountId)
    }

    // A missing account reads as collapsed, so the default is false.
    override fun isCategoryNavigationExpanded(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isCategoryNavigationExpanded ?: false
    }

    // The flag is changed on the account object and only persisted by save(preferences). An
    // unknown uuid makes the whole block a no-op.
    override fun setCategoryNavigationExpanded(accountUuid: String, isExpanded: Boolean) {
        preferences.getAccount(accountUuid)?.apply {
            isCategoryNavigationExpanded = isExpanded
            save(preferences)
        }
    }

    // Builds the extras under fixed keys. is_mail_encrypted is always false for galleries opened
    // from the list.
    override fun getAttachmentGalleryIntent(attachmentId: Long, mailId: Long, currentAccountId: Long): Intent {
        val args = Bundle()
        args.putLong("mail_id", mailId)
        args.putLong("account_id", currentAccountId)
        args.putLong("selected_attachment_id", attachmentId)
        args.putBoolean("is_mail_encrypted", false)
        return Intent(context, AttachmentGalleryActivity::class.java)
            .apply {
                putExtras(args)
            }
    }

    override fun enableListInsertionTimeout(currentAccountId: Long) {
        inboxAdPreferences.enableListInsertionTimeout(currentAccountId)
    }

    override fun isGMXCom(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isGMXCom ?: false
    }

    // Picks the swipe-to-delete entry point variant that matches the boolean flag and asks the
    // in-app purchase wrapper about it. The call blocks, which is why it is declared to throw
    // InterruptedException.
    @Throws(InterruptedException::class)
    override fun isEntryPointAvailableBlocking(isGMXCom: Boolean): Boolean {
        return inAppPurchaseApi.get().isEntryPointAvailableBlocking(
            EntryPoint.getEntryPointForAccount(
                isGMXCom,
                EntryPoint.MAIL_SWIPE_TO_DELETE
            )
        )
    }

    override fun submitHandledCrash(exception: Exception, message: String) {
        crashManager.submitHandledCrash(exception, message)
    }

    // Returns "" for an unknown account id, just like getAccountUuid below.
    override fun getAccountUUID(accountId: Long): String {
        return preferences.getAccount(accountId)?.uuid ?: ""
    }

    override fun toggleStar(accountId: Long, mailId: Long, starred: Boolean) {
        persistentCommandEnqueuer.toggleStar(accountId, mailId, starred)
    }

    // Converts each supported action to its name, so callers compare plain strings.
    override fun getListOfSupportedActions(folderType: FolderType, accountId: Long): List<String> {
        return mailListActionProvider.get().getListOfSupportedActions(folderType, accountId).map { it.name }
    }

    override fun onFolderListItemClick(
        mailListContentItem: MailListContentItem,
        folderType: FolderType,
        activity: Activity,
        snackbarContainer: View,
        filters: Set<MailFilter>
    ) {
        mailListActionProvider.get()
            .executeMailItemClickAction(mailListContentItem, folderType, activity, snackbarContainer, filters)
    }

    // Search results open in the IMAP folder that holds the mail, identified by its folderId. The
    // query and the uuids of all hits are passed on to the mail view.
    override fun onSearchListItemClick(
        activity: Activity,
        accountId: Long,
        mailListMailItem: MailListContentItem,
        mailUuids: List<String>,
        searchQuery: String
    ) {
        startMailViewActivity(activity, accountId, mailListMailItem,
            ImapFolder(mailListMailItem.folderId), searchQuery, mailUuids)
    }

    // Order items always open in the account's Orders smart folder, and no search query is passed.
    override fun onOrdersListItemClick(activity: Activity, mailListMailItem: MailListContentItem, mailUuids: List<String>) {
        val folder = FolderHelper.getFolderForType(SmartFolder.Orders, mailListMailItem.accountId)
        startMailViewActivity(
            activity, mailListMailItem.accountId, mailListMailItem, folder, null,
            mailUuids
        )
    }

    // Starts the mail view for a result with REQUEST_CODE_MAIL_VIEW. The result therefore returns
    // through the calling activity's onActivityResult.
    private fun startMailViewActivity(
        activity: Activity, accountId: Long, mailListMailItem: MailListContentItem, folder: Folder, searchQuery: String?,
        searchMailUuids: List<String>
    ) {
        activity.startActivityForResult(
            MailViewActivity.createIntent(
                activity, accountId, mailListMailItem.id, folder, null, searchQuery,
                searchMailUuids, OpenedFrom.SEARCH
            ),
            MailListFragment.REQUEST_CODE_MAIL_VIEW
        )
    }

    override fun emptyFolder(accountId: Long, folderType: FolderType.ImapFolder) {
        persistentCommandEnqueuer.emptyFolder(accountId, folderType)
    }

    override fun getAccountUuid(accountId: Long): String {
        return preferences.getAccount(accountId)?.uuid.orEmpty()
    }

    // Ad items reuse the normal item click action. The filter set is empty because ads are not
    // tied to any list filter.
    override fun handleAdClick(
        mailListInboxAdItem: MailListContentItem,
        folderType: FolderType,
        activity: FragmentActivity,
        mailListSnackbarContainer: View
    ) {
        mailListActionProvider.get()
            .executeMailItemClickAction(
                mailListInboxAdItem,
                folderType,
                activity,
                mailListSnackbarContainer,
                setOf()
            )
    }

    // Only the three inbox ad item types are tracked. Any other MailListItem matches no branch and
    // is ignored.
    override suspend fun track(mailListItem: MailListItem, trackerType: TrackerType, imagePosition: Int) {
        when (mailListItem) {
            is MailListInboxAdItem, is MailListGoogleInboxAdItem, is MailListCriteoInboxAdItem -> {
                inboxAdTrackerHelper.get().track(mailListItem, trackerType, imagePosition)
            }
        }
    }

    // A null trackingLabels becomes "" before it is handed to the helper. mediaCode is passed
    // through as is, even when null.
    override fun track(accountId: Long, trackerSection: TrackerSection, trackingLabels: String?, mediaCode: String?) {
        inboxAdTrackerHelper.get().track(accountId, trackerSection, trackingLabels.orEmpty(), mediaCode)
    }

    override fun trackCustomUrl(url: String) {
        tracker.get().trackCustomUrl(url)
    }

    override fun getTrackingLabelsForSwipeToDeleteEntryPoint(gmxCom: Boolean): String {
        return inAppPurchaseApi.get()
            .getTrackingLabelsForEntryPoint(gmxCom, EntryPoint.MAIL_SWIPE_TO_DELETE)
    }

    // Folder management only works on real folders. A virtual folder makes require throw
    // IllegalArgumentException before any intent is built.
    override fun getFolderManagementActivityIntent(activity: Activity, accountId: Long, folder: Folder): Intent {
        require(!folder.isVirtual())

        return Intent(activity, FolderManagementActivity::class.java)
            .putExtra("FolderManagementActivity.accountId", accountId)
            .putExtra("FolderManagementActivity.editFolderId", folder.folderId)
    }

    override fun getAccountEmail(accountId: Long): String {
        return preferences.getAccount(accountId)?.email.orEmpty()
    }

    // Returns a failure wrapping AccountUnavailableException when the account id is unknown.
    // Otherwise it returns whatever the creator produces for the account's swipe-to-delete entry
    // point.
    override fun getSwipeToUpsellEntryPointData(accountId: Long): Result<Any> {
        val account = preferences.getAccount(accountId)
            ?: return Result.failure<Nothing>(AccountUnavailableException("Account not found!"))
        return iapEntryPointDataCreator.createEntryPointData(
            account,
            EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_SWIPE_TO_DELETE)
        )
    }

    // After a successful purchase this enqueues a PacsRequestWorker run for the account. It also
    // enqueues a delayed RequestPCLWorker run.
    override fun onUpsellingSuccess(accountId: Long) {
        PacsRequestWorker.Enqueuer(context).enqueue(accountId, true)

        RequestPCLWorker.Enqueuer(context).enqueueDelayed()
    }

    // Read afresh from the provider on every access; nothing is cached here.
    override val personalizedAdsBundle: Bundle
        get() = googlePersonalizedAdsStatusProvider.getPersonalizedAdsBundle()

    // An unknown uuid makes this a no-op, and no refresh is started.
    override fun refreshInboxAds(accountUuid: String) {
        val account = preferences.getAccount(accountUuid)
        account?.let {
            inboxAdDbInserter.refreshInboxAds(it)
        }
    }

    // A null uuid is passed to Preferences as is. The result is null when no account is found.
    override fun getAccountId(accountUuid: String?): Long? {
        return preferences.getAccount(accountUuid)?.id
    }

    // A null id returns before the controller is called.
    override fun markInboxAdAsRead(nmaUid: String?) {
        restUiController.markInboxAdAsRead(nmaUid ?: return)
    }

    override fun shouldStartInAppFlow(): Boolean {
        return ratingManager.canRequestInAppReviewFlow()
    }

    override fun getSmartInboxMailListFolders(selectedAccountId: Long): Flow<List<MailListVirtualFolderItem>> {
        return oneInboxMailListRepo.get().getMailListFoldersFlow(selectedAccountId)
    }

    // The hamburger is only hidden for smart inbox folders and is never shown again here. The
    // coming-from marker is only set when the host is the concrete HostActivity. Any other
    // HostActivityApi keeps its state.
    override fun setComingFrom(hostActivity: HostActivityApi, isSmartInboxFolderType: Boolean) {
        if (isSmartInboxFolderType) {
            hostActivity.showHamburger(false)
        }
        if (hostActivity is HostActivity) {
            hostActivity.setComingFrom(if (isSmartInboxFolderType) {
                "HostActivity.COMING_FROM_ONE_INBOX"
            } else {
                "HostActivity.COMING_FROM_OTHER"
            })
        }
    }

    override fun updateLastVisitDateOfFolder(accountId: Long, folder: Folder) {
        folderLastVisitDateUpdater.update(accountId, folder)
    }

    // Forwards only when the current main fragment is a MainFragment with a listener. Otherwise
    // the selection is silently dropped.
    override fun onFolderSelected(hostActivityApi: HostActivityApi, accountId: Long, folder: Folder, folderType: FolderType) {
        (hostActivityApi.getCurrentMainFragment() as? MainFragment)?.getFolderSelectedListener()?.onFolderSelected(
            accountId,
            folder,
            folderType
        )
    }

    override fun trackMailListSmartCategoryClick(accountId: Long, folderType: FolderType, mailCount: Int) {
        tracker.get().trackMailListSmartCategoryClick(accountId, folderType, mailCount)
    }

    override fun getPclProvider(): PCLProvider {
        return mailPclMessageProvider.get().pclProvider
    }

    override fun getMailPclActionExecutor(): PCLActionExecutor {
        return mailPclMessageProvider.get().mailPclActionExecutor
    }

    override suspend fun loadMailListPclFromLocalDatabase(accountId: Long): Optional<PCLMessage> {
        return mailPclMessageProvider.get().loadPclFromLocalDatabase(accountId, PclLocation.MAIL_LIST)
    }

    // Starts the manual search screen for the account. The result comes back to the activity under
    // request code 1234.
    override fun startSearchActivity(activity: Activity, accountId: Long) {
        activity.startActivityForResult(
            SearchMailActivity.createIntentForManualSearch(
                activity,
                accountId
            ), 1234
        )
    }

    override fun prepareMenu(mailSelector: MailSelectorInterface, accountId: Long, folderType: FolderType?, menu: Menu) {
        actionModeMenuActions.get().prepareMenu(mailSelector, accountId, folderType, menu)
    }

    override fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folder: Folder?,
        folderType: FolderType,
        item: MenuItem
    ): Boolean {
        return actionModeMenuActions.get()
            .onActionItemClicked(actionHandler, mailSelector, accountId, folder, folderType, item)
    }

    // Delegates to the shared search action handler with Special.Search and false.
    // onOrderActionItemClicked calls the same handler with SmartFolder.Orders and true.
    override fun onSearchActionItemClicked(
        fragmentActivity: FragmentActivity,
        mailSelector: MailSelectorInterface,
        mailListActionMode: MailListActionMode?,
        accountId: Long,
        item: MenuItem
    ): Boolean {
        return actionModeMenuActions.get().onSearchActionItemClicked(
            fragmentActivity,
            mailSelector,
            mailListActionMode,
            accountId,
            item,
            Special.Search,
            false
        )
    }

    override fun onOrderActionItemClicked(
        fragmentActivity: FragmentActivity,
        mailSelector: MailSelectorInterface,
        mailListActionMode: MailListActionMode?,
        accountId: Long,
        item: MenuItem
    ): Boolean {
        return actionModeMenuActions.get().onSearchActionItemClicked(
            fragmentActivity,
            mailSelector,
            mailListActionMode,
            accountId,
            item,
            SmartFolder.Orders,
            true
        )
    }

    override fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long) {
        persistentCommandEnqueuer.moveMessages(selectedIds, targetFolderId)
    }

    // Updates the account in a fixed order. It stores the choice, marks one inbox as used only
    // when the feature is active for the account, stamps the toggle time and reports the choice to
    // the settings repository. save(preferences) runs last, so all these fields are persisted
    // together.
    override suspend fun onOneInboxChange(accountUuid: String, isOneInboxChosen: Boolean) {
        preferences.getAccount(accountUuid)?.apply {
            this.isOneInboxChosen = isOneInboxChosen
            if (featureManagerProvider.isOneInboxFeatureActivatedForAccount(id)) {
                setHasUsedOneInbox()
            }
            lastTimeUserToggledOneInbox = timeRetriever.currentTimeMillis
            mailSettingsRepository.setOneInboxActive(uuid, isOneInboxChosen)
            save(preferences)
        }
    }

    // When the account id is unknown nothing runs, and onFinished is never invoked.
    override suspend fun synchronizeMailSettingsIfNecessary(accountId: Long, onFinished: suspend () -> Unit) {
        preferences.getAccount(accountId)?.let {
            mailSettingsRepository.synchronizeIfNecessary(it, onFinished)
        }
    }

    override suspend fun selectCorrectFolderInDrawer(accountId: Long) {
        navigationDrawerManager.determineCategoriesMode(accountId)
    }

    // These permission getters each read one account flag. A missing account reads as false.
    override fun isAccountNewsletterPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isSmartInboxNewsletterActive ?: false
    }

    override fun isAccountShoppingPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isTrackAndTraceActive ?: false
    }

    override fun isAccountSocialMediaPermission(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isSocialMediaCategoryActive ?: false
    }

    override fun isPGPEnabled(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isPgpEnabled ?: false
    }

    override fun isPGPPossible(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isPgpPossible ?: false
    }

    // The fragment is shown under its class name as the tag, so it can be found again through the
    // FragmentManager.
    override fun showActivatePGPOnMobileDialogFragment(
        accountId: Long,
        mailId: Long,
        folder: Folder?,
        context: Context,
        fragmentManager: FragmentManager
    ) {
        ActivatePGPOnMobileDialogFragment.newInstance(accountId, mailId, folder, context)
            .show(fragmentManager, "ActivatePGPOnMobileDialogFragment")
    }

    override fun isCurrentFragmentMailMainFragment(fragment: Fragment): Boolean {
        return fragment is MainFragment
    }

    override fun getAdPlacement(placement: AdPlacementLocation): AdPlacement {
        return adPlacementProvider.getAdPlacement(placement)
    }

    override fun createAdConfiguration(
        activity: FragmentActivity,
        adPlacement: AdPlacement,
        accountId: Long
    ): AdConfiguration {
        val account = preferences.getAccount(accountId)
        // Without the account or its uuid the slot gets an empty configuration: no network, no ad.
        return account?.uuid?.let { AdvertisementHelper(it).createAdConfiguration(activity, adPlacement) } ?: AdConfiguration()
    }

    // Returns null when the account or its uuid is missing. Otherwise it builds a fresh
    // AdvertisementHelper for that uuid.
    override fun getAdTargeting(
        adTrackerSource: String,
        tagId: String,
        categoryType: String,
        accountId: Long
    ): AdTargeting? {
        val account = preferences.getAccount(accountId)
        return account?.uuid?.let { AdvertisementHelper(it).getAdTargeting(adTrackerSource, tagId, categoryType) }
    }

    override fun isInterstitialAllowed(accountId: Long): Boolean {
        return InterstitialFactory().isInterstitialAllowed(accountId)
    }

    // Returns false once display has been handed to the interstitial manager. It returns null when
    // the factory yields no manager. The adPlacement is resolved from the location only in the
    // first case.
    override fun displayInterstitial(
        interstitialActivity: Activity,
        doubleClickInterstitialCallback: DoubleClickInterstitialCallback,
        accountId: Long,
        adPlacementLocation: AdPlacementLocation
    ): Boolean? {
        val interstitialManager = InterstitialFactory().getInterstitial()
        interstitialManager?.let {
            val adPlacement = adPlacementProvider.getAdPlacement(adPlacementLocation)
            it.displayInterstitial(interstitialActivity, doubleClickInterstitialCallback, adPlacement, accountId)
            return false
        }
        return null
    }

    override fun incrementInterstitialShownCount() {
        InterstitialController.incrementInterstitialShownCount()
    }

    override fun setInterstitialShownTimestamp(currentTimeMillis: Long) {
        InterstitialController.setInterstitialShownTimestamp(currentTimeMillis)
    }

    // Requires both the configured interstitial switch and an account state that is not ad free.
    override fun isInterstitialEnabledAndNotAdFree(): Boolean {
        return configHandler.isInterstitialEnabled && !AdController.isAdfree
    }

    // runInterruptible runs the blocking lookup on backgroundDispatcher. If the coroutine is
    // cancelled, the thread is interrupted. isSpamFolder below works the same way.
    override suspend fun isTrashFolder(folder: Folder): Boolean = runInterruptible(this.backgroundDispatcher) {
        this.folderHelperWrapper.isTrashFolder(folder)
    }

    override suspend fun isSpamFolder(folder: Folder): Boolean = runInterruptible(this.backgroundDispatcher) {
        this.folderHelperWrapper.isSpamFolder(folder)
    }

    override fun isOneInboxSpotLightExpandIconShown(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isOneInboxSpotLightExpandIconShown ?: false
    }

    // One-way switch that only ever sets the flag to true. A missing account makes both lines
    // no-ops.
    override fun setOneInboxSpotLightExpandIconShown(accountId: Long) {
        val account = preferences.getAccount(accountId)
        account?.isOneInboxSpotLightExpandIconShown = true
        account?.save(preferences)
    }

    // Uses the first locale of the current configuration, so the name follows the device language.
    // The account may be null and is passed on unchanged.
    override fun getWebDe3WayCheckedFolderName(accountId: Long, folderType: FolderType): String {
        val account = preferences.getAccount(accountId)
        val currentLocale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        return folderHelperWrapper.getFolderNameByType(
            context,
            folderType,
            account,
            currentLocale
        )
    }

    // The account is set before the folder, so the drawer holds the right account when the folder
    // selection arrives.
    override fun setSelectedFolderAndAccountInDrawer(selectedFolder: Folder, accountId: Long) {
        navigationDrawerManager.setSelectedAccount(accountId)
        navigationDrawerManager.setSelectedFolder(selectedFolder)
    }

    // Records the reminder time and then tracks that the reminder was shown.
    override fun updateReminderShownTime(accountId: Long) {
        loginWizardHelper.get().updateReminderShownTime()
        tracker.get().callTracker(accountId, MailTrackerSections.MAILLIST_LOGIN_WIZARD_REMINDER_SHOWN)
    }

    override fun shouldShowLoginWizardReminder(accountId: Long): Boolean {
        // Uses getAccountUUID, so an unknown id is checked under an empty uuid.
        return this.loginWizardHelper.get().shouldShowLoginWizardReminder(getAccountUUID(accountId))
    }

    // Tracks the click before starting the wizard, so the event is recorded even if the activity
    // start fails.
    override fun onShowLoginWizardClicked(context: Context, accountId: Long) {
        tracker.get().callTracker(accountId, MailTrackerSections.MAILLIST_LOGIN_WIZARD_REMINDER_CLICKED)
        context.startActivity(LoginWizardActivity.getIntent(context, Source.SNACKBAR, getAccountUUID(accountId)))
    }

    override suspend fun shouldShowTrustedImageInFolder(folderName: String): Boolean {
        return trustedDialogPromotionProvider.shouldShowTrustedImageInFolder(folderName)
    }

    override suspend fun shouldShowTrustedDiscountOffersInFolder(folderName: String): Boolean {
        return trustedDialogPromotionProvider.shouldShowTrustedDiscountOffersInFolder(folderName)
    }

    override suspend fun getMinDistanceBetweenTrustedImageMails(): Int {
        return trustedDialogPromotionProvider.getMinDistance()
    }

    override suspend fun getMaxAgeInDaysTrustedImageMails(): Int {
        return trustedDialogPromotionProvider.getMaxAgeInDays()
    }

    override suspend fun hasUsedOneInbox(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.hasUsedOneInbox() ?: false
    }

    override suspend fun isOneInboxChosen(accountId: Long): Boolean {
        return preferences.getAccount(accountId)?.isOneInboxChosen ?: false
    }

    // A null uuid is parsed as an empty string.
    override fun parseMailId(uuid: String?): String {
        return MailUriHelper.parseMailId(uuid.orEmpty())
    }

    override fun getDefaultAccountId(): Long? {
        return preferences.getDefaultAccount()?.id
    }

    // Precondition: the uuid must belong to a stored account. Otherwise !! throws before the
    // settings screen is started.
    override fun startOnBoardingForSmartPermission(context: Context, accountUUid: String) {
        this.tracker.get().callTracker(
            this.getAccountId(accountUUid)!!,
            MailListTrackerSections.SMARTINBOX_PERMISSION_SNACKBAR_CLICKED_UPP_EVENT
        )
        context.startActivity(SmartInboxSettingsActivity.getIntent(context, accountUUid))
    }

    override fun getCurrentAccountsCount(): Int {
        return preferences.getAccounts().size
    }

    override fun extractFolderNameFromId(accountId: Long, imapFolder: ImapFolder): String {
        return folderNameExtractor.extractFromIds(accountId, imapFolder)
    }

    // Each parsed address has its domain passed through FishyDomainModifier, is formatted again,
    // and the results are joined with ", ". An entry that cannot be formatted either way is
    // dropped by mapNotNull. For example, two addresses that both format come back as "first,
    // second". If nothing parses, the result is "".
    override fun modifyAddressDomainsIfNeeded(addressList: String): String? {
        // falls back to the unmodified address when the modified one can't be formatted
        return addressParser.parseUnencoded(addressList, false)
            .mapNotNull {
                addressParser.parseToString(it.copy(address = FishyDomainModifier.modifyDomainIfNeeded(it.address)))
                    ?: addressParser.parseToString(it)
            }
            .joinToString(", ")
    }

    // Clears the local new-message count first, so the list updates right away. It then queues a
    // persistent clearNewMails command for the same folder id.
    override suspend fun removeNewFlagsFor(accountId: Long, virtualFolder: VirtualFolder) {
        virtualFolderRepo.get().clearFolderNewMessagesCount(virtualFolder)
        persistentCommandEnqueuer.clearNewMails(accountId, virtualFolder.folderId)
    }

    // Always uses Locale.ENGLISH, so the name is the same whatever the device language. A null
    // name becomes "".
    override fun getFolderEnglishName(folderType: FolderType, accountId: Long): String {
        val account = this.preferences.getAccount(accountId)
        return this.folderHelperWrapper.getFolderNameByType(context, folderType, account, Locale.ENGLISH).orEmpty()
    }

    // Returns true only when the account exists and a stored permission of type SI_SMART_INBOX has
    // state VALID. An unknown uuid or a missing permission returns false.
    override suspend fun isSmartFolderFeatureActivatedForAccount(accountUuid: String): Boolean {
        preferences.getAccount(accountUuid)?.let {
            val permissionData = smartInboxPermissionStore.readPermission(it.uuid, PermissionType.SI_SMART_INBOX)

            return permissionData != null &&
                (permissionData.type == PermissionType.SI_SMART_INBOX && permissionData.state == PermissionStatus.VALID)
        }
        return false
    }

    override fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean {
        return searchRepo.isFullTextSearchFeatureEnabled(accountId)
    }

    // A negative tab index means the module is absent and yields null. Otherwise that index
    // selects an entry of orderedEnabledModules, and its AUTOUPLOAD feature is returned. The as?
    // cast covers the whole chain, so a missing or differently typed feature also gives null.
    override fun provideAutoUploadModuleFeature(): AutoUploadModuleFeature? {
        val modulesManager = mailApplication.modulesManager
        return modulesManager.getIndexOfTab(ModuleType.ONLINE_STORAGE)
            .takeIf { index: Int -> index >= 0 }
            ?.let(modulesManager.orderedEnabledModules::get)
            ?.moduleFeatures
            ?.get(CloudModuleFeatures.AUTOUPLOAD) as? AutoUploadModuleFeature
    }

    // Skips the request when the account id is unknown. FolderHelper.getFolderType receives the
    // folder even when it is null.
    override fun retrieveInboxAdsForFolderTypeOnDemand(accountId: Long, folder: Folder?) {
        preferences.getAccount(accountId)?.also { account ->
            val folderType = FolderHelper.getFolderType(folder)
            inboxAdsRetriever.retrieveInboxAdsOnDemand(account, folderType)
        }
    }

    // Unlike the on-demand variant, this passes the account id straight through without looking up
    // the account.
    override fun retrieveInboxAdsOnExpiryAdCheck(accountId: Long, currentFolder: Folder?) {
        inboxAdsRetriever.retrieveInboxAdsOnExpiryAdCheck(accountId, FolderHelper.getFolderType(currentFolder))
    }

    override suspend fun trackForAdRequestRatio(properties: PibaAdProperties, adRatioTrackerType: AdRatioTrackerType) {
        adRequestRatioTracking.track(adRatioTrackerType, properties)
    }

    // Example: a folder named like SmartFolder.General is tracked as "oneinbox" when
    // hasOneInboxFolders is true. When it is false, the name is tracked unchanged.
    override suspend fun getFolderTrackingName(folder: Folder?, hasOneInboxFolders: Boolean): String {
        return withContext(backgroundDispatcher) {
            val folderName = folderHelperWrapper.getFolderName(folder)
            // the general folder is tracked as one inbox when one inbox folders exist
            if (folderName == SmartFolder.General.name && hasOneInboxFolders) {
                "oneinbox"
            } else {
                folderName
            }
        }
    }

    // MailList is matched exhaustively. IMAP counts come from folderRepo as numbers converted with
    // toInt(), and virtual counts come from virtualFolderRepo. Orders, search queries and folders
    // not found all end as 0 through the elvis. For example, an IMAP folder with messageCount 42
    // gives 42.
    override suspend fun getMailItemCount(mailList: MailList): Int {
        return when (mailList) {
            is ImapFolder -> folderRepo.getMailFolder(mailList)?.messageCount?.toInt()
            is VirtualFolder -> virtualFolderRepo.get().getVirtualFolder(mailList)?.totalMailCount
            is Order, is SearchQuery -> null
        } ?: 0
    }

    // Same dispatch as getMailItemCount, but reads unread counts. Any null also becomes 0 here.
    override suspend fun getUnreadMailCount(mailList: MailList): Int {
        return when (mailList) {
            is ImapFolder -> folderRepo.getMailFolder(mailList)?.unreadCount?.toInt()
            is VirtualFolder -> virtualFolderRepo.get().getVirtualFolder(mailList)?.unreadCount
            is Order, is SearchQuery -> null
        } ?: 0
    }
}
