/*
 * Runs as a background WorkManager job that keeps locally stored PCL messages in "mail_pcl.db" in
 * line with device state. The notification check stores or re-arms a message when notifications
 * are off, either for the whole app or for an account's channel or channel group, and deletes
 * those messages when an account's notifications are fully on. The sync check stores a message for
 * each account that does not use push while Google Play services is available, plus one unified
 * message if there is at least one such account; otherwise it deletes them. doWork runs the two
 * checks in that order on one shared manager, then tells pclHandler it has finished. Enqueuer
 * schedules the job as unique work under TAG.
 */
package com.meltarix.portal.worker

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.NotificationSettings
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.pcl.PCLDisplayFilter
import com.meltarix.portal.pcl.PclHandler
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.local.AccountSyncDisabledIdProvider
import com.meltarix.portal.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.pcl.local.NotificationsDisabledIdProvider
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import de.web.mobile.android.mail.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All lateinit fields below are filled by the init block during construction, so doWork and every
 * helper can read them without further checks.
 */
class LocalPCLWorker(
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var notificationChannelManager: NotificationChannelManager

    @Inject
    lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper

    @Inject
    lateinit var pclHandler: PclHandler

    @Inject
    lateinit var tracker: Tracker

    init {
        // Injection must run before any field is read; otherwise reading preferences or pclHandler
        // would throw UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Returns success whenever both checks finish, whatever they stored or deleted; the work runs
     * on the IO dispatcher because it reads and writes the local database.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(
            GenericBreadcrumb(
                description = "Running the: $TAG",
                eventType = "Worker"
            )
        )

        // One manager is opened per run and passed to both checks, so they read and write the same
        // "mail_pcl.db" store.
        val localPclManager = LocalPCLManager(applicationContext, "mail_pcl.db");

        checkForDisabledNotifications(localPclManager);
        checkForDisabledAccountSync(localPclManager)

        // Called only after both checks, so the handler sees the stored messages as this run left
        // them.
        pclHandler.onLocalPCLWorkerFinish()

        return@withContext Result.success()
    }

    /**
     * check all accounts if there are some where the notification is disabled or not.
     */
    private fun checkForDisabledNotifications(localPclManager: LocalPCLManager) {
        // This is the app-wide switch; channel and group settings are only checked when it is on.
        val notificationsEnabled = NotificationManagerCompat.from(applicationContext)
            .areNotificationsEnabled()

        // When notifications are off for the whole app, only the message without an account is
        // saved or re-armed, and the per-account loop, including its deletions, is skipped.
        // Tracking is sent only on API 33 and above.
        if(!notificationsEnabled) {
            saveLocalPclMessageIfValid(localPclManager)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                tracker.callAccountIndependentTracker(NotificationChannelManager.MISSING_NOTIFICATION_TRACKING_SECTION)
            }
            return
        }

        // Each account either gets its own message, when its channel is disabled or its channel
        // group is blocked, or has its messages deleted. With no accounts, nothing is deleted.
        preferences.accounts.forEach { account ->

            val notificationSettings: NotificationSettings = NotificationSettings.init(account.uuid)

            //Channel enabled/disabled
            val channelEnabled = notificationChannelManager.isNotificationChannelEnabled(channelId = notificationSettings.channelId)

            if(!channelEnabled) {
                saveLocalPclMessageIfValid(localPclManager = localPclManager, account = account)
                return@forEach
            }

            //categoryEnabled / disabled
            val categoryBlocked = notificationChannelManager.isNotificationChannelGroupBlocked(groupId = notificationSettings.groupId)
            if(categoryBlocked) {
                saveLocalPclMessageIfValid(localPclManager = localPclManager, account = account)
                return@forEach
            }

            //reverse case, so delete old stored PCL messages
            localPclManager.deleteLocalPCLMessage(
                NotificationsDisabledIdProvider()
            )

            // The app-wide message is deleted above as soon as any one account has notifications
            // fully on; this line deletes the message for this account.
            localPclManager.deleteLocalPCLMessage(
                NotificationsDisabledIdProvider(account.uuid)
            )
        }
    }

    /**
     * save the pcl messages' in the local table
     */
    private fun saveLocalPclMessageIfValid(localPclManager: LocalPCLManager, account: Account? = null) {

        // A null account selects the id without a uuid, the same id that
        // createNotificationDisabledPCL uses when it is given no account.
        val notificationsDisabledIdProvider = if (account != null) {
            NotificationsDisabledIdProvider(account.uuid)
        } else {
            NotificationsDisabledIdProvider()
        }

        // The lookup uses the same id provider as the save, so a later run finds the message saved
        // here.
        val pclMessage =
            localPclManager.queryPclMessageById(notificationsDisabledIdProvider)

        // A stored message that may still be shown has its user action reset so it reappears.
        // When there is no stored message, a fresh message is saved under the same id. A stored
        // message that is not yet due or is used up is kept as it is.
        if (pclMessage != null && canPclBeDisplayed(pclMessage)) {
            localPclManager.resetUserAction(pclMessage)
        } else if (pclMessage == null) {
            localPclManager.saveLocalPclMessage(createNotificationDisabledPCL(account))
        }
    }

    /**
     * shownAt is multiplied by 1000, so it is read as seconds. For example, shownAt 1000 gives
     * 1,000,000 ms; four days later, now minus that is 345,600,000, which is more than THREE_DAYS
     * (259,200,000), so the result is true if displayCounter is 0, 1 or 2.
     */
    private fun canPclBeDisplayed(
        pclMessage: PCLMessage
    ): Boolean {
        pclMessage.let {
            val showDate = it.shownAt * 1000
            val now = System.currentTimeMillis()
            val waitedTooLong = (now - showDate) > THREE_DAYS

            return it.displayCounter < MAX_DISPLAY_COUNT_NOTIFICATION_PCL && waitedTooLong
        }
    }

    private fun checkForDisabledAccountSync(localPclManager: LocalPCLManager) {
        val unifiedAccountSyncDisabledIdProvider =
            AccountSyncDisabledIdProvider(UNIFIED_ACCOUNT_SYNC_DISABLED)

        // Counts accounts that got a single-account message; it decides whether the unified
        // message is saved and picks its plural form.
        var disabledAccountsCount = 0
        preferences.accounts.forEach { account ->
            val accountSyncDisabledIdProvider =
                AccountSyncDisabledIdProvider(account.uuid)

            // Play services availability is queried again for each account; an account using push,
            // or a device without Play services, takes the delete branch.
            if (!account.isUsingPush &&
                playStoreAvailabilityHelper.isGooglePlayServiceAvailable()
            ) {
                val displayFilter = PCLDisplayFilter(
                    location = PclLocation.MAIL_LIST.locationName,
                    account = account.uuid
                )

                //create PCL message for every disabled account
                LocalPCLMessageBuilder(
                    applicationContext, accountSyncDisabledIdProvider
                ).apply {
                    setTitle(applicationContext.getString(R.string.local_pcl_sync_disabled_title))
                    setMessage(applicationContext.getString(R.string.local_pcl_sync_disabled_message))
                    setFirstAction(openAccountSettingsAction(account.uuid))
                    setFirstActionString(R.string.open_settings)
                    setFirstActionHighlight(true)
                    setSecondActionString(R.string.close)
                    setSecondAction("close://")
                    setImageDrawable(R.drawable.ic_sync_disabled)
                    setDisplayFilterProvider(GenericDisplayFilterProvider(displayFilter))
                    setImportant(true)
                    setCampaign("syncdisabled_single")

                    // A new message is built and saved on every run for each matching account,
                    // under the id for that account's uuid.
                    localPclManager.saveLocalPclMessage(build())
                }

                disabledAccountsCount++

            } else {
                // Removes any earlier sync message for this account once it uses push or Play
                // services is unavailable.
                localPclManager.deleteLocalPCLMessage(accountSyncDisabledIdProvider)
            }
        }

        //if there is any disabled account, create unified account disabled PCL
        if (disabledAccountsCount > 0) {
            val mailListDisplayFilter = PCLDisplayFilter(
                location = PclLocation.MAIL_LIST.locationName,
                account = UNIFIED_ACCOUNT_SYNC_DISABLED
            )

            LocalPCLMessageBuilder(
                applicationContext,
                unifiedAccountSyncDisabledIdProvider
            ).apply {
                setTitle(applicationContext.getString(R.string.local_pcl_sync_disabled_title))
                // The plural text is chosen by disabledAccountsCount (for example, 2 accounts
                // selects the form for 2) and is then formatted into the unified message.
                setMessage(applicationContext.getString(R.string.local_pcl_sync_disabled_message_unified_account,
                    applicationContext.resources.getQuantityString(
                        R.plurals.local_pcl_sync_disabled_accounts, disabledAccountsCount
                    )
                ))
                // Unlike the single-account message, this action carries no uuid and opens the
                // general settings.
                setFirstAction(openSettingsAction())
                setFirstActionString(R.string.open_settings)
                setFirstActionHighlight(true)
                setSecondActionString(R.string.close)
                setSecondAction("close://")
                setImageDrawable(R.drawable.ic_sync_disabled)
                setDisplayFilterProvider(GenericDisplayFilterProvider(mailListDisplayFilter))
                setImportant(true)
                setCampaign("syncdisabled_multi")

                localPclManager.saveLocalPclMessage(build())
            }
        } else {
            // With no matching account, the unified message is removed so it stops showing.
            localPclManager.deleteLocalPCLMessage(unifiedAccountSyncDisabledIdProvider)
        }
    }

    /**
     * With an account that has a uuid, both the display filter and the message id are scoped to
     * that uuid. Otherwise the app-wide id and an unscoped filter are used. The filter always
     * starts with a display counter of MAX_DISPLAY_COUNT_NOTIFICATION_PCL.
     */
    private fun createNotificationDisabledPCL(
        account: Account? = null
    ): PCLMessage {

        val displayCounter = MAX_DISPLAY_COUNT_NOTIFICATION_PCL
        var displayFilter = PCLDisplayFilter(
            displayCounter = displayCounter,
            location = PclLocation.MAIL_LIST.locationName
        )

        var pclId = NotificationsDisabledIdProvider()

        account?.uuid?.let { uuid ->
            displayFilter = PCLDisplayFilter(
                displayCounter = displayCounter,
                location = PclLocation.MAIL_LIST.locationName,
                account = uuid
            )
            pclId = NotificationsDisabledIdProvider(uuid)
        }

        val builder = LocalPCLMessageBuilder(
            applicationContext,
            pclId
        )

        setLocalPclTextsAndCampaign(builder, account?.email)

        builder.setDisplayFilterProvider(GenericDisplayFilterProvider(displayFilter))

        // For a null account or an unknown uuid this can yield null settings. The action then has
        // no channel id and opens the general notification screen.
        val notificationsSettings = NotificationSettings.initOrNull(account?.uuid)

        builder.setFirstAction(
            openNotificationChannelSettingsAction(
                notificationsSettings?.channelId
            )
        )
        builder.setFirstActionHighlight(true)
        builder.setSecondAction("close://")
        builder.setImageDrawable(R.drawable.ic_notifications_disabled)
        builder.setImportant(true)

        return builder.build()
    }

    private fun setLocalPclTextsAndCampaign(
        builder: LocalPCLMessageBuilder,
        accountEmail: String?
    ) {
        // On API 33 and above the texts ask for the runtime notification permission and use their
        // own campaign; older versions explain that notifications are disabled.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setTextsForAndroid13(builder)
            builder.setCampaign("runtime_notificationpermission")
        } else {
            setDefaultPclTexts(builder, accountEmail)
            builder.setCampaign("notificationdisabled")
        }
    }

    private fun setDefaultPclTexts(builder: LocalPCLMessageBuilder, accountEmail: String?) {

        builder.setTitle(R.string.local_pcl_notifications_disabled_title)

        // Both branches format the same string resource; the account's email is used when known,
        // otherwise the app name.
        val email = if (accountEmail != null) {
            applicationContext.getString(R.string.local_pcl_notifications_disabled_message, accountEmail)
        } else {
            null
        }

        val appName = applicationContext.getString(R.string.local_pcl_notifications_disabled_message,
            applicationContext.getString(R.string.app_name))

        // Example: with accountEmail null, the message is the resource text formatted with the app
        // name.
        val accountName = email ?: appName
        builder.setMessage(accountName)

        builder.setFirstActionString(R.string.open_settings)
        builder.setSecondActionString(R.string.close)
    }

    private fun setTextsForAndroid13(builder: LocalPCLMessageBuilder) {
        builder.setTitle(R.string.local_pcl_notifications_disabled_title_android13)
        builder.setMessage(R.string.local_pcl_notifications_disabled_message_android13)
        builder.setFirstActionString(R.string.local_pcl_notification_disabled_action_agree)
        builder.setSecondActionString(R.string.close)
    }

    /**
     * Builds the action that opens the notification settings.
     * @param notificationChannelId channel to open; if null, no channel is given
     * @return callToAction String for the notification settings
     */
    private fun openNotificationChannelSettingsAction(notificationChannelId: String?): String {
        val data = Uri.Builder().apply {
            scheme("android-intent")
            authority("LOCAL_PCL_OPEN_NOTIFICATION")

            if(notificationChannelId != null) {
                appendQueryParameter("notification_channel_id", notificationChannelId)
            }
        }.build()

        return data.toString()
    }

    private fun openSettingsAction(): String {
        val data = Uri.Builder().apply {
            scheme("action")
            authority("OPEN_SETTINGS")
        }.build()
        return data.toString()
    }

    private fun openAccountSettingsAction(accountUuid: String?): String {
        val data = Uri.Builder().apply {
            scheme("action")
            authority("OPEN_ACCOUNT_SETTINGS")

            if (accountUuid != null) {
                appendQueryParameter("uuid", accountUuid)
            }

        }.build()

        return data.toString()
    }

    companion object {
        private const val TAG = "LocalPCLWorker"
        /**
         * 3 days is 259,200,000 ms and is compared against the time since shownAt.
         */
        private val THREE_DAYS = TimeUnit.DAYS.toMillis(3)
        /**
         * Used both as the display counter given to new notification messages and as the exclusive
         * upper bound on displayCounter in canPclBeDisplayed.
         */
        private const val MAX_DISPLAY_COUNT_NOTIFICATION_PCL = 3
        /**
         * Used both as the id of the unified sync message and as the account value in its display
         * filter.
         */
        private const val UNIFIED_ACCOUNT_SYNC_DISABLED =
            "com.meltarix.portal.ui.database.MailProvider.unified_account"
    }

    /**
     * Schedules the worker through RemoteWorkManager, the multiprocess variant of WorkManager.
     */
    class Enqueuer(private val context: Context) {

        fun enqueue() {

            ComponentProvider.getApplicationComponent().getCrashManager().addBreadcrumb(
                GenericBreadcrumb(
                    description = "Scheduling: $TAG",
                    eventType = "Worker"
                )
            )


            // The request has no constraints and no input data, so the worker reads all of its
            // state from injected objects.
            val workRequest = OneTimeWorkRequest.Builder(LocalPCLWorker::class.java)
                 .build()

            // With KEEP, an enqueue while work named TAG is still pending or running is ignored,
            // so at most one run is queued at a time.
            RemoteWorkManager.getInstance(context)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, workRequest)

        }

        fun enqueueNow() {
        }
    }
}
