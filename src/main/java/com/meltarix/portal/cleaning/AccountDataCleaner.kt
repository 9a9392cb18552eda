/*
 * Deletes one account's data from push, notifications, repositories, databases and the system
 * account, each in its own guarded step. Only after that does it remove the account from the
 * modules and from preferences. Those last calls are not guarded, so a failure there propagates
 * and skips what follows. A post worker queued at the end finishes the remaining per-account and
 * app-wide clean-up in the background.
 */
package com.meltarix.portal.cleaning

import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.deletion.AccountDeletionHelper
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.trackingcrashes.CrashManager
import timber.log.Timber

/**
 * Removes one account's data from every place that holds some, then the account itself. Each step's failure
 * is logged and the next step still runs, so a broken store does not leave the account half removed.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class AccountDataCleaner(
    private val mailApplication: MailApplication,
    private val preferences: Preferences,
    private val accountUuid: String,
    private val accountDataHolders: Set<AccountDataHolder>,
    private val pushManager: PushManager,
    private val newsPushAccountManager: NewsPushAccountManager,
    private val newsPreferenceManager: NewsPreferenceManager,
    private val notificationManager: NotificationManagerCompat,
    private val notificationChannelManager: NotificationChannelManager,
    private val oAuth2LoginController: OAuth2LoginController,
    private val accountDeletionHelper: AccountDeletionHelper,
    private val postWorkerEnqueuer: AccountDataCleanerPostWorker.Enqueuer,
    private val identityRepo: IdentityRepo,
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailRepository: MailRepository,
    private val attachmentRepository: AttachmentRepository,
    private val inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val securityPushSubscriber: SecurityPushSubscriber,
    private val crashManager: CrashManager,
) {

    /**
     * Does nothing when preferences hold no account for the uuid. Otherwise the steps run in the
     * order written, and each one catches its own failure.
     */
    suspend fun cleanAccountData() {
        val account = preferences.getAccount(accountUuid) ?: return
        val cleaningData = AccountCleaningData(accountUuid)
        step("security push") { securityPushSubscriber.unsubscribe(Account2(account)) }
        step("news preferences") {
            // Breaking-news pushes are switched off only when they are tied to this account;
            // another account's setting is left alone.
            if (newsPreferenceManager.pushUserAccountId == account.id) {
                newsPreferenceManager.breakingNewsNotificationEnabled = false
            }
        }
        // Each holder gets its own step, named by its class, so one failing holder does not stop
        // the others. All holders receive the same cleaning data.
        accountDataHolders.forEach { holder -> step(holder.javaClass.simpleName) { holder.cleanAccountData(mailApplication, cleaningData) } }
        step("push") { pushManager.disablePush(accountUuid) }
        step("notifications") {
            // Notifications whose tag contains the uuid are cancelled by tag and id; notifications
            // without a tag never match. The account's channel is deleted afterwards.
            notificationManager.activeNotifications.filter { it.tag?.contains(accountUuid) == true }
                .forEach { notificationManager.cancel(it.tag, it.id) }
            notificationChannelManager.deleteNotificationChannel(accountUuid)
        }
        step("refresh token") { oAuth2LoginController.deleteRefreshToken(account) }
        // Identities and attachments are deleted by the account's id, while the mail and folder
        // stores below use its uuid.
        step("identities") { identityRepo.deleteIdentities(account.id) }
        step("attachments") { attachmentRepository.deleteAttachmentsForAccount(account.id) }
        step("mails") { mailRepository.deleteAllMailsOfAccount(accountUuid) }
        step("virtual folders") { virtualFolderRepository.deleteAllFoldersForAccount(accountUuid) }
        step("folders") { folderRepository.deleteFoldersForAccount(accountUuid) }
        step("inbox ads") {
            val inboxAdDao = inboxAdRoomDatabase.inboxAdDao()
            // Loads all of the account's inbox ads with a blocking query and deletes them one at a
            // time.
            inboxAdDao.getAllInboxAdByAccountUuidBlocking(accountUuid).forEach { inboxAdDao.delete(it) }
        }
        step("system account") { accountDeletionHelper.removeAndroidAccount(mailApplication, account) }
        // From here on the calls are outside step. An exception aborts the rest, so preferences
        // keep the account and no post worker is queued.
        mailApplication.getModulesManager().deleteAccount(account)
        preferences.deleteAccount(account)
        // Queued last, with only the uuid, because the account record has just been deleted.
        postWorkerEnqueuer.enqueue(accountUuid)
    }

    /**
     * Runs one clean-up step. An Exception is logged and reported as a handled crash under the
     * step's name, and cleanAccountData then continues with the next step.
     */
    private suspend fun step(name: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Timber.e(e, "Cleaning %s failed", name)
            crashManager.submitHandledCrash(e, "Account cleaning: $name")
        }
    }
}
