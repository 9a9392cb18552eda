/*
 * Declares what the mail list module needs from its host: PCL access, tracking, account and
 * permission checks, folder lookups and mail actions, ad setup and display, and navigation to
 * other screens. MailListModule.init takes an implementation and wraps it in
 * MailListInjectionModule, so injected module code reaches the host through these members.
 * Repositories and databases come back as dagger.Lazy, which defers getting each one until get()
 * is called. Suspend members need a coroutine, and Flow members deliver values over time to
 * whoever collects them.
 */
package com.meltarix.portal.mail.maillist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.ads.AdConfiguration
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.ads.AdPlacement
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.ads.AdTargeting
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.MailListActionMode
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

import dagger.Lazy

import kotlinx.coroutines.flow.Flow

interface MailListModuleAdapter {

    fun getMailPclActionExecutor(): PCLActionExecutor

    fun getPclProvider(): PCLProvider

    fun provideTracker(): Tracker

    /**
     * The permission checks each take a numeric account id and answer synchronously, so they can
     * run on any thread without a coroutine.
     */
    fun isAccountNewsletterPermission(accountId: Long): Boolean

    fun isAccountShoppingPermission(accountId: Long): Boolean

    fun isAccountSocialMediaPermission(accountId: Long): Boolean

    /**
     * Each of these Lazy wrappers lets a consumer hold the dependency but only obtain it by
     * calling get().
     */
    fun provideDraftRepo(): Lazy<DraftRepo>

    fun provideOutboxRepo(): Lazy<OutboxRepo>

    fun provideMailDatabase(): Lazy<MailDatabase>

    /**
     * The result is nullable, so callers must handle null before they use it as an account id.
     */
    fun getDefaultAccountId(): Long?

    fun provideAutoUploadModuleFeature(): AutoUploadModuleFeature?

    fun isPGPEnabled(accountId: Long): Boolean

    fun isPGPPossible(accountId: Long): Boolean

    fun provideCriteoProductMediaHelper(): Lazy<CriteoProductMediaHelper>

    fun provideInboxAdDatabase(): Lazy<InboxAdRoomDatabase>

    fun provideInboxAdsRepository(): Lazy<InboxAdsRepository>

    /**
     * Like the other Lazy providers, the ad manager extension is obtained only when get() is
     * called.
     */
    fun provideAdManagerBuilderExtension(): Lazy<AdManagerBuilderExtensionInterface>

    /**
     * The result has the same AdPlacement type that createAdConfiguration takes, and it is never
     * null for any location.
     */
    fun getAdPlacement(placement: AdPlacementLocation): AdPlacement

    /**
     * gmxCom is a plain flag that callers supply, with the same shape as the result of
     * isGMXCom(accountId).
     */
    fun getTrackingLabelsForSwipeToDeleteEntryPoint(gmxCom: Boolean): String

    /**
     * The OneInbox reads take the numeric account id, but onOneInboxChange takes the account UUID
     * string. getAccountUuid and getAccountId convert between the two.
     */
    suspend fun hasUsedOneInbox(accountId: Long): Boolean

    suspend fun isOneInboxChosen(accountId: Long): Boolean

    suspend fun onOneInboxChange(accountUuid: String, isOneInboxChosen: Boolean)

    fun getWebDe3WayCheckedFolderName(accountId: Long, folderType: FolderType): String

    fun submitHandledCrash(exception: Exception, message: String)

    /**
     * The nullable return means targeting may be missing for a given source, tag and category, and
     * callers must handle that case.
     */
    fun getAdTargeting(adTrackerSource: String, tagId: String, categoryType: String, accountId: Long): AdTargeting?

    fun getListOfSupportedActions(folderType: FolderType, accountId: Long = -333): List<String>

    /**
     * Only FolderType.ImapFolder is accepted, so other folder types cannot be passed here at
     * compile time.
     */
    fun emptyFolder(accountId: Long, folderType: FolderType.ImapFolder)

