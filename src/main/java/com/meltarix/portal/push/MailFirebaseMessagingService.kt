package com.meltarix.portal.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.notifications.message.MessageNotificationBuilder
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Receives the mail pushes: a push names the account and the remote folder with new mail, which is refreshed
 * (the refresh posts the notifications). When the refresh can't run, the user is told that new mail waits.
 * A security push shows its notification; other pushes go to the feature modules.
 */
class MailFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var application: MailApplication

    @Inject
    lateinit var mailRefresherProvider: MailRefresherProvider

    @Inject
    lateinit var pushProblemTracker: PushProblemTracker

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var messageNotificationBuilder: MessageNotificationBuilder

    @Inject
    lateinit var securityNotificationManager: SecurityNotificationManager

    override fun onCreate() {
        super.onCreate()
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onNewToken(token: String) {
        RESTPushRegistrar().onToken(token, true)
        application.getModulesManager().registerAllModulesForPush(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (data[KEY_FOLDER_ID] == null) {
            // Not a mail push: a security push shows its notification, the feature modules (cloud, news) take the others.
            if (!runBlocking { securityNotificationManager.showNotification(data) }) {
                application.getModulesManager().passPushMessageToAllModules(remoteMessage.toIntent())
            }
            return
        }
        val account = data[KEY_ACCOUNT_UUID]?.let { preferences.getAccount(it) } ?: run {
            Timber.w("Push for an unknown account")
            return
        }
        val remoteFolderUid = data[KEY_FOLDER_ID] ?: return
        val folder = folderRepository.getMailFolder(account.uuid, remoteFolderUid) ?: return
        pushProblemTracker.onPushReceived(folder.id.toString())
        val refreshed = try {
            mailRefresherProvider.getRefresher(account.id, folder.toImapFolder(), folder.type, true, false).refresh()
        } catch (e: Exception) {
            Timber.w(e, "Refresh after push failed")
            false
        }
        if (refreshed) {
            pushProblemTracker.onFolderRefreshed(folder.id.toString())
        } else {
            messageNotificationBuilder.showDozeNotification(applicationContext, account)
        }
    }

    companion object {
        const val KEY_ACCOUNT_UUID = "accountUuid"
        const val KEY_FOLDER_ID = "folderId"
    }
}
