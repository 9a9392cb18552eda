/*
 * Receives the started-service intents of new-mail notification buttons and carries out delete or
 * mark-read off the main thread. onCreate injects the dependencies before any command can arrive.
 * onStartCommand hands each intent to a single worker thread, where handle checks the account and
 * mail id and matches the action. It then queues the mail operation and records a tracker event,
 * and finally removes that mail's notification and refreshes the launcher badge.
 */
package com.meltarix.portal.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.notifications.launcher.LauncherBadge
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.tracking.MailTrackerSections
import java.util.concurrent.Executors
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs the actions of a new-mail notification that need no screen: delete the mail, mark it read. Each is
 * queued as a mail operation, and the mail's notification is removed.
 */
class MessageNotificationIntentHandlingService : Service() {

    @Inject
    lateinit var prefs: Preferences

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var mailProviderClient: MailProviderClient

    @Inject
    lateinit var launcherBadge: LauncherBadge

    @Inject
    lateinit var persistentCommandEnqueuer: PersistentCommandEnqueuer

    @Inject
    lateinit var messageNotificationManager: MessageNotificationManager

    /**
     * One thread runs the intents one after another in arrival order, so two actions handled by
     * this service never run at the same time.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun onCreate() {
        super.onCreate()
        // The fields are lateinit; injecting here, before onStartCommand can run, keeps handle
        // from reading an unset field.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        executor.execute {
            try {
                intent?.let { handle(it) }
            } catch (e: Exception) {
                Timber.e(e, "Notification action failed")
            } finally {
                // stopSelf with this start id stops the service only if no later start has come
                // in, so intents still waiting on the executor get their turn.
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    private fun handle(intent: Intent) {
        val account = intent.getStringExtra(EXTRA_ACCOUNT_UID)?.let { prefs.getAccount(it) } ?: return
        // A missing id reads as -1 and any negative id is rejected, so nothing is queued without a
        // mail id.
        val mailId = intent.getLongExtra(EXTRA_MESSAGE_ID, -1L).takeIf { it >= 0 } ?: return
        // Actions are compared with the package-prefixed strings below, for a package x.y giving
        // x.y.notification.MAIL_DELETE. Any other action, OPEN_MAIL_LIST among them, returns
        // before the notification is cancelled.
        when (intent.action) {
            getPendingIntentActionMailDelete(this) -> {
                persistentCommandEnqueuer.deleteMessageById(account.id, mailId)
                trackerHelper.callTracker(account.id, MailTrackerSections.NOTIFICATION_CLICKED_DELETE)
            }
            getPendingIntentActionMarkMailRead(this) -> {
                persistentCommandEnqueuer.toggleUnread(account.id, mailId, false)
                trackerHelper.callTracker(account.id, MailTrackerSections.NOTIFICATION_CLICKED_MARK_AS_READ)
            }
            else -> return
        }
        messageNotificationManager.cancelNotification(account, mailId)
        launcherBadge.updateBadgeCount()
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_MESSAGE_ID = "PENDING_INTENT_EXTRA_MESSAGE_ID"
        private const val EXTRA_ACCOUNT_UID = "PENDING_INTENT_EXTRA_ACCOUNT_UID"

        @JvmStatic
        fun getPendingIntentActionMailDelete(context: Context) = "${context.packageName}.notification.MAIL_DELETE"

        @JvmStatic
        fun getPendingIntentActionMarkMailRead(context: Context) = "${context.packageName}.notification.MARK_MAIL_READ"

        @JvmStatic
        fun getPendingIntentActionOpenMailList(context: Context) = "${context.packageName}.notification.OPEN_MAIL_LIST"
    }
}