    /**
     * Needs a FragmentActivity as well as the placement and account, so it can only be called with
     * a live activity.
     */
    fun createAdConfiguration(activity: FragmentActivity, adPlacement: AdPlacement, accountId: Long): AdConfiguration

    fun getFolderEnglishName(folderType: FolderType, accountId: Long): String

    /**
     * folder may be null. hasOneInboxFolders is supplied by the caller and not looked up here.
     */
    suspend fun getFolderTrackingName(
        folder: Folder?,
        hasOneInboxFolders: Boolean,
    ): String

    /**
     * A Flow scoped to one account, so a change of account means collecting a new Flow.
     */
    fun getSmartInboxMailListFolders(selectedAccountId: Long): Flow<List<MailListVirtualFolderItem>>

    /**
     * Takes a View for snackbars along with the activity, so the caller supplies where any
     * feedback is shown.
     */
    fun handleAdClick(
        mailListInboxAdItem: MailListContentItem,
        folderType: FolderType,
        activity: FragmentActivity,
        mailListSnackbarContainer: View,
    )

    /**
     * Accepts a null UUID and may return null, so lookups that fail are reported as null rather
     * than thrown.
     */
    fun getAccountId(accountUuid: String?): Long?

    fun getSubFoldersCountForFolder(folder: Folder.ImapFolder): Flow<Int>

    fun getAccountEmail(accountId: Long): String

    fun extractFolderNameFromId(accountId: Long, imapFolder: Folder.ImapFolder): String

    fun getFolderManagementActivityIntent(
        activity: Activity,
        accountId: Long,
        folder: Folder,
    ): Intent

    /**
     * Unlike the Long-keyed feature checks in FeatureManagerModuleAdapter, this one takes the
     * account UUID and suspends.
     */
    suspend fun isSmartFolderFeatureActivatedForAccount(accountUuid: String): Boolean

    /**
     * The expanded state is read by numeric account id but written by UUID through
     * setCategoryNavigationExpanded.
     */
    fun isCategoryNavigationExpanded(accountId: Long): Boolean

    fun setCategoryNavigationExpanded(accountUuid: String, isExpanded: Boolean)

    /**
     * This setter and the getter below both take the numeric account id.
     */
    fun setOneInboxSpotLightExpandIconShown(accountId: Long)

    fun isOneInboxSpotLightExpandIconShown(accountId: Long): Boolean

    /**
     * The Boolean? return allows three outcomes, so callers must treat null separately from false.
     */
    fun displayInterstitial(
        interstitialActivity: Activity,
        doubleClickInterstitialCallback: DoubleClickInterstitialCallback,
        accountId: Long,
        adPlacementLocation: AdPlacementLocation,
    ): Boolean?

    fun setSelectedFolderAndAccountInDrawer(selectedFolder: Folder, accountId: Long)

    /**
     * May return null, which callers must handle before they use the address list.
     */
    fun modifyAddressDomainsIfNeeded(addressList: String): String?

    suspend fun isSpamFolder(folder: Folder): Boolean

    suspend fun shouldShowTrustedImageInFolder(folderName: String): Boolean

    suspend fun shouldShowTrustedDiscountOffersInFolder(folderName: String): Boolean

    suspend fun getDefaultFolder(accountId: Long): Folder

    suspend fun isTrashFolder(folder: Folder): Boolean

    suspend fun getFolderType(folder: Folder): FolderType

    /**
     * Needs the folder id and the starred subset of the mails as well as their ids, so the caller
     * must keep these from the deletion it wants to undo.
     */
    suspend fun undoDeletion(folderType: FolderType, folderId: Long, mailIds: List<Long>, starredMails: List<Long>)

    /**
     * Mail ids arrive as a Set, so a repeated id is passed only once.
     */
    suspend fun deleteMails(folderType: FolderType, mailIds: Set<Long>, accountId: Long)

    /**
     * starred carries a target state, so the caller decides the value rather than relying on a
     * flip of the current one.
     */
    fun toggleStar(accountId: Long, mailId: Long, starred: Boolean)

