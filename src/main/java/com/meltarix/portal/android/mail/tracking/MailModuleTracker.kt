/*
 * Builds mail-list, mail-action, trusted-mail and PGA tracking labels for the mail module, and
 * forwards every raw tracker call unchanged to a delegate Tracker. Lifecycle callbacks such as
 * resume, tab selection, pull to refresh and filter changes update the last known account and
 * folder. They then resolve the folder type on the background dispatcher and call trackMailList,
 * which queues the work on a single-thread executor. Queued work reads permissions, feature
 * toggles and repositories, joins "key=value" parts with "&" into one label, and passes it to
 * callTracker or submitPixel. Flags such as isLastFolderOrders, skipOnTabSelected,
 * smartHeaderLabelFolderType and isFirstStart carry state between callbacks, so one lifecycle path
 * can suppress or change the next tracking call.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.util.MailDataTrackingUtil
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.model.Folder
import com.meltarix.portal.oneinbox.OneInboxTrackerSections
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.tracking.MailTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements both Tracker, by delegation, and MailModuleTrackerInterface. Folder-type lookups run
 * on backgroundDispatcher, which defaults to Dispatchers.IO and can be replaced through the
 * constructor.
 */
class MailModuleTracker(
    private val delegateTracker: Tracker,
    private val trackerModulePlugin: TrackingModulePlugin,
    private val featureManager: FeatureManager,
    private val folderHelperWrapper: FolderHelperWrapper,
    private val categoryNavigationHelper: CategoryNavigationHelper,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailRepository: MailRepository,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Tracker, MailModuleTrackerInterface {

    /**
     * Set from outside this class. While it is non-null, trackMailAction takes the read/unread
     * status from this state for the matching mail id instead of the mail's current flag.
     */
    var displayedMailState: DisplayedMailState? = null
    /**
     * Set by onResumeOrders. The next onResumeMaillist clears it and skips its own tracking call,
     * so one resume is tracked only once.
     */
    private var isLastFolderOrders: Boolean = false

    /**
     * When navigating via tabbar from orders mail list to orders tab explicit request to be skipped.
     */
    private var skipOnTabSelected: Boolean = false
    /**
     * Only the first non-smart-folder mail-list pixel of this instance uses MAILLIST_FIRST; every
     * later one uses MAILLIST. The flag is flipped inside executor tasks.
     */
    private var isFirstStart: Boolean = true
    /**
     * One worker thread runs the queued tracking tasks one at a time, in the order they were
     * submitted, and keeps repository reads off the caller's thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds -333 until setAccountAndFolder stores a real id.
     * getOneInboxCategoryNavigationUIVariant also reads it.
     */
    private var lastKnownAccountId: Long = -333
    /**
     * Starts as Folder.Invalid with an Unknown type. It is replaced only through onFolderChange.
     */
    private var lastKnownFolderAndType: FolderAndType = FolderAndType(Folder.Invalid, FolderType.ImapFolder.Unknown)
    /**
     * Undefined means no smart-header click is pending. onSmartHeaderClicked sets it, and
     * userMovedViaSmartHeaderLabel resets it.
     */
    private var smartHeaderLabelFolderType: FolderType = FolderType.ImapFolder.Undefined
    /**
     * Caches PGA data by mail id from the full trackingPGAMail overload, so the id-only overload
     * can send the pixel again. Entries are only added or overwritten in this class.
     */
    private val idPGATrackingDataMap: MutableMap<Long, TrackingData.PGAMailData> = mutableMapOf()
    private val trackExceptionMessage = "Exception while calling tracker."

    companion object {
        /**
         * Joins the labels of all virtual folders holding one mail into a single mailcategory
         * value. getSmartCategoryLabelFromMailCategory splits that value again on the same
         * character.
         */
        private const val MAILCATEGORY_DIVIDER = "|"

        /**
         * Label for the General smart folder with OneInbox off (second argument false).
         */
        private val LABEL_CATEGORY_GENERAL = MailListTrackerHelper.folderTypeToPixelLabel(
            FolderType.SmartFolder.General,
            false,
        )

        /**
         * Label for General with OneInbox on. It is also the fallback smart category when a
         * General label is replaced.
         */
        private val LABEL_CATEGORY_ONEINBOX = MailListTrackerHelper.folderTypeToPixelLabel(
            FolderType.SmartFolder.General,
            true,
        )
        /**
         * Label for UndefinedSmartFolder. Smart-category extraction filters it out.
         */
        private val LABEL_CATEGORY_UNDEFINED_SMART_FOLDER = MailListTrackerHelper.folderTypeToPixelLabel(
            FolderType.SmartFolder.UndefinedSmartFolder,
            false,
        )

        /**
         * Pairs the last folder with the type resolved when it was stored. onMainFragmentDestroyed
         * reads the stored type, while the tracking paths resolve the type again.
         */
        data class FolderAndType(val folder: Folder, val folderType: FolderType)
    }

    //region Tracking Events

    override suspend fun onPullToRefresh() {
        // Both calls queue tasks on the same executor, so the mail-list pixel is sent before the
        // pull-to-refresh pixel.
        trackMailListForCurrentFolder("pull to refresh")
        trackPullToRefresh()
    }

    /**
     * Runs when the mail tab returns to orders. One earlier onMainFragmentDestroyed in orders
     * suppresses exactly one run.
     */
    override suspend fun afterMailtabJumpToOrders() {
        // skip one tracking call if it was flagged in onMainFragmentDestroyed
        if (skipOnTabSelected) {
            // Clearing the flag makes the skip one-shot: the next call tracks again.
            skipOnTabSelected = false
            return
        }
        trackMailListForCurrentFolder("back to orders via tab")
    }

    suspend fun onResumeOrders(folder: Folder) {
        // Makes the following onResumeMaillist skip its tracking call, because this method already
        // tracks.
        isLastFolderOrders = true
        // A different folder is stored and tracked through onFolderChange. The same folder is
        // tracked as it stands, so each path sends one pixel.
        if (lastKnownFolderAndType.folder != folder) {
            onFolderChange(folder)
        } else {
            trackMailListForCurrentFolder("warm start|rotation|back from (mail view/settings/search)")
        }
    }

    suspend fun onMailFiltersApplied() {
        trackMailListForCurrentFolder("set filter in orders")
    }

    fun onMainFragmentDestroyed() {
        // Make sure we skip the next onTabSelected call as we are performing this in onResume
        if (lastKnownFolderAndType.folderType is FolderType.SmartFolder.Orders) {
            // Only an orders folder sets the skip. In any other folder the next
            // afterMailtabJumpToOrders tracks as usual.
            skipOnTabSelected = true
        }
    }

    fun onSmartHeaderClicked(folderType: FolderType) {
        // Only records the click. The next onResumeMaillist consumes it through
        // userMovedViaSmartHeaderLabel.
        smartHeaderLabelFolderType = folderType
    }

    //endregion

    //region private helpers

    private suspend fun userMovedViaSmartHeaderLabel(): Boolean {
        // Returns false when no click is pending, without resolving the folder type.
        if (smartHeaderLabelFolderType is FolderType.ImapFolder.Undefined) {
            return false
        }
        val folder = lastKnownFolderAndType.folder
        // True when the folder shown matches the clicked header type. onResumeMaillist then
        // skips its tracking call.
        val result = resolveFolderType(folder) == smartHeaderLabelFolderType
        // Reset whether or not the types matched, so one click affects only a single resume.
        smartHeaderLabelFolderType = FolderType.ImapFolder.Undefined
        return result
    }

    private suspend fun trackMailListForCurrentFolder(usecaseInNewMaillist: String) {
        // The use-case text is only logged. It never becomes part of the pixel label.
        Timber.d("track for: $usecaseInNewMaillist")
        val folder = lastKnownFolderAndType.folder
        // Resolves the type again instead of reading lastKnownFolderAndType.folderType.
        val folderType: FolderType = resolveFolderType(lastKnownFolderAndType.folder)
        trackMailList(folder, folderType, lastKnownAccountId)
    }

    private suspend fun resolveFolderType(folder: Folder): FolderType {
        // Suspends the caller while folderHelperWrapper runs on backgroundDispatcher, then resumes
        // with the type.
        return withContext(backgroundDispatcher) {
            folderHelperWrapper.getFolderServiceType(folder)
        }
    }

    private suspend fun onFolderChange(toFolder: Folder, isTracked: Boolean = true) {
        val folderType: FolderType = resolveFolderType(toFolder)
        // Stored before the isTracked check, so setAccountAndFolder updates state without sending
        // a pixel.
        lastKnownFolderAndType = FolderAndType(toFolder, folderType)
        if (!isTracked) {
            return
        }
        // The "folder change into orders" text is only logged. Every tracked folder change goes
        // through this line, orders or not.
        trackMailListForCurrentFolder("folder change into orders")
    }

    private suspend fun trackPullToRefresh() {
        // The folder type and account id are captured before submitting, so the task uses the
        // values from call time even if setAccountAndFolder runs before the task.
        val folderType = resolveFolderType(lastKnownFolderAndType.folder)
        val accountId = lastKnownAccountId
        executor.submit {
            // Smart folders go out as "smartcategory=<label>" and every other type as
            // "foldername=<label>", with the label taken from the account-aware helper.
            val folderIdentifier = if (folderType is FolderType.SmartFolder) "smartcategory=" else "foldername="
            val folderLabel = MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)

            callTracker(accountId, MailTrackerSections.MAILLIST_PULL_TO_REFRESH, "$folderIdentifier$folderLabel")
        }
    }

    fun trackMailList(folder: Folder, folderType: FolderType, accountId: Long) {
        // account id -100 is tracked even without a stored account
        if (preferences.getAccount(accountId) != null || accountId == -100L) {
            executor.submit {
                // Missing account info, missing permissions or a false flag all count as opted
                // out.
                val optedOutOfBrainTracking = !(trackerModulePlugin.getTrackingAccountInfo(accountId)?.trackingPermissions?.isBrainTrackingAllowed ?: false)
                val unreadTotalCountLabel: String
                val oneInboxEnabled = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)

                // Loads the shown folder's counts from the virtual-folder or IMAP repository,
                // depending on the Folder subtype.
                val currentFolder: FolderTrackingRepresentation? = when (folder) {
                    is Folder.VirtualFolder -> virtualFolderRepository.getVirtualFolder(folder).toFolderTrackingRepresentation()
                    is Folder.ImapFolder -> folderRepository.getMailFolder(folder).toFolderTrackingRepresentation()
                }

                // When opted out, the count part is dropped entirely, leaving only the category or
                // folder name.
                if (optedOutOfBrainTracking) {
                    unreadTotalCountLabel = ""
                } else {
                    // For 3 unread of 10 mails this gives "&unreadtotalcount=3|10".
                    unreadTotalCountLabel = "&${createUnreadAndTotalCountLabel(currentFolder)}"
                }

                trackPIPerFolderType(folderType, accountId, unreadTotalCountLabel, folder, oneInboxEnabled)
            }
        }
    }

    override fun trackMailListExpose(accountId: Long, tracking2Info: List<MailListInfo>) {
        // Exposure pixels carry no label, only the tracking2Info list.
        executor.submit {
            submitPixel(accountId, MailTrackerSections.MAILLIST_EXPOSE, null, tracking2Info)
        }
    }



    /**
     * Chooses the pixel by folder type: General and the listed smart folders go to
     * SMART_INBOX_CATEGORY_SHOWN, and every other type goes through trackNonSmartFolders.
     */
    private fun trackPIPerFolderType(folderType: FolderType, accountId: Long, unreadTotalCountLabel: String, folder: Folder, oneInboxEnabled: Boolean) {
        // General with OneInbox on, 3/10 counts and the navigation closed gives
        // "smartcategory=<oneinbox label>&unreadtotalcount=3|10&uivariant=inlinenav_closed".
        if (folderType == FolderType.SmartFolder.General) {
            val oneInboxLabel = if (oneInboxEnabled) LABEL_CATEGORY_ONEINBOX else LABEL_CATEGORY_GENERAL
            val label = "smartcategory=$oneInboxLabel"
            callTracker(
                accountId,
                MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN,
                "$label$unreadTotalCountLabel${getOneInboxCategoryNavigationUIVariant(folder, oneInboxEnabled)}",
            )
        } else if (folderType == FolderType.SmartFolder.Newsletter ||
            folderType == FolderType.SmartFolder.Social ||
            folderType == FolderType.SmartFolder.Orders ||
            folderType == FolderType.SmartFolder.Contracts ||
            folderType == FolderType.SmartFolder.UndefinedSmartFolder
        ) {
            // The listed smart folders, including UndefinedSmartFolder, use the account-aware
            // label, followed by the same counts and uivariant suffix as General.
            callTracker(
                accountId,
                MailTrackerSections.SMART_INBOX_CATEGORY_SHOWN,
                "smartcategory=${MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}$unreadTotalCountLabel${getOneInboxCategoryNavigationUIVariant(folder, oneInboxEnabled)}",
            )
        } else {
            // Any other type, including smart folder types not listed above, is tracked as a plain
            // folder.
            trackNonSmartFolders(accountId, folderType, unreadTotalCountLabel)
        }
    }

    private fun trackNonSmartFolders(accountId: Long, folderType: FolderType, unreadTotalCountLabel: String) {
        // Reads and clears isFirstStart together, so only one pixel ever uses MAILLIST_FIRST.
        val pixelKey = if (isFirstStart) {
            isFirstStart = false
            MailTrackerSections.MAILLIST_FIRST
        } else {
            MailTrackerSections.MAILLIST
        }
        submitPixel(
            accountId,
            pixelKey,
            "foldername=${MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)}$unreadTotalCountLabel",
        )
    }

    /**
     * Turns a joined mail category label into a "&smartcategory=" part. Example with OneInbox on:
     * "<undefined>|<general>" picks <general>, replaces it, and returns "&smartcategory=<oneinbox
     * label>".
     */
    private fun getSmartCategoryLabelFromMailCategory(mailCategoryLabel: String, oneInboxEnabled: Boolean): String {
        // Empty input means the mail is in no virtual folder, so no smart category is added.
        if (mailCategoryLabel.isEmpty()) {
            return ""
        }
        // A mail only in the undefined smart folder gets no smart category.
        if (mailCategoryLabel == LABEL_CATEGORY_UNDEFINED_SMART_FOLDER) {
            return ""
        }
        // Takes the first part that is not the undefined label, so the order of the repository's
        // folders decides which category is sent.
        var smartcategory: String? = mailCategoryLabel.split(MAILCATEGORY_DIVIDER).first { it != LABEL_CATEGORY_UNDEFINED_SMART_FOLDER }
        if (smartcategory == LABEL_CATEGORY_GENERAL && oneInboxEnabled) {
            // With OneInbox on, General is reported as OneInbox. The null makes the fallback on
            // the next line apply.
            smartcategory = null
        }
        return "&smartcategory=${smartcategory ?: LABEL_CATEGORY_ONEINBOX}"
    }

    /**
     * This function sends a PI tracking request when a virtual folder is selected
     * from the navigation drawer. Only smart folders are tracked.
     */
    suspend fun trackVirtualFolderClick(folder: Folder, accountId: Long) {
        // no tracking for account id -100
        if (accountId == -100L) {
            // Returns before any lookup, so -100 sends nothing here.
            return
        }
        val folderType: FolderType = resolveFolderType(folder)
        // Non-smart types fall through, and no pixel is sent for them.
        if (folderType is FolderType.SmartFolder) {
            // Uses the OneInbox boolean overload, so General reads as OneInbox whenever the
            // feature is on for the account.
            val folderLabel = MailListTrackerHelper.folderTypeToPixelLabel(
                folderType,
                featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX),
            )
            callTracker(
                accountId,
                MailTrackerSections.VIRTUAL_FOLDER_NAVIGATION_DRAWER_CLICK,
                String.format("smartcategory=%s", folderLabel),
            )
        }
    }

    /**
     * Generates Java overloads that leave out the trailing defaulted parameters.
     */
    @JvmOverloads
    fun trackSingleMailAction(
        trackerSection: HostTrackerSection,
        folderType: FolderType,
        mailId: Long,
        accountId: Long,
        additionalLabels: String = "",
        tracking2Info: List<AdditionalTracking2Info> = emptyList(),
    ) {
        // Wraps the id in a one-element set, so count=1 and the single-mail labels apply.
        trackMailAction(trackerSection, folderType, setOf(mailId), accountId, additionalLabels, tracking2Info)
    }

    override fun trackMailAction(trackerSection: HostTrackerSection?, folderType: FolderType?, mailIds: Set<Long>?, accountId: Long) {
        // Forwards with empty additional labels.
        trackMailAction(trackerSection, folderType, mailIds, accountId, "")
    }

    override fun trackMailAction(
        trackerSection: HostTrackerSection?,
        folderType: FolderType?,
        mailIds: Set<Long>?,
        accountId: Long,
        additionalLabels: String?,
        tracking2Info: List<AdditionalTracking2Info>?,
    ) {
        // Without a section, folder type or mails there is no pixel to send.
        if (trackerSection == null || folderType == null || mailIds == null) return
        // Null labels and tracking info become empty, so the string building below never handles
        // null.
        val additionalLabels = additionalLabels.orEmpty()
        val tracking2Info = tracking2Info.orEmpty()
        // The number of selected mails. It becomes "&count=" and decides whether one mail is
        // loaded.
        val countLabel = mailIds.size
        executor.submit {
            var listTypesToTrack: List<FolderType> = listOf(folderType)
            // Determine folderType for search and orders folders
            if (folderType in listOf(FolderType.Special.Search, FolderType.SmartFolder.Orders)) {
                // For Search and Orders, the types come from the folders that hold the selected
                // mails, and all of them reach the foldername label.
                listTypesToTrack = getTrackingFolderType(mailIds)
            }
            // An empty repository result falls back to Undefined. This type only drives the
            // folder-based smart category.
            val folderTypeToTrack = listTypesToTrack.firstOrNull() ?: FolderType.ImapFolder.Undefined
            // Makes caller labels start with "&" so they can be appended directly.
            val querifiedAdditionalLabels = getQuerifiedAdditionalLabels(additionalLabels)
            val optedOutOfBrainTracking = !(trackerModulePlugin.getTrackingAccountInfo(accountId)?.trackingPermissions?.isBrainTrackingAllowed ?: false)

            val oneInboxEnabled = featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)

            // Only a single-mail action loads the mail. Multi-select actions get no mailcategory,
            // status, mailid or date parts.
            val mail = if (countLabel == 1) mailRepository.getMailBlocking(mailIds.first()) else null

            val mailCategoryLabel = mail?.let { createMailCategoryLabelValue(it) } ?: ""
            // The mail category is sent only when opted in, but the smart-category derivation
            // below still uses it.
            val mailCategory = if (mail != null && !optedOutOfBrainTracking) "&mailcategory=$mailCategoryLabel" else ""
            // If the caller's labels already contain "smartcategory", none is added here, so the
            // key appears once.
            val smartCategory = if (!additionalLabels.contains("smartcategory")) {
                if (mail != null) {
                    getSmartCategoryLabelFromMailCategory(mailCategoryLabel, oneInboxEnabled)
                } else {
                    getSmartCategoryLabelFromFolder(folderTypeToTrack, oneInboxEnabled)
                }
            } else {
                ""
            }
            // While a displayed-mail state exists, the read state from before opening is preferred
            // for the matching mail.
            val unreadLabel = if (displayedMailState != null) {
                tryGetUnreadLabelFromBeforeMailWasDisplayed(mail)
            } else {
                getUnreadLabel(mail)
            }

            // The parts are joined in a fixed order, e.g.
            // "foldername=<f>&smartcategory=<s>&mailcategory=<c>&status=unread&mailid=<id>&mailinternaldate=<d>&count=1&<extra>".
            val trackingData = "foldername=${MailTrackerHelper.folderTypesToPixelLabel(listTypesToTrack, accountId)}" +
                smartCategory + mailCategory + unreadLabel +
                getHashedIdLabel(mail, optedOutOfBrainTracking) + getInternalDate(mail, optedOutOfBrainTracking) + "&count=$countLabel" +
                querifiedAdditionalLabels

            submitPixel(accountId, trackerSection, trackingData, tracking2Info)
        }
    }


    /**
     * Returns the folder types of the folders holding the given mail ids, in repository order.
     */
    private fun getTrackingFolderType(selectedIds: Set<Long>) = mailRepository.getFolderTypesForMailIds(selectedIds)

    private fun getInternalDate(mail: Mail?, optedOutOfBrainTracking: Boolean): String {
        // Gives an empty string when there is no single mail or the user opted out. Otherwise it
        // gives "&mailinternaldate=<date>".
        return if (mail == null) {
            ""
        } else {
            if (!optedOutOfBrainTracking) {
                "&mailinternaldate=${mail.internalDate}"
            } else {
                ""
            }
        }
    }

    private fun getHashedIdLabel(mail: Mail?, optedOutOfBrainTracking: Boolean): String {
        // Gives an empty string when there is no single mail or the user opted out. Otherwise the
        // id is built from the mail uid by MailDataTrackingUtil.createMailId.
        return if (mail == null) {
            ""
        } else {
            if (!optedOutOfBrainTracking) {
                "&mailid=${MailDataTrackingUtil.createMailId(mail.uid)}"
            } else {
                ""
            }
        }
    }

    /**
     * Uses the mail's current unread flag. It is used only when displayedMailState is null.
     */
    private fun getUnreadLabel(mail: Mail?) = if (mail == null) "" else "&status=${createReadUnreadLabel(mail.isUnread)}"
    private fun tryGetUnreadLabelFromBeforeMailWasDisplayed(mail: Mail?): String {
        if (mail == null) {
            return ""
        }

        // If the mail was opened - the mail as tracked gets updated from unread to read, in DB, but the displayMailState retains the
        // old read state, so we need to check that it's the same mail we have tracked by comparing mail ids
        val mailWasUnreadBeforeOpening: Boolean? =
            displayedMailState?.wasUnreadBeforeOpened?.takeIf { displayedMailState?.mailId == mail.id }

        // A state for another mail or a null flag falls back to the current flag and logs an
        // error.
        val readUnread = if (mailWasUnreadBeforeOpening != null) {
            createReadUnreadLabel(mailWasUnreadBeforeOpening)
        } else {
            timber.log.Timber.e(
                "lastKnownReadStateBeforeMailWasOpened was null or not set for the " +
                    "mail we currently track." +
                    "So we fall back to isUnread-flag of currently tracked mail object.",
            )
            createReadUnreadLabel(mail.isUnread)
        }
        return "&status=$readUnread"
    }

    private fun getQuerifiedAdditionalLabels(additionalLabels: String): String {
        // "a=1" becomes "&a=1", while "&a=1" and blank strings are returned unchanged.
        return when {
            additionalLabels.startsWith("&") || additionalLabels.isBlank() -> additionalLabels
            else -> "&$additionalLabels"
        }
    }

    private fun getSmartCategoryLabelFromFolder(
        folderType: FolderType,
        oneInboxEnabled: Boolean,
    ): String {
        // Non-smart types and the undefined smart folder give no smart-category part.
        if (folderType !is FolderType.SmartFolder || folderType is FolderType.SmartFolder.UndefinedSmartFolder) {
            return ""
        }
        val label: String = MailListTrackerHelper.folderTypeToPixelLabel(folderType, oneInboxEnabled)
        return "&smartcategory=$label"
    }

    /**
     * This function sends a PI tracking request when a category in the inline category navigation is clicked
     */
    fun trackMailListSmartCategoryClick(accountId: Long, clickedFolderType: FolderType, mailCount: Int) {
        // Runs on the caller's thread. This click pixel is not queued on the executor.
        val optedOutOfBrainTracking = !(trackerModulePlugin.getTrackingAccountInfo(accountId)?.trackingPermissions?.isBrainTrackingAllowed ?: false)

        // The category is always the OneInbox label. The clicked type appears only in
        // mailcategory, and only when opted in.
        val label: String = "smartcategory=$LABEL_CATEGORY_ONEINBOX"
        val innerCategoryName = if (!optedOutOfBrainTracking) {
            "&mailcategory=${MailTrackerHelper.folderTypeToPixelLabel(clickedFolderType, accountId)}"
        } else {
            ""
        }
        val count = "&count=$mailCount"
        val trackingData = "$label$innerCategoryName$count"

        callTracker(
            accountId,
            OneInboxTrackerSections.MAIL_LIST_SMART_CATEGORY_CLICK,
            trackingData,
        )
    }

    private fun createReadUnreadLabel(isUnread: Boolean): String {
        return if (isUnread) "unread" else "read"
    }

    private fun createMailCategoryLabelValue(mail: Mail): String {
        // Joins the labels of every virtual folder that holds the mail with "|". No folders give
        // an empty string. require throws IllegalArgumentException for a folder with account id
        // -100.
        return virtualFolderRepository.getVirtualFoldersForMail(mail.id)
            .joinToString(separator = MAILCATEGORY_DIVIDER) { virtualFolder ->
                require(virtualFolder.accountId != -100L)
                MailTrackerHelper.folderTypeToPixelLabel(virtualFolder.virtualFolderType, virtualFolder.accountId)
            }
    }

    private fun createUnreadAndTotalCountLabel(folder: FolderTrackingRepresentation?): String {
        // Null folders and negative counts both become 0. A null folder gives
        // "unreadtotalcount=0|0", with unread first and total second.
        val messageCount = folder?.messageCount?.takeIf { it >= 0L } ?: 0L
        val unreadCount = folder?.unreadCount?.takeIf { it >= 0L } ?: 0L
        return "unreadtotalcount=$unreadCount|$messageCount"
    }

    override fun trackingTrustedMail(
        trustedLogoId: String?,
        trustedSenderCheckId: String?,
        section: HostTrackerSection,
        folderType: FolderType?,
        accountId: Long,
    ) {
        // Null ids become empty strings and a null folder type becomes Undefined. The work is
        // queued on the executor.
        executor.submit {
            performTrustedMailTracking(
                trustedLogoId.orEmpty(), trustedSenderCheckId.orEmpty(), section,
                folderType ?: FolderType.ImapFolder.Undefined, accountId
            )
        }
    }

    override fun trackingPGAMail(pgaMailData: TrackingData.PGAMailData, section: TrackerSection) {
        // Cached before queueing, so a later trackingPGAMail(mailId, section) can resend this
        // data.
        idPGATrackingDataMap[pgaMailData.mailId] = pgaMailData
        executor.submit {
            performPGAMailTracking(pgaMailData, section)
        }
    }

    override fun trackingPGAMail(mailId: Long, section: TrackerSection) {
        // An id with no cached data sends nothing.
        idPGATrackingDataMap[mailId]
            ?.let { pgaMailData ->
                executor.submit {
                    performPGAMailTracking(pgaMailData, section)
                }
            }
    }

    override fun trackingPGAMailLinkClick(trustedLogoId: String?, trustedSenderCheckId: String?, mailId: String?, accountId: Long) {
        // Runs on the caller's thread, unlike the other PGA and trusted-mail paths, which use the
        // executor.
        performPGAMailLinkClickTracking(
            trustedLogoId.orEmpty(),
            trustedSenderCheckId.orEmpty(),
            mailId.orEmpty(),
            MailViewTrackerSections.MAILVIEW_CLICK_PGA_BODY_LINK,
            accountId,
        )
    }

    private fun performPGAMailTracking(pgaMailData: TrackingData.PGAMailData, section: com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection) {
        try {
            val optedOutOfBrainTracking = !(trackerModulePlugin.getTrackingAccountInfo(pgaMailData.accountId)?.trackingPermissions?.isBrainTrackingAllowed ?: false)
            // When opted out, uuid and cid are blanked, but the pixel is still sent if both
            // trusted ids are present.
            val uuid = if (!optedOutOfBrainTracking) pgaMailData.uuid else ""
            val cid = if (!optedOutOfBrainTracking) pgaMailData.cid else ""

            // Both trusted ids must be non-blank. Otherwise no pixel is sent and nothing is
            // logged.
            if (pgaMailData.trustedLogoId.isNotBlank() && pgaMailData.trustedSenderCheckId.isNotBlank()) {
                submitPixel(
                    section,
                    "mailid=${pgaMailData.mailUID}" +
                        "&schemaorgproperties=${pgaMailData.schemaOrgProperties}" +
                        "&schemaorgpropertiesdisplayed=${pgaMailData.schemaOrgPropertiesDisplayed}" +
                        "&foldername=${pgaMailData.folderName}" +
                        "&eventposition=${pgaMailData.eventPosition}" +
                        "&uuid=$uuid" +
                        "&cid=$cid",
                )
            }
        } catch (e: Exception) {
            // Any exception from permissions lookup or pixel submission is logged as a warning and
            // not rethrown.
            Timber.w(e, trackExceptionMessage)
        }
    }

    private fun performPGAMailLinkClickTracking(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        mailId: String,
        section: com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection,
        accountId: Long,
    ) {
        try {
            // Missing account info counts as not opted in, which blocks the pixel below.
            val optedInBrainTracking = trackerModulePlugin.getTrackingAccountInfo(accountId)?.trackingPermissions?.isBrainTrackingAllowed ?: false

            val uuid = if (optedInBrainTracking) {
                trustedLogoId
            } else {
                ""
            }
            val cid = if (optedInBrainTracking) {
                trustedSenderCheckId
            } else {
                ""
            }

            // send tracking request only if:
            // - there are valid trusted data
            // - brain tracking opted in
            if (trustedLogoId.isNotBlank() && trustedSenderCheckId.isNotBlank() && optedInBrainTracking) {
                // Because sending requires opt-in, uuid and cid here always equal the trusted ids.
                submitPixel(section, "mailid=$mailId&uuid=$uuid&cid=$cid")
            }
        } catch (e: Exception) {
            Timber.w(e, trackExceptionMessage)
        }
    }

    private fun performTrustedMailTracking(
        trustedLogoId: String,
        trustedSenderCheckId: String,
        section: com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection,
        selectedFolder: FolderType,
        accountId: Long,
    ) {
        try {
            // Nothing is sent unless both trusted ids are non-blank.
            if (trustedLogoId.isNotBlank() && trustedSenderCheckId.isNotBlank()) {
                val optedInBrainTracking = trackerModulePlugin.getTrackingAccountInfo(accountId)?.trackingPermissions?.isBrainTrackingAllowed ?: false
                val uuid = if (optedInBrainTracking) trustedLogoId else ""
                val cid = if (optedInBrainTracking) trustedSenderCheckId else ""

                // When opted out, this is "uuid=&cid=" with empty values, and the plugin then adds
                // folder and account parameters.
                val trackingData = "uuid=$uuid" + "&cid=$cid"

                submitPixel(
                    section,
                    trackerModulePlugin.enrichTrustedMailTrackingParameters(
                        selectedFolder,
                        accountId,
                        trackingData,
                    ),
                )
            }
        } catch (e: Exception) {
            Timber.w(e, trackExceptionMessage)
        }
    }

    /**
     * Reads the account from lastKnownAccountId, not from a parameter. It returns an empty string
     * when OneInbox is off.
     */
    private fun getOneInboxCategoryNavigationUIVariant(folder: Folder?, isOneInboxEnabled: Boolean) = if (isOneInboxEnabled) {
        val account = preferences.getAccount(lastKnownAccountId)
        val isCategoryNavigationExpanded = account?.isCategoryNavigationExpanded == true

        val uiVariable = if (isCategoryNavigationExpanded) {
            // A "newbadge" suffix is added only when a folder is given and
            // categoryNavigationHelper reports its new label as visible.
            folder?.let {
                if (categoryNavigationHelper.getNewLabelVisibility(it)) {
                    "inlinenav_open|newbadge"
                } else {
                    "inlinenav_open"
                }
            } ?: "inlinenav_open"
        } else {
            "inlinenav_closed"
        }

        // Variante: Inline-Category-Navigation geöffnet, hat NEU Labels
        // uivariant=inlinenav_open|newbadge

        // Variante: Inline-Category-Navigation geöffnet, hat keine NEU Labels
        // uivariant=inlinenav_open

        // Variante: Inline-Category-Navigation geschlossen
        // uivariant=inlinenav_closed

        "&uivariant=$uiVariable"
    } else {
        ""
    }

    override suspend fun setAccountAndFolder(accountId: Long, folder: Folder?) {
        // Stores the account and the folder without tracking. A null folder is stored as
        // Folder.Invalid.
        lastKnownAccountId = accountId
        onFolderChange(folder ?: Folder.Invalid, false)
    }

    override suspend fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder?, usecase: String?) {
        setAccountAndFolder(accountId, folder)
        // Tracks after the state is stored. The use-case text is only logged.
        trackMailListForCurrentFolder(usecase.orEmpty())
    }

    override suspend fun onResumeMaillist(isFirstStartSinceConfigChange: Boolean) {
        // After onResumeOrders has tracked, this resume only clears the flag.
        if (isLastFolderOrders) {
            isLastFolderOrders = false
        } else {
            // fragment is recreated after rotation, but in this case the folder already set up
            if (!isFirstStartSinceConfigChange) {
                // A pending smart-header click that matches the shown folder skips this resume's
                // pixel.
                if (!userMovedViaSmartHeaderLabel()) {
                    trackMailListForCurrentFolder("warm start|back from (mailview/settings/search)")
                }
            }
        }
    }

    override val lastKnownFolder: Folder
        get() = lastKnownFolderAndType.folder

    override suspend fun onTabSelectedMaillist(folder: Folder?, accountId: Long) {
        // Always stores the state and tracks, with no flags consulted.
        setAccountAndFolderAndTrack(accountId, folder, "cold start|rotation|return via tab|first login|dark mode change")
    }

    //endregion

    //region Tracker wrapper

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) {
        // The Tracker methods from here on forward their arguments unchanged to delegateTracker.
        // The tracking paths above reach the delegate through them.
        delegateTracker.callAccountIndependentTracker(trackerSection)
    }

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, label: String?) {
        delegateTracker.callAccountIndependentTracker(trackerSection, label)
    }

    override fun callIndexPixel(context: Context) {
        delegateTracker.callIndexPixel(context)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) {
        delegateTracker.callTracker(accountId, trackerSection)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, label: String?) {
        delegateTracker.callTracker(accountId, trackerSection, label)
    }

    override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, label: String?) {
        delegateTracker.callTracker(
            trackingAccountInfo,
            trackerSection,
            label,
        )
    }

    override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, label: String?, tracking2Info: List<AdditionalTracking2Info>) {
        delegateTracker.submitPixel(accountId, trackerSection, label, tracking2Info)
    }

    override fun submitPixel(trackerSection: HostTrackerSection, label: String?) {
        delegateTracker.submitPixel(trackerSection, label)
    }

    override fun trackCustomUrl(url: String?) {
        delegateTracker.trackCustomUrl(url)
    }

    //endregion
}
