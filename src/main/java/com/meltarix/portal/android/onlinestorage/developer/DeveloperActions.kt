package com.meltarix.portal.android.onlinestorage.developer

import android.content.Context
import android.content.Intent
import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * What the developer menu and the adb broadcast ([AdbDebugBroadcastReceiver]) can do: reload the remote app
 * settings or the FAQ now, replay a push message, and reset what the module remembers having shown (onboarding,
 * spotlights, attention message, in-app messages), the HTTP cache and the quota notifications. Every action
 * runs only while the developer settings are open ([DevelopmentConfig]); the network ones block, so callers
 * run them off the main thread.
 */
class DeveloperActions(
    private val context: Context,
    private val developerPreferences: DeveloperPreferences,
    private val developmentConfig: DevelopmentConfig,
    private val faqCommandProvider: FaqCommandProvider,
    private val pushMessageHandler: PushMessageHandler,
    autoBackupAdvertising: AutoBackupAdvertising,
    backupNotificationManager: BackupNotificationManager,
    private val spotlightStore: SpotlightStore,
    private val attentionMessageStore: AttentionMessageStore,
    private val onboardingStore: OnboardingStore,
    autoBackupAdvertisingPreferences: AutoBackupAdvertisingPreferences,
    private val cocosPCLConfiguration: CocosPCLConfiguration,
    private val applyAppSettingsCommandProvider: ApplyAppSettingsCommandProvider,
    private val quotaNotificationBuilder: QuotaNotificationBuilder,
    private val hostApi: HostApi,
    private val appSettingsPreferences: AppSettingsPreferences,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val okHttpClient: OkHttpClient,
) {

    /** The actions by the name an adb broadcast gives them. */
    enum class Action {
        RELOAD_APP_SETTINGS,
        RELOAD_FAQ,
        RESET_ONBOARDING,
        RESET_SPOTLIGHTS,
        RESET_ATTENTION_MESSAGE,
        RESET_PCL,
        CLEAR_HTTP_CACHE,
        CANCEL_QUOTA_NOTIFICATIONS,
        LOCK_APP,
    }

    val isAvailable: Boolean
        get() = developmentConfig.isDeveloperMenuUnlocked

    /** Ask the configuration service for draft configurations from now on. */
    var useCocosDrafts: Boolean
        get() = developerPreferences.cocosDraft
        set(value) {
            developerPreferences.cocosDraft = value
        }

    /** Runs [action]; returns false when the developer settings are closed or the action failed. */
    fun perform(action: Action): Boolean {
        if (!isAvailable) {
            Timber.w("Developer action %s refused: developer settings closed", action)
            return false
        }
        Timber.i("Developer action %s", action)
        return try {
            when (action) {
                Action.RELOAD_APP_SETTINGS -> {
                    appSettingsPreferences.lastConfigurationUpdate = 0L
                    applyAppSettingsCommandProvider.getApplyAppSettingsCommand().doCommand()
                }
                Action.RELOAD_FAQ -> faqCommandProvider.getFaqCommand().doCommand()
                Action.RESET_ONBOARDING -> onboardingStore.clear()
                Action.RESET_SPOTLIGHTS -> spotlightStore.clear()
                Action.RESET_ATTENTION_MESSAGE -> attentionMessageStore.clearDisplayed()
                Action.RESET_PCL -> context.deleteDatabase(cocosPCLConfiguration.getPclDatabaseName())
                Action.CLEAR_HTTP_CACHE -> okHttpClient.cache?.evictAll()
                Action.CANCEL_QUOTA_NOTIFICATIONS -> onlineStorageAccountManager.listOfAccounts.forEach {
                    quotaNotificationBuilder.cancelNotifications(it.accountId)
                }
                Action.LOCK_APP -> hostApi.lockScreen.lockApp()
            }
            true
        } catch (exception: CommandException) {
            Timber.w(exception, "Developer action %s failed", action)
            false
        }
    }

    /** Hands [cloudData] (the JSON a push message carries) to the push handling as if it had been received. */
    fun simulatePush(cloudData: String): Boolean {
        if (!isAvailable) {
            return false
        }
        pushMessageHandler.handlePushMessage(Intent().putExtra(PushMessageHandler.CLOUD_DATA_KEY, cloudData))
        return true
    }
}