    /**
     * Takes no account id and does not suspend, so only the ids and the target folder id identify
     * the move.
     */
    fun moveMessages(selectedIds: Set<Long>, targetFolderId: Long)

    suspend fun selectCorrectFolderInDrawer(accountId: Long)

    fun startSearchActivity(activity: Activity, accountId: Long)

    /**
     * onFinished is a suspend function type, so the implementation can invoke it from its own
     * coroutine.
     */
    suspend fun synchronizeMailSettingsIfNecessary(accountId: Long, onFinished: (suspend () -> Unit))

    fun updateLastVisitDateOfFolder(accountId: Long, folder: Folder)

    suspend fun removeNewFlagsFor(accountId: Long, virtualFolder: Folder.VirtualFolder)

    fun retrieveInboxAdsOnExpiryAdCheck(accountId: Long, currentFolder: Folder?)

    suspend fun loadMoreMails(accountId: Long, folder: Folder)

    fun setComingFrom(hostActivity: HostActivityApi, isSmartInboxFolderType: Boolean)

    fun onFolderSelected(hostActivityApi: HostActivityApi, accountId: Long, folder: Folder, folderType: FolderType)

    /**
     * The time is passed in by the caller as a Long, and the shown count is kept through a
     * separate call, so recording a shown interstitial means calling both.
     */
    fun setInterstitialShownTimestamp(currentTimeMillis: Long)

    fun incrementInterstitialShownCount()

    /**
     * This check takes no account, while isInterstitialAllowed below is per account.
     */
    fun isInterstitialEnabledAndNotAdFree(): Boolean

    fun isInterstitialAllowed(accountId: Long): Boolean

    fun enableListInsertionTimeout(currentAccountId: Long)

    fun onOrdersListItemClick(activity: Activity, mailListMailItem: MailListContentItem, mailUuids: List<String>)

    /**
     * Returns a Boolean, as Android action-mode item handlers do, where true means the click was
     * handled. mailListActionMode may be null.
     */
    fun onOrderActionItemClicked(
        fragmentActivity: FragmentActivity,
        mailSelector: MailSelectorInterface,
        mailListActionMode: MailListActionMode?,
        accountId: Long,
        item: MenuItem,
    ): Boolean

    /**
     * Gets the search query along with the item and the full list of mail UUIDs.
     */
    fun onSearchListItemClick(
        activity: Activity,
        accountId: Long,
        mailListMailItem: MailListContentItem,
        mailUuids: List<String>,
        searchQuery: String,
    )

    /**
     * Has the same shape and Boolean contract as onOrderActionItemClicked, used for the search
     * list.
     */
    fun onSearchActionItemClicked(
        fragmentActivity: FragmentActivity,
        mailSelector: MailSelectorInterface,
        mailListActionMode: MailListActionMode?,
        accountId: Long,
        item: MenuItem,
    ): Boolean

    fun onShowLoginWizardClicked(context: Context, accountId: Long)

    fun onUpsellingSuccess(accountId: Long)

    fun shouldShowLoginWizardReminder(accountId: Long): Boolean

    fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean

    fun shouldStartInAppFlow(): Boolean

    fun startOnBoardingForSmartPermission(context: Context, accountUUid: String)

    fun getAttachmentGalleryIntent(attachmentId: Long, mailId: Long, currentAccountId: Long): Intent

    /**
     * Accepts a null UUID but always returns a non-null String.
     */
    fun parseMailId(uuid: String?): String

    fun getAccountUuid(accountId: Long): String

    fun startMailCompose(activity: Activity, accountId: Long)

    /**
     * Both trusted-image limits are nullable Ints, so callers must decide what to do when no value
     * is set.
     */
    suspend fun getMinDistanceBetweenTrustedImageMails(): Int?

    suspend fun getMaxAgeInDaysTrustedImageMails(): Int?

    suspend fun track(
        mailListItem: MailListItem,
        trackerType: TrackerType,
        imagePosition: Int = -1,
    )

