/*
 * Turns a tap on a mail list entry into navigation, choosing the target from the entry's message
 * type. Mail and mail-ad entries open the mail viewer; inbox-ad entries open a custom tab, the
 * in-app news screen or the host activity's lead-gen playout. For inbox ads, the ad row is first
 * loaded by uuid on the background dispatcher and marked read with its click tracking URLs fired.
 * Only then does navigation switch to the main thread. All of this runs in coroutines on the
 * executor's own scope, so openItem returns before any screen opens.
 */
package com.meltarix.portal.ui.maillist.viewmodel

import android.app.Activity
import android.content.Intent
import android.view.View
import com.meltarix.portal.adapter.RestUiController
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.coroutine.CustomScope
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maillist.MailListItemClickExecutor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The database is only used at construction to obtain its inbox-ad DAO, so it is not kept as a
 * field.
 */
class MailListClickExecutor(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val restUiController: RestUiController,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val folderRepository: FolderRepository,
    private val customTabsLauncher: CustomTabsLauncher,
    private val esimApi: EsimApi,
    private val accountManager: AccountManager
) : MailListItemClickExecutor {

    /**
     * Every click launches its coroutine here, so the lookup, tracking and navigation finish after
     * openItem has returned.
     */
    private val scope = CustomScope()

    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()

    override fun openItem(
        mailListMailItem: MailListContentItem,
        activity: Activity,
        mailFilter: Set<MailFilter>,
        snackbarContainer: View?,
        folderType: FolderType
    ) {
        val messageType = MessageType.fromString(mailListMailItem.mailType)

        // Branches are tested in order and the first match wins. The three ad branches also
        // require the item to be a MailListInboxAdItem, so an ad type on a plain item falls
        // through to the error log.
        when {
            messageType.shouldOpenInChromeTab(mailListMailItem) -> {
                scope.launch {
                    // A null uuid or a missing row ends the coroutine without tracking. A null
                    // contentUrl ends it only after the ad has been marked read.
                    val inboxAd = loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid) ?: return@launch
                    trackInboxAdRead(inboxAd)
                    handleContentUrlOpening(inboxAd.contentUrl ?: return@launch, activity, mailListMailItem)
                }
            }

            messageType.shouldOpenInMailView() -> {
                scope.launch {
                    // Unlike the ad branches, a missing ad row does not stop the mail from
                    // opening; only the tracking is skipped.
                    val inboxAd = loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid)
                    inboxAd?.let { trackInboxAdRead(it) }

                    // -100 is the account id used for the unified inbox
                    val accountId: Long =
                        if (folderType is FolderType.Special.UnifiedInbox) -100L else mailListMailItem.accountId

                    // The adjusted accountId is passed here, so virtual and favorites lookups in
                    // the unified inbox use -100.
                    val folderToOpen = getFolderToOpen(folderType, accountId, mailListMailItem)
                    // Each filter's name is copied into a new ArrayList; for example, a set of two
                    // filters gives a two-element list in the set's iteration order.
                    val activeFilters = mailFilter.mapTo(ArrayList()) { it.name }
                    withContext(Dispatchers.Main) {
                        val intent = MailViewActivity.createIntent(
                            activity,
                            accountId,
                            mailListMailItem.id,
                            folderToOpen,
                            activeFilters,
                            null,
                            null,
                            OpenedFrom.MAIL_LIST
                        )
                        // The result is delivered to the activity under MailListFragment's request
                        // code, which lets the list tell this viewer's result apart.
                        activity.startActivityForResult(intent, MailListFragment.REQUEST_CODE_MAIL_VIEW)
                    }
                }
            }

            messageType.shouldOpenInNewsTab(mailListMailItem) -> {
                scope.launch {
                    val inboxAd = loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid) ?: return@launch
                    trackInboxAdRead(inboxAd)
                    // The intent is built off the main thread and only started on Main. A null
                    // contentUrl is still put as the extra.
                    val intent = Intent(activity, HostActivity::class.java).apply {
                        action = "action_open_news_with_url"
                        putExtra("URL_EXTRA", inboxAd.contentUrl)
                        putExtra("opened_from_inbox", true)
                    }
                    withContext(Dispatchers.Main) {
                        activity.startActivity(intent)
                    }
                }
            }

            messageType.shouldOpenInPPPTab(mailListMailItem) -> {
                Timber.v("leadgen ad was clicked")
                scope.launch {
                    val inboxAd = loadInboxAdFromDb((mailListMailItem as? MailListInboxAdItem)?.uuid) ?: return@launch
                    trackInboxAdRead(inboxAd)
                    // If the activity is not a HostActivity, nothing opens, but the ad has already
                    // been marked read and tracked.
                    val hostActivity = activity as? HostActivity
                    if (hostActivity != null) {
                        hostActivity.tryToOpenLeadgenPermissionPlayout(
                            inboxAd.closeButtonDelay,
                            inboxAd.contentUrl,
                            inboxAd.campaignId,
                            inboxAd.accountUuid
                        )
                    } else {
                        Timber.v("Could not open PlayOutPlatform - HostActivity unattached")
                    }
                }
            }

            else -> Timber.e("Wrong type: %s", messageType.text)
        }
    }

    /**
     * An empty URL is silently ignored. The eSIM check, the account lookup and the launch all run
     * on the main thread.
     */
    private suspend fun handleContentUrlOpening(
        contentUrl: String,
        activity: Activity,
        mailListMailItem: MailListContentItem
    ) {
        if (contentUrl.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                // For an eSIM offer URL, the account is looked up by the item's accountId and its
                // accountId is passed to decorateEsimOfferUrl. Any other URL is launched
                // unchanged.
                val correctedContentUrl = if (esimApi.isUrlEsimOffer(contentUrl)) {
                    val account = accountManager.getAccount(mailListMailItem.accountId)
                    esimApi.decorateEsimOfferUrl(account.accountId, contentUrl)
                } else {
                    contentUrl
                }
                customTabsLauncher.launch(correctedContentUrl, activity)
            }
        }
    }

    /**
     * A resolved virtual folder takes precedence over every other case. Otherwise, Favorites maps
     * to the account's mail folder, the unified inbox maps to Folder.UnifiedInbox, and anything
     * else maps to the item's own folderId.
     */
    internal suspend fun getFolderToOpen(
        folderType: FolderType,
        accountId: Long,
        mailListMailItem: MailListContentItem
    ): Folder {
        // a virtual folder that cannot be resolved falls through to the regular folder handling
        if (folderType is FolderType.VirtualFolder) {
            virtualFolderRepository.getVirtualFolder(accountId, folderType)?.let { return it }
        }
        return when {
            folderType == FolderType.Filter.Favorites -> {
                // If no favorites folder exists for the account, Folder.Invalid is returned rather
                // than null.
                folderRepository.getMailFolder(accountId, folderType)?.toImapFolder() ?: Folder.Invalid
            }

            folderType == FolderType.Special.UnifiedInbox -> {
                Folder.UnifiedInbox
            }

            else -> {
                Folder.ImapFolder(mailListMailItem.folderId)
            }
        }
    }

    private fun MessageType.shouldOpenInPPPTab(mailListMailItem: MailListContentItem): Boolean {
        return this == MessageType.LEADGEN && mailListMailItem is MailListInboxAdItem
    }

    private fun MessageType.shouldOpenInNewsTab(mailListMailItem: MailListContentItem): Boolean {
        return this == MessageType.EMAIL_NEWS && mailListMailItem is MailListInboxAdItem
    }

    private fun MessageType.shouldOpenInChromeTab(mailListMailItem: MailListContentItem): Boolean {
        return this == MessageType.CHROMETAB && mailListMailItem is MailListInboxAdItem
    }

    /**
     * No item-type check here, so both plain mail and ad items typed EMAIL or EMAIL_AD reach the
     * mail viewer.
     */
    private fun MessageType.shouldOpenInMailView(): Boolean {
        return this == MessageType.EMAIL_AD || this == MessageType.EMAIL
    }

    /**
     * A null uuid returns null without querying the DAO.
     */
    private suspend fun loadInboxAdFromDb(uuid: String?): InboxAdData? =
        withContext(backgroundDispatcher) { uuid?.let { inboxAdDao.getInboxAd(it) } }

    /**
     * Marking read happens first, then each click tracking URL is sent in list order. Callers
     * await this before navigating, so slow tracking delays the screen opening.
     */
    private suspend fun trackInboxAdRead(inboxAd: InboxAdData) {
        withContext(backgroundDispatcher) {
            restUiController.markInboxAdAsRead(inboxAd.uuid)
            inboxAd.clickTrackingUrls.forEach(tracker::trackCustomUrl)
        }
    }
}