    /**
     * This setter and directlyDeleteNotUndoableSwipes read and write one Boolean setting with no
     * account scope.
     */
    fun setDirectlyDeleteNotUndoableSwipes(directlyDelete: Boolean)

    fun directlyDeleteNotUndoableSwipes(): Boolean

    /**
     * Returns null when no FolderType can be given for the IMAP folder, unlike getFolderType,
     * which never returns null.
     */
    suspend fun getFolderTypeOfImapFolder(imapFolder: Folder.ImapFolder): FolderType?

    suspend fun loadMailListPclFromLocalDatabase(accountId: Long): Optional<PCLMessage>

    /**
     * Returns true when the item was handled. folder may be null, but folderType is always given.
     */
    fun onActionItemClicked(
        actionHandler: MailListMenuActionHandler,
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folder: Folder?,
        folderType: FolderType,
        item: MenuItem,
    ): Boolean

    /**
     * The active mail filters arrive as a Set, so each filter appears at most once.
     */
    fun onFolderListItemClick(
        mailListContentItem: MailListContentItem,
        folderType: FolderType,
        activity: Activity,
        snackbarContainer: View,
        filters: Set<MailFilter>,
    )

    fun getAccountUUID(accountId: Long): String

    /**
     * Fills in the given Android Menu in place. folderType may be null here.
     */
    fun prepareMenu(
        mailSelector: MailSelectorInterface,
        accountId: Long,
        folderType: FolderType?,
        menu: Menu,
    )

    fun isConnectedToInternet(): Boolean

    fun isCurrentFragmentMailMainFragment(fragment: Fragment): Boolean

    @Throws(InterruptedException::class)
    fun isEntryPointAvailableBlocking(isGMXCom: Boolean): Boolean

    /**
     * Any failure is carried in the Result instead of being thrown, and the success value is typed
     * Any, so callers must check the outcome and cast the value.
     */
    fun getSwipeToUpsellEntryPointData(accountId: Long): Result<Any>

    fun showActivatePGPOnMobileDialogFragment(
        accountId: Long,
        mailId: Long,
        folder: Folder?,
        context: Context,
        fragmentManager: FragmentManager,
    )

    fun getCurrentAccountsCount(): Int

    suspend fun updateSpamSetting(accountUuid: String)

    /**
     * This fetch is keyed by account id and a nullable folder, while refreshInboxAds below is
     * keyed only by the account UUID.
     */
    fun retrieveInboxAdsForFolderTypeOnDemand(accountId: Long, folder: Folder?)

    fun refreshInboxAds(accountUuid: String)

    /**
     * Suspends, unlike the ad refreshes above, so the caller waits for it inside a coroutine.
     */
    suspend fun refreshFolder(accountId: Long, folder: Folder)

    fun trackCustomUrl(url: String)

    /**
     * nmaUid may be null, so callers do not need a value before they call this.
     */
    fun markInboxAdAsRead(nmaUid: String?)

    fun updateReminderShownTime(accountId: Long)

    fun trackMailListSmartCategoryClick(accountId: Long, folderType: FolderType, mailCount: Int)

    /**
     * A non-suspend overload of track that takes a tracker section and optional labels and media
     * code, where the suspend track takes a mail list item.
     */
    fun track(
        accountId: Long,
        trackerSection: TrackerSection,
        trackingLabels: String?,
        mediaCode: String?,
    )

    fun isGMXCom(accountId: Long): Boolean

    /**
     * Both counts suspend and take a whole MailList rather than an account or folder id.
     */
    suspend fun getMailItemCount(mailList: MailList): Int

    suspend fun getUnreadMailCount(mailList: MailList): Int

    /**
     * Suspends, so the ad-ratio tracking for the PibaAdProperties runs inside a coroutine.
     */
    suspend fun trackForAdRequestRatio(
        properties: PibaAdProperties,
        adRatioTrackerType: AdRatioTrackerType,
    )

    /**
     * A read-only property, so callers read the Bundle without arguments and cannot replace it
     * through this interface.
     */
    val personalizedAdsBundle: Bundle
}
